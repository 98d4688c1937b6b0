/*
 * Tracks which other players carry the effect MobEffects.field_76420_g, announces each change in
 * chat and draws a line rectangle around each tracked player every frame. The shared set
 * strengthedPlayers is fed by two item-use events, by entity-effect and entity-status packets, and
 * by a per-tick scan of the world's player list; the scan and checkRender also remove players.
 * Static init must build intConstants before messages, because every message index and the array
 * length come from intConstants. Handlers only work after onEnable, which creates the sets before
 * registering on both event buses.
 */
package com.quavetia.eclient.module.combat;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.event.EventTarget;
import com.quavetia.eclient.event.events.EventDrinkPotion;
import com.quavetia.eclient.event.events.EventReceivePacket;
import com.quavetia.eclient.event.events.RenderEvent;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;
import com.quavetia.eclient.util.EntityUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.network.play.server.SPacketEntityEffect;
import net.minecraft.network.play.server.SPacketEntityStatus;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

public class StrengthDetectW extends Module
{
    /**
     * Holds 17 strings: the module's name and description at indexes 0 and 1, and chat fragments
     * at 2–16, always reached through intConstants. Entries built by decryptDes or decryptAes are
     * null if that decoding failed.
     */
    private static String[] messages;
    /**
     * Lookup table: entries 0–16 hold their own index, entry 17 holds -1, entries 18–21 hold GL
     * constants and entry 22 holds 17, the length of messages.
     */
    private static int[] intConstants;
    /**
     * Null until the first onEnable. The handlers and onUpdate add to it, onUpdate and checkRender
     * remove from it, and onWorldRender draws a box for each player in it; being a Set, repeated
     * adds of one player are harmless.
     */
    public Set<EntityPlayer> strengthedPlayers;
    /**
     * Scratch set that each checkRender call clears and refills with the living players that have
     * positive health.
     */
    public Set<EntityPlayer> renderPlayers;

    static {
        // constants must exist before the messages table is built
        initIntConstants();
        initMessages();
    }

    /**
     * Client-event path: marks a player as tracked when the potion stack they drank lists the
     * tracked effect.
     */
    @EventTarget
    public void onItem(final EventDrinkPotion event) {
        // Sends messages[7] on every drink event, before the player or item checks.
        Command.sendChatMessage(messages[intConstants[7]]);
        if (isNonZero(event.getEntityLivingBase() instanceof EntityPlayer ? 1 : 0)) {
            final EntityPlayer player = (EntityPlayer)event.getEntityLivingBase();
            // Compares item objects by identity with Items.field_151068_bn, so only that exact
            // item's stacks have their effect list read.
            if (isSameObject(event.getStack().func_77973_b(), Items.field_151068_bn)) {
                final Iterator<PotionEffect> iterator = PotionUtils.func_185189_a(event.getStack()).iterator();
                while (isNonZero(iterator.hasNext() ? 1 : 0)) {
                    final PotionEffect effect = iterator.next();
                    // The loop keeps going after a match, but adding the same player again changes
                    // nothing.
                    if (isNonZero(effect.func_188419_a().equals(MobEffects.field_76420_g) ? 1 : 0)) {
                        this.strengthedPlayers.add(player);
                        "".length();
                    }
                    "".length();
                    if (" ".length() != " ".length()) {
                        return;
                    }
                }
            }
        }
    }
    
    /**
     * Forge-bus copy of onItem for finished item use; it sends messages[6] instead and only
     * receives events while the module is registered on EVENT_BUS.
     */
    @SubscribeEvent
    public void onUseItem(final LivingEntityUseItemEvent.Finish event) {
        Command.sendChatMessage(messages[intConstants[6]]);
        if (isNonZero(event.getEntityLiving() instanceof EntityPlayer ? 1 : 0)) {
            final EntityPlayer player = (EntityPlayer)event.getEntityLiving();
            if (isSameObject(event.getItem().func_77973_b(), Items.field_151068_bn)) {
                final Iterator<PotionEffect> iterator = PotionUtils.func_185189_a(event.getItem()).iterator();
                while (isNonZero(iterator.hasNext() ? 1 : 0)) {
                    final PotionEffect effect = iterator.next();
                    if (isNonZero(effect.func_188419_a().equals(MobEffects.field_76420_g) ? 1 : 0)) {
                        this.strengthedPlayers.add(player);
                        "".length();
                    }
                    "".length();
                    if (-" ".length() > 0) {
                        return;
                    }
                    continue;
                }
            }
        }
    }
    
