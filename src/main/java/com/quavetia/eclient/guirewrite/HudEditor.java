/*
 * When enabled, this module passes Xulu.hud to mc.func_147108_a and at once toggles itself off, so
 * each enable acts as a one-shot trigger. Static setup first fills an int table with 0, 1 and 2.
 * It then fills a two-entry string table, whose entries the constructor passes as its first two
 * arguments.
 */
package com.quavetia.eclient.guirewrite;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class HudEditor extends Module {
    private static int[] constantInts;
    private static String[] decodedStrings;


    private static void initIntConstants() {
        constantInts = new int[3];
        constantInts[0] = (0x8C ^ 0xA5) & ~(0xA7 ^ 0x8E);
        constantInts[1] = " ".length();
        constantInts[2] = "  ".length();
    }

    @Override
    public void onEnable() {
        mc.func_147108_a(Xulu.hud);
        this.toggle();
    }

    // Base64-decodes the input, then XORs each char with the repeating key.
    private static String decodeXorBase64(String toDecode, String key) {
        toDecode = new String(Base64.getDecoder().decode(toDecode.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decodedString = new StringBuilder();
        char[] keyArray = key.toCharArray();
        // keyIndex starts at constantInts[0], which is 0, and the modulo wraps it. For example, a
        // three-char key is applied at indices 0, 1, 2, 0 and so on.
        int keyIndex = 0x0 ^ constantInts[0];
        char[] charArray;
        int length = (charArray = toDecode.toCharArray()).length;
        int i = 0x1 ^ 0x1;
        while (lessThan(i, length)) {
            char c = charArray[i];
            decodedString.append((char) (c ^ keyArray[keyIndex % keyArray.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(decodedString);
    }

    @Override
    public void setup() {
        // The key is set to constantInts[0], which is 0.
        this.setKey(constantInts[0]);
    }

    private static boolean lessThan(int i1, int i2) {
        return i1 < i2;
    }

    static {
        // The int table must be built first, because initStringConstants reads it to size its
        // array and the decoder reads it for its starting key index.
        initIntConstants();
        initStringConstants();
    }

    private static void initStringConstants() {
        decodedStrings = new String[constantInts[2]];
        decodedStrings[constantInts[0]] = decodeXorBase64("", "");
        decodedStrings[constantInts[1]] = decodeXorBase64("", "");
    }

    public HudEditor() {
        // The last argument is false, since constantInts[0] is 0.
        super(decodedStrings[constantInts[0]], decodedStrings[constantInts[1]], constantInts[0], Category.CORE, constantInts[0] != 0);
    }
}
