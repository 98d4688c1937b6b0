/*
 * Lets the player keep moving while a screen other than chat is open, by copying the physical
 * state of five key bindings' keys into those bindings on every update, and inside container
 * screens also turning the view with the arrow keys. The static initializer fills constants before
 * strings, and the constructor and both decoders read from these tables.
 */
package com.quavetia.eclient.module.movement;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;
import com.quavetia.eclient.util.Wrapper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

public class GuiMove extends Module {

    public GuiMove() {
        // Both strings come from the static initializer, which completes before any instance
        // exists; the last argument is true because constants[1] is the length of a one-space
        // string, 1.
        super(strings[constants[0]], strings[constants[1]], constants[0], Category.MOVEMENT, constants[1] != 0);
    }

    @Override
    public void onUpdate() {
        // Runs only when mc.field_71462_r is set and is not a GuiChat, so typing in chat does not
        // also trigger movement.
        if (isZero(mc.field_71462_r instanceof GuiChat ? 1 : 0) && !isNull(mc.field_71462_r)) {

            int[] keys = new int[constants[2]];
            // Each slot holds the key code bound to one of mc.field_71474_y's bindings, read fresh
            // every update so that rebinding takes effect at once.
            keys[constants[0]] = mc.field_71474_y.field_74351_w.func_151463_i();
            keys[constants[1]] = mc.field_71474_y.field_74370_x.func_151463_i();
            keys[constants[3]] = mc.field_71474_y.field_74366_z.func_151463_i();
            keys[constants[4]] = mc.field_71474_y.field_74368_y.func_151463_i();
            keys[constants[5]] = mc.field_71474_y.field_74314_A.func_151463_i();
            for (int keyCode : keys) {
                if (isNonZero(Keyboard.isKeyDown(keyCode) ? 1 : 0)) {
                    // Forces the binding state to match the real key, because an open screen would
                    // otherwise leave these bindings out of date; released keys are set from
                    // constants[0] instead.
                    KeyBinding.func_74510_a(keyCode, constants[1] != 0);
                } else {
                    KeyBinding.func_74510_a(keyCode, constants[0] != 0);
                }
            }

            //Arrow keys turn the view while a container is open
            if (isNonZero(Wrapper.getMinecraft().field_71462_r instanceof GuiContainer ? 1 : 0)) {
                // Each press moves field_70125_A by 7 and keeps it within -90 to 90, so -88
                // becomes max(-95, -90) = -90.
                if (isNonZero(Keyboard.isKeyDown(Keyboard.KEY_UP) ? 1 : 0))
                    Wrapper.getMinecraft().field_71439_g.field_70125_A = Math.max(Wrapper.getMinecraft().field_71439_g.field_70125_A - 7f, -90f);
                if (isNonZero(Keyboard.isKeyDown(Keyboard.KEY_DOWN) ? 1 : 0))
                    Wrapper.getMinecraft().field_71439_g.field_70125_A = Math.min(Wrapper.getMinecraft().field_71439_g.field_70125_A + 7f, 90f);
                if (isNonZero(Keyboard.isKeyDown(Keyboard.KEY_RIGHT) ? 1 : 0))
                    Wrapper.getMinecraft().field_71439_g.field_70177_z += 7f;
                if (isNonZero(Keyboard.isKeyDown(Keyboard.KEY_LEFT) ? 1 : 0))
                    Wrapper.getMinecraft().field_71439_g.field_70177_z -= 7f;
                // Only sets the flag while that key is held and never clears it here.
                if (isNonZero(Keyboard.isKeyDown(Wrapper.getMinecraft().field_71474_y.field_151444_V.func_151463_i()) ? 1 : 0))
                    Wrapper.getMinecraft().field_71439_g.func_70031_b(constants[1] != 0);
            }
        }
    }

    private static boolean isNonZero(int val) {
        return (val != 0);
    }

    private static boolean isZero(int val) {
        return (val == 0);
    }

    private static boolean isNull(Object val) {
        return (val == null);
    }

    //Decoded strings and obfuscated constants
    private static String[] strings;
    private static int[] constants;

    static {
        // initStrings needs constants[3] for its array size, and the decoders need constants[0]
        // and constants[10], so this order is required.
        initConstants();
        initStrings();
    }

    private static void initConstants() {
        constants = new int[11];
        constants[0] = (0x57 ^ 0x1b) & ~(0x59 ^ 0x15);
        constants[1] = " ".length();
        constants[2] = 6 + 31 - -7 + 97 ^ 56 + 11 - -53 + 16;
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 87 + 61 - 65 + 62 ^ 3 + 101 - 12 + 57;
        constants[6] = (0xb4 ^ 0x84) + (0x60 ^ 0x31) - -(0x66 ^ 0x5c) + (0xb1 ^ 0xbc);
        constants[7] = 26 + 199 - 84 + 67;
        constants[8] = 195 + 143 - 169 + 36;
        constants[9] = 52 + 11 - -2 + 138;
        constants[10] = 0x68 ^ 0x28 ^ (0x76 ^ 0x3e);
    }

    private static void initStrings() {
        strings = new String[constants[3]];
        strings[constants[0]] = decodeXor("", "");
        strings[constants[1]] = decryptDes("", "");
    }

    /**
     * Base64-decodes the input, then XORs each character with the key, cycling through it; with
     * key "ab", the third character uses index 2 % 2 = 0, so 'a'. The key must not be empty.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        for (char ch : encoded.toCharArray()) {
            result.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static String decryptDes(String set1, String set2) {
        try {

            // The key is the message digest of set2, cut or zero-padded to constants[10] bytes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(set2.getBytes(StandardCharsets.UTF_8)), constants[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // constants[3] is 2, which Cipher defines as DECRYPT_MODE.
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(set1.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure yields null, which then ends up in strings and is passed to the
            // constructor.
            e.printStackTrace();
            return null;
        }
    }

}