    /**
     * Unregisters from both buses but keeps the sets; the next onEnable replaces them.
     */
    @Override
    public void onDisable() {
        Xulu.EVENT_MANAGER.unregister(this);
        EVENT_BUS.unregister(this);
    }
    
    /**
     * The sets are created before registering so that no handler runs against null sets;
     * re-enabling therefore drops all earlier tracking.
     */
    @Override
    public void onEnable() {
        this.strengthedPlayers = new HashSet<EntityPlayer>();
        this.renderPlayers = new HashSet<EntityPlayer>();
        Xulu.EVENT_MANAGER.register(this);
        EVENT_BUS.register(this);
    }
    
    /**
     * Per-tick scan that adds players who have gained the effect and removes those who have lost
     * it, announcing each change.
     */
    @Override
    public void onUpdate() {
        // Stops when mc.field_71439_g is null, so nothing is scanned until that field is set.
        if (isNull(StrengthDetectW.mc.field_71439_g)) {
            return;
        }
        final Iterator<EntityPlayer> iterator = StrengthDetectW.mc.field_71441_e.field_73010_i.iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            final EntityPlayer player = iterator.next();
            if (isNonZero(EntityUtil.isLiving(player) ? 1 : 0)) {
                // Skips players whose func_110143_aJ value is zero or below: 0.0f compares as 0
                // and is skipped, while 4.5f compares as 1 and is checked.
                if (isNotPositive(compareFloatValues(player.func_110143_aJ(), 0.0f))) {
                    "".length();
                    if ("  ".length() < 0) {
                        return;
                    }
                    continue;
                }
                else {
                    // Gain: the player has the effect but isn't tracked yet, so messages[2] + name
                    // + messages[3] is sent once and the player is added.
                    if (isNonZero(player.func_70644_a(MobEffects.field_76420_g) ? 1 : 0) && isZero(this.strengthedPlayers.contains(player) ? 1 : 0)) {
                        Command.sendChatMessage(String.valueOf(new StringBuilder().append(messages[intConstants[2]]).append(player.getDisplayNameString()).append(messages[intConstants[3]])));
                        this.strengthedPlayers.add(player);
                        "".length();
                    }
                    // Loss: a tracked player no longer has the effect, so messages[4] + name +
                    // messages[5] is sent and the player is removed.
                    if (isNonZero(this.strengthedPlayers.contains(player) ? 1 : 0) && isZero(player.func_70644_a(MobEffects.field_76420_g) ? 1 : 0)) {
                        Command.sendChatMessage(String.valueOf(new StringBuilder().append(messages[intConstants[4]]).append(player.getDisplayNameString()).append(messages[intConstants[5]])));
                        this.strengthedPlayers.remove(player);
                        "".length();
                    }
                    // Runs once for each living player with positive health, so with five such
                    // players the render set is rebuilt and pruned five times per tick.
                    this.checkRender();
                }
            }
            "".length();
            if (((3 ^ 0x31 ^ (0xAF ^ 0xBA)) & (0x1E ^ 0x2C ^ (0x52 ^ 0x47) ^ -" ".length())) != 0x0) {
                return;
            }
            continue;
        }
    }
    
    /**
     * Passes messages[0] and messages[1], the int 0, Category.COMBAT and true (intConstants[1] is
     * 1, so the comparison is true); class initialisation has already filled both tables.
     */
    public StrengthDetectW() {
        super(StrengthDetectW.messages[StrengthDetectW.intConstants[0]], StrengthDetectW.messages[StrengthDetectW.intConstants[1]], StrengthDetectW.intConstants[0], Category.COMBAT, StrengthDetectW.intConstants[1] != 0);
    }
    
    /**
     * Draws a red rectangle facing the camera around every tracked player except the local one,
     * then resets GL state.
     */
    @Override
    public void onWorldRender(final RenderEvent event) {
        if (isNull(mc.func_175598_ae().field_78733_k)) {
            return;
        }
        int thirdPersonFlag;
        // The flag becomes 1 when the options field field_74320_O equals 2 and 0 otherwise; it
        // only selects the X-axis tilt below.
        if (intsEqual(mc.func_175598_ae().field_78733_k.field_74320_O, intConstants[2])) {
            thirdPersonFlag = intConstants[1];
            "".length();
            if (((133 + 183 - 36 + 86 ^ 175 + 76 - 168 + 103) & (3 + 23 + 54 + 45 ^ 16 + 180 - 90 + 61 ^ -" ".length())) < 0x0) {
                return;
            }
        }
        else {
            thirdPersonFlag = intConstants[0];
        }
        // The render manager's field_78735_i is read once and used for every box.
        final float yaw = mc.func_175598_ae().field_78735_i;
        for (final EntityPlayer player : this.strengthedPlayers) {
            // the local player gets no box
            if (isSameObject(player.func_70005_c_(), StrengthDetectW.mc.field_71439_g.func_70005_c_())) {
                continue;
            }
            // Each push is matched by the pop after the vertices, so one box's transform never
            // carries over to the next.
            GlStateManager.func_179094_E();
            final Vec3d pos = EntityUtil.getInterpolatedPos(player, event.getPartialTicks());
            // Moves the origin to the player's position interpolated by partial ticks, offset by
            // the render manager's field_78725_b, field_78726_c and field_78723_d.
            GlStateManager.func_179137_b(pos.field_72450_a - StrengthDetectW.mc.func_175598_ae().field_78725_b, pos.field_72448_b - StrengthDetectW.mc.func_175598_ae().field_78726_c, pos.field_72449_c - StrengthDetectW.mc.func_175598_ae().field_78723_d);
            GlStateManager.func_187432_a(0.0f, 1.0f, 0.0f);
            // Rotating by the negated field_78735_i about the Y axis turns the flat rectangle
            // toward the camera.
            GlStateManager.func_179114_b(-yaw, 0.0f, 1.0f, 0.0f);
            int xRotation;
            if (isNonZero(thirdPersonFlag)) {
                // The tilt about X is -1 degree when the flag is set and +1 degree otherwise.
                xRotation = intConstants[17];
                "".length();
                if (" ".length() < " ".length()) {
                    return;
                }
            }
            else {
                xRotation = intConstants[1];
            }
            GlStateManager.func_179114_b((float)xRotation, 1.0f, 0.0f, 0.0f);
            GlStateManager.func_179140_f();
            // Passes false, since intConstants[0] is 0.
            GlStateManager.func_179132_a(intConstants[0] != 0);
            GlStateManager.func_179097_i();
            GlStateManager.func_179147_l();
            GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            GL11.glColor3f(1.0f, 0.2f, 0.2f);
            GlStateManager.func_179090_x();
            GL11.glLineWidth(4.0f);
            GL11.glEnable(intConstants[18]);
            // Mode 2 is GL_LINE_LOOP, so the four vertices close into a rectangle outline.
            GL11.glBegin(intConstants[2]);
            // The rectangle is centred on the player's feet: a width of 0.6 and a height of 1.8
            // give corners from x = -0.3 to 0.3 and from y = 0 to 1.8.
            GL11.glVertex2d((double)(-player.field_70130_N / 2.0f), 0.0);
            GL11.glVertex2d((double)(-player.field_70130_N / 2.0f), (double)player.field_70131_O);
            GL11.glVertex2d((double)(player.field_70130_N / 2.0f), (double)player.field_70131_O);
            GL11.glVertex2d((double)(player.field_70130_N / 2.0f), 0.0);
            GL11.glEnd();
            GlStateManager.func_179121_F();
            "".length();
            if (-" ".length() != -" ".length()) {
                return;
            }
            continue;
        }
        // The reset runs after the loop even when no box was drawn; the depth-mask call here gets
        // true, because intConstants[1] is 1.
        GlStateManager.func_179126_j();
        GlStateManager.func_179132_a(intConstants[1] != 0);
        GlStateManager.func_179098_w();
        GlStateManager.func_179147_l();
        GlStateManager.func_179118_c();
        // Passes GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA, 1 and 0.
        GlStateManager.func_179120_a(intConstants[19], intConstants[20], intConstants[1], intConstants[0]);
        GlStateManager.func_179103_j(intConstants[21]);
        GlStateManager.func_179097_i();
        GlStateManager.func_179089_o();
        GlStateManager.func_187441_d(1.0f);
        GL11.glColor3f(1.0f, 1.0f, 1.0f);
    }
    
    /**
     * Rebuilds renderPlayers from the world's player list, then drops and announces any tracked
     * player who isn't in it, such as one who left the list or whose health fell to zero.
     */
    public void checkRender() {
        try {
            this.renderPlayers.clear();
            final Iterator<EntityPlayer> iterator = StrengthDetectW.mc.field_71441_e.field_73010_i.iterator();
            while (isNonZero(iterator.hasNext() ? 1 : 0)) {
                final EntityPlayer player = iterator.next();
                if (isNonZero(EntityUtil.isLiving(player) ? 1 : 0)) {
                    if (isNotPositive(compareFloats(player.func_110143_aJ(), 0.0f))) {
                        "".length();
                        if (-(0x56 ^ 0x25 ^ (0x1C ^ 0x6B)) > 0) {
                            return;
                        }
                        continue;
                    }
                    else {
                        this.renderPlayers.add(player);
                        "".length();
                    }
                }
                "".length();
                if (" ".length() < " ".length()) {
                    return;
                }
                continue;
            }
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing from the set during iteration would throw.
            final Iterator<EntityPlayer> strengthedIterator = this.strengthedPlayers.iterator();
            while (isNonZero(strengthedIterator.hasNext() ? 1 : 0)) {
                final EntityPlayer player = strengthedIterator.next();
                if (isZero(this.renderPlayers.contains(player) ? 1 : 0)) {
                    Command.sendChatMessage(String.valueOf(new StringBuilder().append(messages[intConstants[15]]).append(player.getDisplayNameString()).append(messages[intConstants[16]])));
                    strengthedIterator.remove();
                    "".length();
                }
                "".length();
                if ((0x26 ^ 0x2B ^ (0x55 ^ 0x5C)) == "   ".length()) {
                    return;
                }
                continue;
            }
        }
        catch (Exception e) {
            // Any exception ends the pass after printing its stack trace, leaving both sets as
            // they were at that point.
            e.printStackTrace();
            return;
        }
        "".length();
        if (-"  ".length() >= 0) {
            return;
        }
    }
    
    /**
     * Packet path with two independent checks, since one packet matches at most one of the two
     * types.
     */
    @EventTarget
    public void onPacket(final EventReceivePacket event) {
        if (isNonZero(event.getPacket() instanceof SPacketEntityEffect ? 1 : 0)) {
            Command.sendChatMessage(StrengthDetectW.messages[StrengthDetectW.intConstants[8]]);
            final SPacketEntityEffect packet = (SPacketEntityEffect)event.getPacket();
            // The packet's func_149427_e value is cast to int, resolved through
            // Potion.func_188412_a and compared by identity with the tracked effect.
            if (isSameObject(Potion.func_188412_a((int)packet.func_149427_e()), MobEffects.field_76420_g)) {
                Command.sendChatMessage(StrengthDetectW.messages[StrengthDetectW.intConstants[9]]);
                EntityPlayer player;
                // The entity is looked up by the packet's func_149426_d id; if no entity is found,
                // or it is not a player, player stays null and nothing is added.
                if (isNonZero(mc.field_71441_e.func_73045_a(packet.func_149426_d()) instanceof EntityPlayer ? 1 : 0)) {
                    player = (EntityPlayer)mc.field_71441_e.func_73045_a(packet.func_149426_d());
                    "".length();
                    if (-" ".length() > "   ".length()) {
                        return;
                    }
                }
                else {
                    player = null;
                }
                if (isNotNull(player)) {
                    Command.sendChatMessage(StrengthDetectW.messages[StrengthDetectW.intConstants[10]]);
                    this.strengthedPlayers.add(player);
                    "".length();
                }
            }
        }
        // Status packets are only used with code 9 and only for player entities; the player's
        // func_184614_ca stack is then checked just like a drunk potion.
        if (isNonZero(event.getPacket() instanceof SPacketEntityStatus ? 1 : 0)) {
            Command.sendChatMessage(StrengthDetectW.messages[StrengthDetectW.intConstants[11]]);
            final SPacketEntityStatus statusPacket = (SPacketEntityStatus)event.getPacket();
            if (intsEqual(statusPacket.func_149160_c(), StrengthDetectW.intConstants[9]) && isNonZero(statusPacket.func_149161_a(world) instanceof EntityPlayer ? 1 : 0)) {
                Command.sendChatMessage(StrengthDetectW.messages[StrengthDetectW.intConstants[12]]);
                final EntityPlayer player = (EntityPlayer)statusPacket.func_149161_a(world);
                if (isSameObject(player.func_184614_ca().func_77973_b(), Items.field_151068_bn)) {
                    Command.sendChatMessage(StrengthDetectW.messages[StrengthDetectW.intConstants[13]]);
                    final Iterator<PotionEffect> iterator = PotionUtils.func_185189_a(player.func_184614_ca()).iterator();
                    while (isNonZero(iterator.hasNext() ? 1 : 0)) {
                        final PotionEffect effect = iterator.next();
                        if (isNonZero(effect.func_188419_a().equals(MobEffects.field_76420_g) ? 1 : 0)) {
                            Command.sendChatMessage(StrengthDetectW.messages[StrengthDetectW.intConstants[14]]);
                            this.strengthedPlayers.add(player);
                            "".length();
                        }
                        "".length();
                        if (-"  ".length() > 0) {
                            return;
                        }
                        continue;
                    }
                }
            }
        }
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean intsEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    /**
     * Returns -1, 0 or 1; a NaN input fails both comparisons and gives 1, so a NaN health value is
     * not skipped.
     */
    private static int compareFloats(final float a, final float b) {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isSameObject(final Object o, final Object o2) {
        return o == o2;
    }
    
    /**
     * Works the same as compareFloats; onUpdate uses this one and checkRender the other.
     */
    private static int compareFloatValues(final float float1, final float float2) {
        return (float1 < float2) ? -1 : ((float1 == float2) ? 0 : 1);
    }
    
    /**
     * Fills indexes 0–16 once during static init, each from one of the three decoders.
     */
    private static void initMessages() {
        messages = new String[StrengthDetectW.intConstants[22]];
        StrengthDetectW.messages[StrengthDetectW.intConstants[0]] = decryptAes("", "");
        StrengthDetectW.messages[StrengthDetectW.intConstants[1]] = decryptDes("", "");
        StrengthDetectW.messages[StrengthDetectW.intConstants[2]] = decryptDes("", "");
        StrengthDetectW.messages[StrengthDetectW.intConstants[3]] = xorDecode("", "");
        StrengthDetectW.messages[StrengthDetectW.intConstants[4]] = decryptDes("", "");
        StrengthDetectW.messages[StrengthDetectW.intConstants[5]] = xorDecode("", "");
        StrengthDetectW.messages[StrengthDetectW.intConstants[6]] = xorDecode("", "");
        StrengthDetectW.messages[StrengthDetectW.intConstants[7]] = decryptDes("", "");
        StrengthDetectW.messages[StrengthDetectW.intConstants[8]] = xorDecode("", "");
        StrengthDetectW.messages[StrengthDetectW.intConstants[9]] = decryptAes("", "");
        StrengthDetectW.messages[StrengthDetectW.intConstants[10]] = decryptAes("", "");
        StrengthDetectW.messages[StrengthDetectW.intConstants[11]] = decryptDes("", "");
        StrengthDetectW.messages[StrengthDetectW.intConstants[12]] = decryptDes("", "");
        StrengthDetectW.messages[StrengthDetectW.intConstants[13]] = decryptAes("", "");
        StrengthDetectW.messages[StrengthDetectW.intConstants[14]] = decryptAes("", "");
        StrengthDetectW.messages[StrengthDetectW.intConstants[15]] = decryptAes("", "");
        StrengthDetectW.messages[StrengthDetectW.intConstants[16]] = xorDecode("", "");
    }
    
    private static String decryptDes(final String s, final String s2) {
        String s3;
        try {
            // The key is the first 8 bytes (intConstants[8]) of the digest of the key string;
            // Arrays.copyOf cuts a longer digest down and pads a shorter one with zeros.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), StrengthDetectW.intConstants[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(StrengthDetectW.intConstants[2], secretKeySpec);
            s3 = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure (bad Base64, unknown algorithm, wrong padding) prints the trace and
            // returns null instead of throwing.
            ex.printStackTrace();
            s3 = null;
        }
        return s3;
    }
    
    // Base64-decodes the input, then XORs each char with the repeating key
    private static String xorDecode(final String encoded, final String s) {
        // Bytes that are not valid UTF-8 become replacement characters before the XOR step.
        final String input = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        // The key index starts at 0 and moves forward with i; it is taken modulo the key length,
        // so the key must be non-empty whenever the decoded input is.
        int length = StrengthDetectW.intConstants[0];
        final char[] inputChars = input.toCharArray();
        final int count = inputChars.length;
        int i = StrengthDetectW.intConstants[0];
        while (isLessThan(i, count)) {
            final char c = inputChars[i];
            // With a 2-char key, input chars 0, 1 and 2 use key chars 0, 1 and 0.
            sb.append((char)(c ^ charArray[length % charArray.length]));
            "".length();
            ++length;
            ++i;
            "".length();
            if ("   ".length() < "  ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    /**
     * Must run before initMessages, which reads both its indexes and its length from this table.
     */
    private static void initIntConstants() {
        (StrengthDetectW.intConstants = new int[23])[0] = 0;
        StrengthDetectW.intConstants[1] = " ".length();
        StrengthDetectW.intConstants[2] = "  ".length();
        StrengthDetectW.intConstants[3] = "   ".length();
        StrengthDetectW.intConstants[4] = 4;
        StrengthDetectW.intConstants[5] = 5;
        StrengthDetectW.intConstants[6] = 6;
        StrengthDetectW.intConstants[7] = 7;
        StrengthDetectW.intConstants[8] = 8;
        StrengthDetectW.intConstants[9] = 9;
        StrengthDetectW.intConstants[10] = 10;
        StrengthDetectW.intConstants[11] = 11;
        StrengthDetectW.intConstants[12] = 12;
        StrengthDetectW.intConstants[13] = 13;
        StrengthDetectW.intConstants[14] = 14;
        StrengthDetectW.intConstants[15] = 15;
        StrengthDetectW.intConstants[16] = 16;
        StrengthDetectW.intConstants[17] = -" ".length();
        // GL_LINE_SMOOTH
        StrengthDetectW.intConstants[18] = 0x0B20;
        // GL_SRC_ALPHA
        StrengthDetectW.intConstants[19] = 0x0302;
        // GL_ONE_MINUS_SRC_ALPHA
        StrengthDetectW.intConstants[20] = 0x0303;
        // GL_SMOOTH
        StrengthDetectW.intConstants[21] = 0x1D01;
        // 17 matches the number of entries initMessages fills, indexes 0 through 16.
        StrengthDetectW.intConstants[22] = 17;
    }
    
    /**
     * Unlike decryptDes, the whole digest is used as the key, and the digest, key and cipher
     * algorithms all come from the string arguments; failure likewise prints the trace and returns
     * null.
     */
    private static String decryptAes(final String s, final String s2) {
        String s3;
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(StrengthDetectW.intConstants[2], secretKeySpec);
            s3 = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            s3 = null;
        }
        return s3;
    }
}
