package com.quavetia.eclient.module.movement;

import static com.quavetia.eclient.module.ModuleKey.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetia.eclient.TestGame;
import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.event.events.EntityEvent;
import com.quavetia.eclient.module.ModuleKey;
import dev.xulu.settings.Value;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.main.Main;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.network.play.client.CPacketEntityAction;
import net.minecraft.network.play.server.SPacketEntityVelocity;
import net.minecraft.network.play.server.SPacketExplosion;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class MovementModulesTest {
    private final Minecraft mc = Minecraft.func_71410_x();
    private final GameSettings keys = mc.field_71474_y;
    private EntityPlayerSP player;
    private double x;
    private double y;
    private double z;

    @BeforeEach
    void start() {
        TestGame.start();
        player = mc.field_71439_g;
        x = player.field_70165_t;
        y = player.field_70163_u;
        z = player.field_70161_v;
        Main.received.clear();
    }

    @AfterEach
    void still() {
        player.func_70107_b(x, y, z);
        player.func_70016_h(0, 0, 0);
        player.field_70177_z = 0;
        player.field_70125_A = 0;
        player.elytraFlying = false;
        player.func_70031_b(false);
    }

    @Test
    void flightHoldsAnElytraFlyerInTheAirGlidingDownAtEachMotionEvent() {
        player.elytraFlying = true;
        player.func_70107_b(0, 100, 0);
        player.func_70016_h(0, -1, 0);
        press(Flight.class);
        try {
            TestGame.play(":tick 1");
            assertEquals(99.5, player.field_70163_u, 1e-6);
            assertEquals(0, player.field_70181_x, 0);
        }
        finally {
            press(Flight.class);
        }
    }

    @Test
    void forgeFlyLetsAnElytraFlyerFlyAndGivesBackTheGameModesAbilitiesWhenOff() {
        player.elytraFlying = true;
        press(ForgeFly.class);
        TestGame.play(":tick 1");
        assertTrue(player.field_71075_bZ.field_75100_b && player.field_71075_bZ.field_75101_c);
        press(ForgeFly.class);
        assertFalse(player.field_71075_bZ.field_75101_c || player.field_71075_bZ.field_75100_b);
        CPacketEntityAction action = (CPacketEntityAction) Main.received.get(Main.received.size() - 1);
        assertEquals(CPacketEntityAction.Action.START_FALL_FLYING, action.action);
    }

    @Test
    void guiMoveKeepsMovementKeysAndArrowLookingWorkingInAContainerScreen() {
        mc.field_71462_r = new GuiContainer(player.field_71069_bz);
        Keyboard.setKeyState(Keyboard.KEY_W, true);
        Keyboard.setKeyState(Keyboard.KEY_UP, true);
        press(GuiMove.class);
        try {
            TestGame.play(":tick 1");
            assertTrue(keys.field_74351_w.func_151470_d());
            assertEquals(-7.0F, player.field_70125_A, 0);
        }
        finally {
            press(GuiMove.class);
            mc.field_71462_r = null;
            Keyboard.setKeyState(Keyboard.KEY_W, false);
            Keyboard.setKeyState(Keyboard.KEY_UP, false);
            KeyBinding.func_74510_a(Keyboard.KEY_W, false);
        }
    }

    @Test
    void sprintSprintsAndMovesTheWayThePlayerLooksWhileAMovementKeyIsHeld() {
        player.field_70177_z = 90;
        KeyBinding.func_74510_a(keys.field_74351_w.func_151463_i(), true);
        press(Sprint.class);
        try {
            TestGame.play(":tick 1");
            assertTrue(player.func_70051_ag());
            assertEquals(-0.2, player.field_70159_w, 1e-6);
            assertEquals(0, player.field_70179_y, 1e-6);
        }
        finally {
            press(Sprint.class);
            KeyBinding.func_74510_a(keys.field_74351_w.func_151463_i(), false);
        }
    }

    @Test
    void velocityCancelsKnockbackAtZeroAndScalesItOtherwise() {
        Velocity velocity = press(Velocity.class);
        Value<Float> horizontal = ModuleKey.setting(velocity, 0);
        Value<Float> vertical = ModuleKey.setting(velocity, 1);
        try {
            player.func_70016_h(0.3, 0, 0);
            Main.network.channel().writeInbound(new SPacketEntityVelocity(player.field_145783_c, 1.0, 1.0, 1.0));
            assertEquals(0.3, player.field_70159_w, 0);

            horizontal.setValue(0.5F);
            vertical.setValue(0.25F);
            Main.network.channel().writeInbound(new SPacketEntityVelocity(player.field_145783_c, 1.0, 1.0, -1.0));
            assertEquals(0.5, player.field_70159_w, 1e-6);
            assertEquals(0.25, player.field_70181_x, 1e-6);
            assertEquals(-0.5, player.field_70179_y, 1e-6);
            player.func_70016_h(0, 0, 0);
            Main.network.channel().writeInbound(new SPacketExplosion(0, 0, 0, 4, 1, 1, 1));
            assertEquals(0.5, player.field_70159_w, 1e-6);
            assertEquals(0.25, player.field_70181_x, 1e-6);
        }
        finally {
            press(Velocity.class);
            horizontal.setValue(0.0F);
            vertical.setValue(0.0F);
        }
    }

    @Test
    void velocityCancelsOrScalesACollisionPushOnThePlayer() {
        Velocity velocity = press(Velocity.class);
        Value<Float> horizontal = ModuleKey.setting(velocity, 0);
        try {
            assertTrue(Xulu.EVENT_MANAGER.call(new EntityEvent.EntityCollision(player, 0.1, 0.1, 0.1)).isCancelled());
            horizontal.setValue(2.0F);
            EntityEvent.EntityCollision push = Xulu.EVENT_MANAGER.call(new EntityEvent.EntityCollision(player, 0.1, 0.3, -0.2));
            assertFalse(push.isCancelled());
            assertEquals(-0.2, push.getX(), 1e-6);
            assertEquals(0, push.getY(), 0);
            assertEquals(0.4, push.getZ(), 1e-6);
        }
        finally {
            press(Velocity.class);
            horizontal.setValue(0.0F);
        }
    }
}
