/*
 * Implements a chat command whose name, description and replies live in a static string table
 * filled once at class load. A static block fills an index table of small integers first, then
 * decodes each string slot through one of three decoders that read that table. The constructor
 * passes two table entries to the base command. execute either shows the syntax when the second
 * argument matches a stored keyword, or sends two stored lines to chat.
 */
package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.command.Command;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AboutCommand extends Command {
	
	private static String[] aboutStrings;
	private static int[] aboutInts;
	static {
		initIntConstants();
		initStrings();
	}
	/**
	 * Hashes keyText as UTF-8 and keeps the first aboutInts[6] bytes as the key, where 11 ^ 3 is
	 * 8, the DES key size. It then decrypts the Base64 input in mode aboutInts[2], which is 2,
	 * Cipher.DECRYPT_MODE. Any failure prints the trace and yields null, which then sits in the
	 * string table.
	 */
	private static String decryptDes(String encoded, String keyText) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), aboutInts[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(aboutInts[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
	private static void initStrings() {
		// aboutInts[5] works out to 0x5c ^ 0x59 = 5, so this gives five slots, indexes 0 through
		// 4.
		aboutStrings = new String[aboutInts[5]];
		aboutStrings[aboutInts[0]] = xorDecode("", "");
		aboutStrings[aboutInts[1]] = decryptDes("", "");
		aboutStrings[aboutInts[2]] = decryptDigest("", "");
		aboutStrings[aboutInts[3]] = decryptDes("", "");
		aboutStrings[aboutInts[4]] = xorDecode("", "");
	}
	private static boolean isGreater(int left, int right) {
		return left>right;
	}
	private static boolean isNonZero(int value) {
		return value!=0;
	}
	@Override
	public void execute(String[] args) {
        // Syntax help needs at least two arguments, with the second equal, ignoring case, to the
        // keyword in slot 2; a one-element args array falls through to the else branch.
        if (isGreater(args.length, aboutInts[1]) && isNonZero((args[aboutInts[1]].equalsIgnoreCase(aboutStrings[aboutInts[2]]) ? 1 : 0))) {
        	this.showSyntax(args[aboutInts[0]]);
        } else {
			sendChatMessage(aboutStrings[aboutInts[3]]);
			sendChatMessage(aboutStrings[aboutInts[4]]);
		}
    }
	private static String decryptDigest(String encoded, String keyText) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(aboutInts[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	private static void initIntConstants() {
		aboutInts = new int[7];
		aboutInts[0] = (112 ^ 49) & (210 ^ 194);
		aboutInts[1] = " ".length();
		aboutInts[2] = "  ".length();
		aboutInts[3] = "   ".length();
		aboutInts[4] = 0xbc ^ 0xa5 ^ (0xa9 ^ 0xb4);
		aboutInts[5] = 0x5c ^ 0x59;
		aboutInts[6] = 11 ^ 3;
	}
	public AboutCommand() {
        super(aboutStrings[aboutInts[0]], aboutStrings[aboutInts[1]], new String[aboutInts[0]]);
    }
	private static boolean isLess(int left, int right) {
		return left<right;
	}
	// Base64-decodes the input, then XORs it with the repeating key
	private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] key_chars = key.toCharArray();
        // Starts at key index 0, so input position i uses key character i modulo the key length.
        int keychar_position = aboutInts[0];
        for (char ch : encoded.toCharArray()) {
            sb.append((char) (ch ^ key_chars[keychar_position % key_chars.length]));
            "".length();
            keychar_position++;
            "".length();
            if (null != null)
                return null;
        }
        return String.valueOf(sb);
    }
}
