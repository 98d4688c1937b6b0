package com.quavetia.eclient.module.player;

import static com.quavetia.eclient.module.ModuleKey.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetia.eclient.TestGame;
import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.event.events.AllowInteractEvent;
import com.quavetia.eclient.event.events.EventReceivePacket;
import com.quavetia.eclient.module.ModuleKey;
import com.quavetia.eclient.module.movement.Strafe;
import dev.xulu.settings.Value;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.CPacketPlayer;
import net.minecraft.network.play.client.CPacketPlayerDigging;
import net.minecraft.network.play.client.CPacketPlayerTryUseItem;
import net.minecraft.network.play.server.SPacketDisconnect;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerModulesTest {
    private final Minecraft mc = Minecraft.func_71410_x();
    private EntityPlayerSP player;

    @BeforeEach
    void start() {
        TestGame.start();
        player = mc.field_71439_g;
        Main.received.clear();
    }

    private void hold(ItemStack stack) {
        player.field_71071_by.field_70462_a.set(player.field_71071_by.field_70461_c, stack);
    }

    // The disconnect packet is posted as the mod's event: written into the channel it would close the shared game's connection.
    @Test
    void antiVoidAndSelfLogoutSpotRecordTheServerOnADisconnect() {
        AntiVoid antiVoid = press(AntiVoid.class);
        SelfLogoutSpot logoutSpot = press(SelfLogoutSpot.class);
        try {
            Xulu.EVENT_MANAGER.call(new EventReceivePacket(new SPacketDisconnect(new TextComponentString("Kicked"))));
            assertTrue(antiVoid.ipList.contains("localhost"));
            assertTrue(logoutSpot.logoutMap.get("localhost").contains(Xulu.df.format(player.field_70165_t)));

            antiVoid.ipList.clear();
            logoutSpot.logoutMap.clear();
            MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent(Main.network));
            assertTrue(antiVoid.ipList.contains("localhost"));
            assertTrue(logoutSpot.logoutMap.get("localhost").contains(Xulu.df.format(player.field_70161_v)));
        }
        finally {
            press(AntiVoid.class);
            press(SelfLogoutSpot.class);
            antiVoid.ipList.clear();
            logoutSpot.logoutMap.clear();
        }
    }

    @Test
    void autoWalkHoldsTheForwardKey() {
        KeyBinding forward = mc.field_71474_y.field_74351_w;
        press(AutoWalk.class);
        try {
            TestGame.play(":tick 1");
            assertTrue(forward.func_151470_d());
        }
        finally {
            press(AutoWalk.class);
            KeyBinding.func_74510_a(forward.func_151463_i(), false);
        }
    }

    @Test
    void blinkHoldsPositionPacketsWhileOnAndSendsThemWhenOff() {
        Blink blink = press(Blink.class);
        TestGame.play(":tick 3");
        assertTrue(Main.received.isEmpty());
        assertEquals("3", blink.getHudInfo());
        assertTrue(mc.field_71441_e.func_73045_a(-100) != null);

        press(Blink.class);
        assertEquals(3, Main.received.size());
        assertTrue(Main.received.stream().allMatch(p -> p instanceof CPacketPlayer));
        assertNull(mc.field_71441_e.func_73045_a(-100));

        // turned off with no player (left the world): the held packets are dropped, not sent later
        press(Blink.class);
        TestGame.play(":tick 2");
        mc.field_71439_g = null;
        try {
            press(Blink.class);
        }
        finally {
            mc.field_71439_g = player;
        }
        assertFalse(blink.isToggled());
        assertEquals("0", blink.getHudInfo());
        assertEquals(3, Main.received.size());
    }

    // The fall modes compare with hidden names; the modes a user can pick (the options) give the slow fall.
    @Test
    void fastFallPullsAFallingPlayerDownUnlessStrafeIsOn() {
        FastFall fastFall = (FastFall) Xulu.MODULE_MANAGER.getModule(FastFall.class);
        Value<String> fallMode = fastFall.fallMode;
        String oldMode = fallMode.getValue();
        fallMode.setValue(fallMode.getOptions().get(0));
        press(FastFall.class);
        press(Strafe.class);
        try {
            player.field_70143_R = 0.5F;
            player.field_70181_x = -0.1;
            TestGame.play(":tick 1");
            assertEquals(-0.1, player.field_70181_x, 1e-9);
            press(Strafe.class);
            TestGame.play(":tick 1");
            assertEquals(-0.22, player.field_70181_x, 1e-9);
        }
        finally {
            press(FastFall.class);
            if (Xulu.MODULE_MANAGER.getModule(Strafe.class).isToggled()) {
                press(Strafe.class);
            }
            fallMode.setValue(oldMode);
            player.field_70143_R = 0;
            player.field_70181_x = 0;
        }
    }

    @Test
    void itemSpoofUsesTheItemOfTheFirstInventorySlotBySwappingItInAndBack() {
        PlayerControllerMP controller = mc.field_71442_b;
        controller.windowClicks.clear();
        hold(new ItemStack(Items.field_151048_u));
        player.field_71071_by.field_70462_a.set(9, new ItemStack(Items.field_151062_by));
        // the item in hand as each packet leaves for the server
        List<Item> inHand = new ArrayList<>();
        Main.network.channel().pipeline().addFirst("in_hand", new ChannelOutboundHandlerAdapter() {
            @Override
            public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
                inHand.add(player.func_184614_ca().func_77973_b());
                super.write(ctx, msg, promise);
            }
        });
        press(ItemSpoof.class);
        CPacketPlayerTryUseItem use = new CPacketPlayerTryUseItem(EnumHand.MAIN_HAND);
        try {
            player.field_71174_a.func_147297_a(use);
            Object[] sent = Main.network.channel().outboundMessages().toArray();
            assertEquals(1, sent.length);
            assertTrue(sent[0] instanceof CPacketPlayerTryUseItem);
            assertNotSame(use, sent[0]);
            assertEquals(Arrays.asList(Items.field_151062_by), inHand);
            assertSame(Items.field_151048_u, player.func_184614_ca().func_77973_b());
        }
        finally {
            press(ItemSpoof.class);
            Main.network.channel().pipeline().remove("in_hand");
            hold(ItemStack.field_190927_a);
            player.field_71071_by.field_70462_a.set(9, ItemStack.field_190927_a);
        }
        assertEquals(2, controller.windowClicks.size());
        for (PlayerControllerMP.WindowClick click : controller.windowClicks) {
            assertEquals(9, click.slotId);
            assertEquals(player.field_71071_by.field_70461_c, click.mouseButton);
            assertSame(ClickType.SWAP, click.type);
        }
        controller.windowClicks.clear();
    }

    @Test
    void multitaskLetsThePlayerInteractWhileUsingAnItem() {
        press(Multitask.class);
        try {
            assertFalse(Xulu.EVENT_MANAGER.call(new AllowInteractEvent(true)).usingItem);
        }
        finally {
            press(Multitask.class);
        }
        assertTrue(Xulu.EVENT_MANAGER.call(new AllowInteractEvent(true)).usingItem);
    }

    @Test
    void noBreakAnimationAbortsTheBlockBeingMinedWhileAttackIsHeld() {
        KeyBinding attack = mc.field_71474_y.field_74312_F;
        BlockPos pos = new BlockPos((int) player.field_70165_t + 10, 64, (int) player.field_70161_v);
        press(NoBreakAnimation.class);
        try {
            attack.pressed = true;
            player.field_71174_a.func_147297_a(new CPacketPlayerDigging(CPacketPlayerDigging.Action.START_DESTROY_BLOCK, pos, EnumFacing.UP));
            TestGame.play(":tick 1");
            CPacketPlayerDigging abort = (CPacketPlayerDigging) Main.received.get(1);
            assertEquals(CPacketPlayerDigging.Action.ABORT_DESTROY_BLOCK, abort.func_180762_c());
            assertEquals(pos, abort.func_179715_a());
        }
        finally {
            press(NoBreakAnimation.class);
            attack.pressed = false;
        }
    }

    @Test
    void packetSwingKeepsTheSwordFullyEquippedInTheHand() {
        ItemStack sword = new ItemStack(Items.field_151048_u);
        hold(sword);
        ItemRenderer renderer = mc.field_71460_t.field_78516_c;
        renderer.field_187470_g = 1.0F;
        renderer.field_187469_f = 0.3F;
        press(PacketSwing.class);
        try {
            TestGame.play(":tick 1");
            assertEquals(1.0F, renderer.field_187469_f, 0);
            assertSame(sword, renderer.field_187467_d);
        }
        finally {
            press(PacketSwing.class);
            hold(ItemStack.field_190927_a);
        }
    }
}
