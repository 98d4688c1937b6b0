/*
 * Removes or recolors the render fog while the module is enabled: onEnable registers the instance
 * on the Forge event bus and onDisable unregisters it, so the two fog handlers only fire in
 * between. The density handler zeroes the fog when the clear setting is on. When the color setting
 * is on, the color handler applies either the shared rainbow color or one of three per-dimension
 * RGB setting triples. Setting names, defaults and indexes come from two static tables that the
 * static initializer fills before any instance exists, ints first because strings is sized and
 * indexed from it.
 */
package com.quavetia.eclient.module.render;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import dev.xulu.settings.Value;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class AntiFog extends Module {
    /**
     * Module and setting names, always read through an index from ints; filled once by
     * initStrings.
     */
    private static String[] strings;
    
    /**
     * Numeric table that supplies array indexes, boolean defaults, the cipher mode and the
     * dimension values compared in onFogColor.
     */
    private static int[] ints;

    /**
     * The registered default is true only when ints[0] is non-zero.
     */
    private final Value<Boolean> rainbow = register(new Value<>(strings[ints[2]], this, Boolean.valueOf((ints[0] != 0))));

    /**
     * Each color channel is a float with default 1 and range 0 to 1, the same 0 to 1 scale the fog
     * color event takes.
     */
    private final Value<Float> overworldRed = register(new Value<>(strings[ints[3]], this, 1f, 0f, 1f));

    private final Value<Float> overworldGreen = register(new Value<>(strings[ints[4]], this, 1f, 0f, 1f));

    private final Value<Float> overworldBlue = register(new Value<>(strings[ints[5]], this, 1f, 0f, 1f));

    private final Value<Float> netherRed = register(new Value<>(strings[ints[6]], this, 1f, 0f, 1f));

    private final Value<Float> netherGreen = register(new Value<>(strings[ints[7]], this, 1f, 0f, 1f));

    private final Value<Float> netherBlue = register(new Value<>(strings[ints[8]], this, 1f, 0f, 1f));

    private final Value<Float> endRed = register(new Value<>(strings[ints[9]], this, 1f, 0f, 1f));

    private final Value<Float> endGreen = register(new Value<>(strings[ints[10]], this, 1f, 0f, 1f));

    private final Value<Float> endBlue = register(new Value<>(strings[ints[11]], this, 1f, 0f, 1f));

    /**
     * Both this toggle and color default to true, because ints[1] is 1.
     */
    private final Value<Boolean> clear = register(new Value<Boolean>(strings[ints[12]], this, Boolean.valueOf((ints[1] != 0))));

    private final Value<Boolean> color = register(new Value<Boolean>(strings[ints[13]], this, Boolean.valueOf((ints[1] != 0))));

    private ArrayList<String> options;

    public AntiFog() {
        super(strings[ints[0]], strings[ints[1]], ints[0], Category.RENDER, (ints[1] != 0));
    }

    @Override
    public void onEnable() {
        // Registering is what lets the @SubscribeEvent handlers below receive events. onDisable
        // must undo it, or the handlers keep firing after the module is off.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void onDisable() {
        MinecraftForge.EVENT_BUS.unregister(this);
    }

    @SubscribeEvent
    public void onFogDensity(EntityViewRenderEvent.FogDensity event) {
        if (isNonZero(this.clear.getValue().booleanValue() ? 1 : 0)) {
            // Forge applies the event's density only when the event is canceled, so setting the
            // value and canceling are both needed.
            event.setDensity(0.0F);
            event.setCanceled((ints[1] != 0));
        }
    }

    @SubscribeEvent
    public void onFogColor(EntityViewRenderEvent.FogColors event) {
        if (isNonZero(this.color.getValue().booleanValue() ? 1 : 0)) {
            // Rainbow takes priority. Otherwise the dimension value is compared: 0 picks the
            // overworld triple, ints[14] (-1) the nether triple and ints[1] (1) the end triple.
            // Any other value leaves the event's colors unchanged.
            if (isNonZero(this.rainbow.getValue().booleanValue() ? 1 : 0)) {
                // Color(int) takes red from bits 16 to 23, green from 8 to 15 and blue from 0 to
                // 7. Dividing by 255 rescales each 0 to 255 channel to 0 to 1, so a red of 128
                // becomes about 0.502.
                event.setRed((new Color(Xulu.rgb)).getRed() / 255.0F);
                event.setGreen((new Color(Xulu.rgb)).getGreen() / 255.0F);
                event.setBlue((new Color(Xulu.rgb)).getBlue() / 255.0F);
            } else if (isZero(mc.field_71439_g.field_71093_bK)) {
                event.setRed(this.overworldRed.getValue().floatValue());
                event.setGreen(this.overworldGreen.getValue().floatValue());
                event.setBlue(this.overworldBlue.getValue().floatValue());
            } else if (isEqual(mc.field_71439_g.field_71093_bK, ints[14])) {
                event.setRed(this.netherRed.getValue().floatValue());
                event.setGreen(this.netherGreen.getValue().floatValue());
                event.setBlue(this.netherBlue.getValue().floatValue());
            } else if (isEqual(mc.field_71439_g.field_71093_bK, ints[1])) {
                event.setRed(this.endRed.getValue().floatValue());
                event.setGreen(this.endGreen.getValue().floatValue());
                event.setBlue(this.endBlue.getValue().floatValue());
            }
        }
    }

    // Decrypts Base64 text with a key hashed from the given password.
    private static String decryptCipher(String input, String password) {
        // Any failure, such as a bad key, bad Base64 or bad padding, prints the stack trace and
        // returns null, and the caller stores that null into strings.
        try {
        SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // ints[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ints[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Decodes Base64 text and XORs each char with the repeating key.
    private static String decodeXor(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // i picks the key char and wraps with modulo, so a two-char key is used at positions 0, 1,
        // 0, 1 and so on. XOR with the same key char undoes itself, so each char is restored.
        // Empty decoded input gives an empty result.
        int i = ints[0];
        char[] inputChars = input.toCharArray();
        int length = inputChars.length, index = ints[0];
        while (isLessThan(index, length)) {
            char c = inputChars[index];
            stringBuilder.append((char)(c ^ keyChars[i % keyChars.length]));
            i++;
            index++;
        }
        return String.valueOf(stringBuilder);
    }

    // Decrypts Base64 text with DES, keyed by the first 8 bytes of the hashed password.
    private static String decryptDes(String input, String password) {
        try {
        // Arrays.copyOf cuts the digest down to ints[8] bytes, or pads it with zero bytes if the
        // digest is shorter.
        SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initInts() {
        // Sixteen slots. ints[15] gives the length of strings, and the other slots serve as
        // indexes and flags.
        ints = new int[16];
        ints[0] = (0x15 ^ 0x2e ^ (0x7c ^ 0x14)) & (0xba ^ 0xa4 ^ (0x53 ^ 0x1e) ^ -1);
        ints[1] = 1;
        ints[2] = 2;
        ints[3] = 3;
        ints[4] = 0x1D ^ 0x19;
        ints[5] = 0xCF ^ 0x94 ^ 0xDC ^ 0x82;
        ints[6] = 0x90 ^ 0xAA ^ 0x99 ^ 0xA5;
        ints[7] = 0x1F ^ 0x18;
        ints[8] = 121 + 133 - 165 + 87 ^ 113 + 102 - 59 + 28;
        ints[9] = 0xCA ^ 0xC3;
        ints[10] = 45 + 91 - 33 + 44 ^ 1 + 102 - 38 + 88;
        ints[11] = 0x94 ^ 0x9F;
        ints[12] = 0xFFFFFF8D & 0x7E;
        ints[13] = 63 + 123 - 177 + 123 ^ 51 + 102 - 94 + 78;
        ints[14] = -1;
        ints[15] = 0x50 ^ 0x5E;
    }

    private static void initStrings() {
        // Each entry comes from one of the three decoders. The two cipher-based decoders return
        // null on failure, so an entry can be null.
        strings = new String[ints[15]];
        strings[ints[0]] = decodeXor("", "");
        strings[ints[1]] = decryptDes("", "");
        strings[ints[2]] = decodeXor("", "");
        strings[ints[3]] = decodeXor("", "");
        strings[ints[4]] = decryptCipher("", "");
        strings[ints[5]] = decryptDes("", "");
        strings[ints[6]] = decryptCipher("", "");
        strings[ints[7]] = decryptDes("", "");
        strings[ints[8]] = decryptDes("", "");
        strings[ints[9]] = decryptCipher("", "");
        strings[ints[10]] = decryptDes("", "");
        strings[ints[11]] = decryptDes("", "");
        strings[ints[12]] = decodeXor("", "");
        strings[ints[13]] = decodeXor("", "");
    }

    /**
     * Comparison helpers used in place of direct operators; each returns exactly the relation its
     * body tests.
     */
    private static boolean isLessThan(int left, int right) {
        return (left < right);
    }

    private static boolean isEqual(int left, int right) {
        return (left == right);
    }

    private static boolean isNonZero(int value) {
        return (value != 0);
    }

    private static boolean isZero(int value) {
        return (value == 0);
    }

    static {
        // The order matters: initStrings reads ints for its size and indexes, and the instance
        // fields and the constructor read both tables. Both run during class initialization,
        // before any AntiFog is constructed.
        initInts();
        initStrings();
    }
}
