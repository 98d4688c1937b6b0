/*
 * Builds a chat command whose name, description, seven credit entries, help keyword and message
 * texts all come from one static table, filled once at class load by three decoding routines. On
 * execute, a matching help keyword shows the syntax; otherwise it sends a header message, then one
 * message joining every credit entry with a separator. Java runs the static initializer before any
 * constructor, so the table is ready when the constructor reads it.
 */
package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.command.Command;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CreditsCommand extends Command {

    /**
     * Slots by position: 0 and 1 go to the superclass, 2 to 8 are credits, 9 is the help keyword,
     * 10 the header, 11 the fallback text, 12 the separator. A decoding failure leaves null in its
     * slot.
     */
    private static String[] strings;

    String[] credits;

    static {
        // Must run before the constructor, which reads strings[0] through strings[8].
        initStrings();
    }

    @Override
    public void execute(String[] args) {
        // The length check keeps args[1] from throwing when only the command name is given; the
        // keyword match ignores case.
        if (args.length > 1 && args[1].equalsIgnoreCase(strings[9])) {
            showSyntax(args[0]);
            return;
        }
        sendChatMessage(strings[10]);
        // Kept only if credits has no entries, since the first entry replaces it.
        String message = strings[11];
        boolean first = true;
        // The first credit replaces the default text, the rest are appended with a separator
        for (String credit : credits) {
            if (first) {
                message = credit;
            } else {
                // With entries A, B and C the result is A, separator, B, separator, C.
                message = String.valueOf(new StringBuilder().append(message).append(strings[12]).append(credit));
            }
            first = false;
        }
        sendChatMessage(message);
    }

    public CreditsCommand() {
        super(strings[0], strings[1], new String[0]);
        // This local shadows the field until it is stored at the end.
        String[] credits = new String[7];
        credits[0] = strings[2];
        credits[1] = strings[3];
        credits[2] = strings[4];
        credits[3] = strings[5];
        credits[4] = strings[6];
        credits[5] = strings[7];
        credits[6] = strings[8];
        this.credits = credits;
    }

    private static void initStrings() {
        strings = new String[13];
        strings[0] = xorDecrypt("", "");
        strings[1] = desDecrypt("", "");
        strings[2] = xorDecrypt("", "");
        strings[3] = xorDecrypt("", "");
        strings[4] = cipherDecrypt("", "");
        strings[5] = desDecrypt("", "");
        strings[6] = cipherDecrypt("", "");
        strings[7] = cipherDecrypt("", "");
        strings[8] = desDecrypt("", "");
        strings[9] = cipherDecrypt("", "");
        strings[10] = cipherDecrypt("", "");
        strings[11] = cipherDecrypt("", "");
        strings[12] = desDecrypt("", "");
    }

    /**
     * Base64-decodes the input to text, then XORs character i with key character i mod key length.
     * With a three-character key, the fifth character uses key index 1.
     */
    private static String xorDecrypt(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = 0;
        char[] cArray2 = string.toCharArray();
        int n2 = cArray2.length;
        int n3 = 0;
        while (n3 < n2) {
            char c = cArray2[n3];
            stringBuilder.append((char)(c ^ cArray[n % cArray.length]));
            ++n;
            ++n3;
        }
        return String.valueOf(stringBuilder);
    }

    private static String desDecrypt(String string, String string2) {
        try {
            // Only the first 8 digest bytes are kept as the DES key; any exception is printed and
            // null returned.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String cipherDecrypt(String string, String string2) {
        try {
            // Uses the full digest as the key; failures likewise return null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
