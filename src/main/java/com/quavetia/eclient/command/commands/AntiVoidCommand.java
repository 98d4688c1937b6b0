/*
 * Implements a chat command that reports whether an argument appears in the AntiVoid module's
 * ipList, with every reply taken from a static string table. Two static blocks run in source
 * order, building the integer indexes first and the strings second, so that the string decoders
 * and the constructor can index antiVoidInts.
 */
package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.module.player.AntiVoid;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AntiVoidCommand extends Command {

    public AntiVoidCommand() {
		super(antiVoidStrings[antiVoidInts[0]], antiVoidStrings[antiVoidInts[1]], new String[antiVoidInts[0]]);
	}
	private static int[] antiVoidInts;
	static {
		initIntConstants();
	}
	private static String decryptDigest(String encoded, String keyText) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			// Mode antiVoidInts[2] is 2, Cipher.DECRYPT_MODE, and the key is the whole digest of
			// keyText's UTF-8 bytes. Any exception prints the trace and returns null for that
			// slot.
			cipher.init(antiVoidInts[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	// Base64-decodes the input, then XORs it with the repeating key
	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder()
			.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] key_chars = key.toCharArray();
		int keychar_position = antiVoidInts[0];
		for (char ch : encoded.toCharArray()) {
			sb.append((char) (ch ^ key_chars[keychar_position % key_chars.length]));
			"".length();
			keychar_position++;
			"".length();
			if (-" ".length() > 0)
				return null;
		}
		return String.valueOf(sb);
	}
	private static boolean isZero(int value) {
		return value==0;
	}
	private static boolean isEqual(int left, int right) {
		return left==right;
	}
	@Override
	public void execute(String[] args) {
		// Exactly one argument, the command word alone, gets the message in slot 2.
		if (isEqual(args.length, antiVoidInts[1])) {
			sendChatMessage(antiVoidStrings[antiVoidInts[2]]);
		} else {
			// Slot 4 is sent only when the list is non-empty and holds args[1] exactly, with case
			// counted. An empty list short-circuits to slot 3 without reading args[1].
			if (isZero(AntiVoid.INSTANCE.ipList.isEmpty() ? 1 : 0) && !isZero((AntiVoid.INSTANCE.ipList.contains(args[antiVoidInts[1]]) ? 1 : 0))) {
				sendChatMessage(antiVoidStrings[antiVoidInts[4]]);
			} else {
				sendChatMessage(antiVoidStrings[antiVoidInts[3]]);
				"".length();
				if (null!=null)
					return;
			}
		}
	}
	private static String[] antiVoidStrings;
	private static void initIntConstants() {
		antiVoidInts = new int[6];
		antiVoidInts[0] = (0xc6 ^ 0x8f) & ~(0xed ^ 0xa4);
		antiVoidInts[1] = " ".length();
		antiVoidInts[2] = "  ".length();
		antiVoidInts[3] = "   ".length();
		// Addition binds tighter than XOR, so this is 196 ^ 192, which gives 4.
		antiVoidInts[4] = 179 + 71 - 156 + 102 ^ 62 + 167 - 198 + 161;
		// 13 ^ 110 is 99, 99 ^ 97 is 2, and 2 ^ 7 is 5, the string table length.
		antiVoidInts[5] = 13 ^ 110 ^ 97 ^ 7;
	}
	private static void initStrings() {
		antiVoidStrings = new String[antiVoidInts[5]];
		antiVoidStrings[antiVoidInts[0]] = decryptDigest("", "");
		antiVoidStrings[antiVoidInts[1]] = decryptDigest("", "");
		antiVoidStrings[antiVoidInts[2]] = xorDecode("", "");
		antiVoidStrings[antiVoidInts[3]] = decryptDigest("", "");
		antiVoidStrings[antiVoidInts[4]] = decryptDigest("", "");
	}
	static {
		initStrings();
	}
}
