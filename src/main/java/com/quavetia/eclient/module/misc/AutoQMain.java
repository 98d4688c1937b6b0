/*
 * While the current server's field_78845_b equals a stored string, this module passes another
 * stored string to mc.field_71439_g.func_71165_d once every delay updates, and can also post a
 * chat notice each time. With no server, or any other server, it posts a different notice and
 * calls disable(). All text comes from stringTable, which is filled once at class load, and every
 * constant is read from intTable, so initInts has to run before initStrings and before any
 * instance is built.
 */
package com.quavetia.eclient.module.misc;

import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AutoQMain extends Module {

    /**
     * When true, each send is followed by a local chat notice through Command.sendChatMessage. Its
     * default is intTable[0] != 0.
     */
    private final Value<Boolean> message = register(new Value<Boolean>(stringTable[intTable[2]], this, intTable[0] != 0));
    /**
     * Copied into wait after each send, so it sets how many onUpdate calls pass between sends.
     */
    private final Value<Integer> delay = register(new Value<Integer>(stringTable[intTable[3]], this, intTable[4], intTable[5], intTable[6]));
    /**
     * Countdown of onUpdate calls left before the next send. A send happens once it reaches zero
     * or below.
     */
    private int wait;

    public AutoQMain() {
        super(stringTable[intTable[0]], stringTable[intTable[1]], intTable[0], Category.MISC, intTable[1] != 0);
    }

    @Override
    public void onEnable() {
        // Each time the module is switched on, the countdown restarts from intTable[7].
        wait = intTable[7];
    }

    @Override
    public void onUpdate() {
        // The second null check can't fail once the first has passed, so this reduces to: the
        // current server data is non-null and its field_78845_b equals stringTable[intTable[8]].
        if (isNotNull(mc.func_147104_D()) && (!isNotNull(mc.func_147104_D()) || !isZero(mc.func_147104_D().field_78845_b.equals(stringTable[intTable[8]]) ? 1 : 0))) {
            if (isNotPositive(wait)) {
                mc.field_71439_g.func_71165_d(stringTable[intTable[10]]);
                if (isNonZero(message.getValue().booleanValue() ? 1 : 0)) {
                    Command.sendChatMessage(stringTable[intTable[11]]);
                }

                // With delay 5, a send sets wait to 5, the decrement below drops it to 4, and the
                // next four calls take it to 0. The sixth call sends again, so there is one send
                // every five calls.
                wait = delay.getValue().intValue();
            }

            // Runs on every matching update, including the one that has just sent, which is why
            // the delay value itself counts the first waiting call.
            --wait;
        } else {
            // Off the matching server, the countdown is reset, a notice is posted and the module
            // is switched off, so sending stops as soon as the check fails.
            wait = intTable[0];
            Command.sendChatMessage(stringTable[intTable[9]]);
            disable();
        }

    }

    private static String[] stringTable;
    private static int[] intTable;

    private static void initInts() {
        // Constant table indexed throughout the class. Each entry is computed once here, and
        // intTable[1..3] are plainly 1, 2 and 3.
        intTable = new int[13];
        intTable[0] = (0xD7 ^ 0xC5) & ~(0xB7 ^ 0xA5);
        intTable[1] = 1;
        intTable[2] = 2;
        intTable[3] = 3;
        intTable[4] = 0x7D ^ 5;
        intTable[5] = 59 + 110 - 127 + 122 ^ 161 + 72 - 212 + 153;
        intTable[6] = -(~0x2155 & 0x7DD7) & (~0x2024 & 0x7EFD);
        intTable[7] = -(0x25 ^ 0x2A) & (~0x4101 & 0x6FEF);
        intTable[8] = 0x2C ^ 0x47 ^ (3 ^ 0x6C);
        intTable[9] = 93 + 9 - -30 + 1 ^ 106 + 45 - 24 + 1;
        intTable[10] = 0xBB ^ 0xBD;
        intTable[11] = (0x5E ^ 0x5A) & ~(0x49 ^ 0x4D) ^ (0x4A ^ 0x4D);
        intTable[12] = 0x9A ^ 0x92;
    }

    // Decoded once at class load; entries are looked up through intTable.
    private static void initStrings() {
        // The table length comes from intTable[12], the same entry that decryptDes uses as its key
        // length in bytes.
        stringTable = new String[intTable[12]];
        stringTable[intTable[0]] = decodeXor("", "");
        stringTable[intTable[1]] = decryptDes("", "");
        stringTable[intTable[2]] = decryptCipher("", "");
        stringTable[intTable[3]] = decodeXor("", "");
        stringTable[intTable[8]] = decryptCipher("", "");
        stringTable[intTable[9]] = decryptCipher("", "");
        stringTable[intTable[10]] = decodeXor("", "");
        stringTable[intTable[11]] = decodeXor("", "");
    }

    static {
        // initInts must come first, because initStrings and all three decoders index intTable; in
        // the other order they would throw NullPointerException.
        initInts();
        initStrings();
    }

    /**
     * Base64-decodes str and decrypts it with a key built from the message digest of str2.
     * intTable[2] is 2, the value of Cipher.DECRYPT_MODE. Any exception is printed and yields
     * null, and that null is then stored in stringTable.
     */
    private static String decryptCipher(String str, String str2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptCipher but uses DES. Arrays.copyOf cuts the digest down to intTable[12]
     * bytes, or pads it with zero bytes up to that length.
     */
    private static String decryptDes(String str, String str2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)), intTable[12]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes str to UTF-8 text, then XORs each char with the key char at the same position
     * taken modulo the key length. For a key "ab" and three decoded chars, they meet a, b, a. An
     * empty key with non-empty text makes the modulo throw ArithmeticException, which isn't caught
     * here.
     */
    private static String decodeXor(String str, String str2) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] charArray = str2.toCharArray();
        int n = intTable[0];
        char[] toCharArray2 = str.toCharArray();
        int length2 = toCharArray2.length;
        int n2 = intTable[0];

        while(isLess(n2, length2)) {
            char c = toCharArray2[n2];
            sb.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
            ++n2;
        }

        return String.valueOf(sb);
    }

    /**
     * The helpers from here down are plain comparison wrappers, used by onUpdate and decodeXor in
     * place of inline operators.
     */
    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static boolean isNotPositive(int n) {
        return n <= 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }
}
