package com.quavetia.eclient.module.combat;

import static com.quavetia.eclient.module.ModuleKey.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.quavetia.eclient.TestGame;
import com.quavetia.eclient.module.ModuleKey;
import dev.xulu.settings.Value;
import java.util.Arrays;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.main.Main;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.CPacketPlayer;
import net.minecraft.network.play.client.CPacketPlayerDigging;
import net.minecraft.network.play.client.CPacketPlayerTryUseItem;
import net.minecraft.network.play.client.CPacketUseEntity;
import net.minecraft.network.play.server.SPacketEntityEffect;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CombatModulesTest {
    private final Minecraft mc = Minecraft.func_71410_x();
    private EntityPlayerSP player;

    @BeforeEach
    void start() {
        TestGame.start();
        player = mc.field_71439_g;
        Main.received.clear();
    }

    private EntityOtherPlayerMP otherPlayer(int id) {
        EntityOtherPlayerMP other = new EntityOtherPlayerMP(mc.field_71441_e, new GameProfile(UUID.randomUUID(), "Other" + id));
        mc.field_71441_e.func_73027_a(id, other);
        return other;
    }

    // The mode that sends two position packets is compared with a hidden name (null): unreachable.
    // A set mode (any of its options) jumps before the attack instead.
    @Test
    void criticalsJumpsBeforeAnAttackOnALivingEntity() {
        EntityOtherPlayerMP target = otherPlayer(500);
        Criticals criticals = press(Criticals.class);
        Value<String> mode = ModuleKey.setting(criticals, 0);
        String oldMode = mode.getValue();
        try {
            mode.setValue(mode.getOptions().get(0));
            player.field_70122_E = true;
            player.field_71174_a.func_147297_a(new CPacketUseEntity(target));
            assertEquals(0.42, player.field_70181_x, 1e-9);
            assertEquals(1, Main.network.channel().outboundMessages().size());
        }
        finally {
            press(Criticals.class);
            mode.setValue(oldMode);
            mc.field_71441_e.func_73028_b(500);
            player.field_70181_x = 0;
            player.field_70122_E = false;
        }
    }

    @Test
    void expFastClearsTheRightClickDelayWhileABottleIsHeld() {
        player.field_71071_by.field_70462_a.set(player.field_71071_by.field_70461_c, new ItemStack(Items.field_151062_by, 64));
        press(EXPFast.class);
        try {
            mc.field_71467_ac = 4;
            TestGame.play(":tick 1");
            assertEquals(0, mc.field_71467_ac);
        }
        finally {
            press(EXPFast.class);
            player.field_71071_by.field_70462_a.set(player.field_71071_by.field_70461_c, ItemStack.field_190927_a);
        }
    }

    @Test
    void fastBowReleasesAndDrawsAgainOnceTheBowIsDrawnThreeTicks() {
        player.field_71071_by.field_70462_a.set(player.field_71071_by.field_70461_c, new ItemStack(Items.field_151031_f));
        player.func_184598_c(EnumHand.MAIN_HAND);
        press(FastBow.class);
        try {
            TestGame.play(":tick 3");
            assertTrue(Main.received.stream().allMatch(p -> p instanceof CPacketPlayer));
            Main.received.clear();
            TestGame.play(":tick 1");
            assertEquals(CPacketPlayerDigging.Action.RELEASE_USE_ITEM, ((CPacketPlayerDigging) Main.received.get(0)).func_180762_c());
            assertEquals(EnumHand.MAIN_HAND, ((CPacketPlayerTryUseItem) Main.received.get(1)).func_187028_a());
            assertFalse(player.func_184587_cr());
        }
        finally {
            press(FastBow.class);
            player.func_184597_cx();
            player.field_71071_by.field_70462_a.set(player.field_71071_by.field_70461_c, ItemStack.field_190927_a);
        }
    }

    @Test
    void strengthDetectTracksPlayersWhoGainStrengthUntilTheyLoseIt() {
        EntityOtherPlayerMP other = otherPlayer(501);
        EntityOtherPlayerMP drinker = otherPlayer(502);
        StrengthDetectW detect = press(StrengthDetectW.class);
        try {
            other.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 200));
            TestGame.play(":tick 1");
            assertTrue(detect.strengthedPlayers.contains(other));
            other.func_184589_d(MobEffects.field_76420_g);
            TestGame.play(":tick 1");
            assertFalse(detect.strengthedPlayers.contains(other));

            Main.network.channel().writeInbound(new SPacketEntityEffect(501, new PotionEffect(MobEffects.field_76420_g, 200)));
            assertTrue(detect.strengthedPlayers.contains(other));

            ItemStack potion = PotionUtils.func_185184_a(new ItemStack(Items.field_151068_bn),
                    Arrays.asList(new PotionEffect(MobEffects.field_76420_g, 3600)));
            MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(drinker, potion));
            assertEquals(2, detect.strengthedPlayers.size());
            assertTrue(detect.strengthedPlayers.contains(drinker));

            // both leave the world: one tick drops them both
            mc.field_71441_e.func_73028_b(501);
            mc.field_71441_e.func_73028_b(502);
            TestGame.play(":tick 1");
            assertTrue(detect.strengthedPlayers.isEmpty());
        }
        finally {
            press(StrengthDetectW.class);
            mc.field_71441_e.func_73028_b(501);
            mc.field_71441_e.func_73028_b(502);
        }
    }
}
