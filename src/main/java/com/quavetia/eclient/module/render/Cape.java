/*
 * Registers a module in Category.CORE and keeps the last constructed instance in INSTANCE, so
 * other code can ask through isEnabled whether it is toggled on. Static setup fills intArray
 * before stringArray, because initStrings and decryptXor index through intArray.
 */
package com.quavetia.eclient.module.render;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Cape extends Module {
    private static String[] stringArray;
    private static int[] intArray;
    public static Cape INSTANCE;

    static {
        initConstants();
        initStrings();
    }

    private static boolean isLess(int value, int limit) {
        return value < limit;
    }

    private static void initStrings() {
        // intArray[2] is 2, giving one slot for each of the two strings below, at indices 0 and 1.
        Cape.stringArray = new String[Cape.intArray[2]];
        Cape.stringArray[Cape.intArray[0]] = Cape.decryptXor("", "");
        Cape.stringArray[Cape.intArray[1]] = Cape.decryptXor("", "");
    }

    /**
     * Reads INSTANCE, which only the constructor sets, so a Cape must exist before this is called.
     */
    public static boolean isEnabled() {
        return INSTANCE.isToggled();
    }

    // Decodes the Base64 input and XORs each character with the key
    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = Cape.intArray[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = Cape.intArray[0];
        while (Cape.isLess(i, length)) {
            char c = chars[i];
            builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (-" ".length() <= 0) continue;
            return null;
        }
        return String.valueOf(builder);
    }

    private static void initConstants() {
        Cape.intArray = new int[3];
        // 0x7a ^ 0x73 is 9, and 9 AND the complement of 9 is 0, so entry 0 is zero.
        Cape.intArray[0] = (0x7a ^ 0x73) & ~(0x31 ^ 0x38);
        Cape.intArray[1] = " ".length();
        Cape.intArray[2] = "  ".length();
    }

    public Cape() {
        // Name and second text come from slots 0 and 1, followed by 0, Category.CORE and true.
        super(Cape.stringArray[Cape.intArray[0]], Cape.stringArray[Cape.intArray[1]], Cape.intArray[0], Category.CORE, Cape.intArray[1] != 0);
        // Set after super returns, so each new Cape replaces the previous INSTANCE.
        INSTANCE = this;
    }
}
