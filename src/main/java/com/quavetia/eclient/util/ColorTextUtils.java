/*
 * Maps a category name to a string and builds a public list of sixteen strings, both from one
 * table of decoded strings. A static initializer first fills an int index table, then fills the
 * string table by running each entry through an XOR, AES or DES decoding helper. getColor and
 * initColors only read these two arrays, so they rely on that initialization order. The public
 * colors list stays null until initColors is called, and each call replaces it with a fresh list.
 */
package com.quavetia.eclient.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ColorTextUtils {
	/**
	 * Index table read by every lookup in this class; initIntConstants sets each of its 50 entries
	 * equal to its own position, so intConstants[i] is i for i from 0 to 49.
	 */
	private static int[] intConstants;
	/**
	 * Holds 49 strings (indices 0 to 48); 0 to 15 feed colors, 16 to 47 are category/result pairs
	 * for getColor, and 48 is getColor's fallback.
	 */
	private static String[] decodedStrings;

	/**
	 * Tests category against the entries at even indices 16, 18, …, 46 in that order,
	 * case-insensitively, and returns the entry at the following odd index for the first match; if
	 * none matches it returns entry 48. A null category throws NullPointerException, since
	 * equalsIgnoreCase is called on it. Entries whose decoding failed are null, so no name matches
	 * them and a matching result may itself be null.
	 */
	public static String getColor(String category) {
		String returnString;
		// Example: intConstants[16] is 0x2A ^ 0x3A = 0x10 = 16 and intConstants[17] is 0xD7 ^ 0xC6
		// = 0x11 = 17, so this branch compares against decodedStrings[16] and yields
		// decodedStrings[17].
		if (toBoolean(category.equalsIgnoreCase(decodedStrings[intConstants[16]]) ? 1 : 0)) {
			returnString = decodedStrings[intConstants[17]];
			"".length();
			if (((0x87 ^ 0xA9) & ~(0x7A ^ 0x54)) > (0xC7 ^ 0xC3)) {
				return null;
			}
		} else if (toBoolean(category.equalsIgnoreCase(decodedStrings[intConstants[18]]) ? 1 : 0)) {
			returnString = decodedStrings[intConstants[19]];
			"".length();
			if (-" ".length() >= 0) {
				return null;
			}
		} else if (toBoolean(category.equalsIgnoreCase(decodedStrings[intConstants[20]]) ? 1 : 0)) {
			returnString = decodedStrings[intConstants[21]];
			"".length();
			if (-" ".length() >= "  ".length()) {
				return null;
			}
		} else if (toBoolean(category.equalsIgnoreCase(decodedStrings[intConstants[22]]) ? 1 : 0)) {
			returnString = decodedStrings[intConstants[23]];
			"".length();
			if (" ".length() < 0) {
				return null;
			}
		} else if (toBoolean(category.equalsIgnoreCase(decodedStrings[intConstants[24]]) ? 1 : 0)) {
			returnString = decodedStrings[intConstants[25]];
			"".length();
			if (null != null) {
				return null;
			}
		} else if (toBoolean(category.equalsIgnoreCase(decodedStrings[intConstants[26]]) ? 1 : 0)) {
			returnString = decodedStrings[intConstants[27]];
			"".length();
			if (null != null) {
				return null;
			}
		} else if (toBoolean(category.equalsIgnoreCase(decodedStrings[intConstants[28]]) ? 1 : 0)) {
			returnString = decodedStrings[intConstants[29]];
			"".length();
			if ((80 + 147 - 155 + 91 ^ 8 + 69 - 68 + 158) <= "  ".length()) {
				return null;
			}
		} else if (toBoolean(category.equalsIgnoreCase(decodedStrings[intConstants[30]]) ? 1 : 0)) {
			returnString = decodedStrings[intConstants[31]];
			"".length();
			if ("  ".length() == 0) {
				return null;
			}
		} else if (toBoolean(category.equalsIgnoreCase(decodedStrings[intConstants[32]]) ? 1 : 0)) {
			returnString = decodedStrings[intConstants[33]];
			"".length();
			if ((0x81 ^ 0x85) <= ((9 ^ 0x44) & ~(0xC7 ^ 0x8A))) {
				return null;
			}
		} else if (toBoolean(category.equalsIgnoreCase(decodedStrings[intConstants[34]]) ? 1 : 0)) {
			returnString = decodedStrings[intConstants[35]];
			"".length();
			if (((0x78 ^ 0x19 ^ (0xCA ^ 0x83)) & (0x23 ^ 0x7A ^ (0xCF ^ 0xBE) ^ -" ".length())) != 0) {
				return null;
			}
		} else if (toBoolean(category.equalsIgnoreCase(decodedStrings[intConstants[36]]) ? 1 : 0)) {
			returnString = decodedStrings[intConstants[37]];
			"".length();
			if ((0x2A ^ 0x2E) <= 0) {
				return null;
			}
		} else if (toBoolean(category.equalsIgnoreCase(decodedStrings[intConstants[38]]) ? 1 : 0)) {
			returnString = decodedStrings[intConstants[39]];
			"".length();
			if (-" ".length() > "  ".length()) {
				return null;
			}
		} else if (toBoolean(category.equalsIgnoreCase(decodedStrings[intConstants[40]]) ? 1 : 0)) {
			returnString = decodedStrings[intConstants[41]];
			"".length();
			if (((0x3D ^ 0x60 ^ (0x7E ^ 0x66)) & (82 + 58 - 120 + 109 ^ 167 + 143 - 307 + 193 ^ -" ".length()))
					> "  ".length()) {
				return null;
			}
		} else if (toBoolean(category.equalsIgnoreCase(decodedStrings[intConstants[42]]) ? 1 : 0)) {
			returnString = decodedStrings[intConstants[43]];
			"".length();
			if ("   ".length() <= ((0xD ^ 0x4C) & ~(0x44 ^ 5))) {
				return null;
			}
		} else if (toBoolean(category.equalsIgnoreCase(decodedStrings[intConstants[44]]) ? 1 : 0)) {
			returnString = decodedStrings[intConstants[45]];
			"".length();
			if (((0x75 ^ 0x19 ^ (0x78 ^ 0x47)) & (189 + 6 - 140 + 139 ^ 43 + 93 - 33 + 42 ^ -" ".length()))
					!= ((0xBF ^ 0x97 ^ (0x7D ^ 0x76)) & (60 + 62 - -5 + 20 ^ 29 + 50 - -28 + 69 ^ -" ".length()))) {
				return null;
			}
		} else if (toBoolean(category.equalsIgnoreCase(decodedStrings[intConstants[46]]) ? 1 : 0)) {
			returnString = decodedStrings[intConstants[47]];
			"".length();
			if (null != null) {
				return null;
			}
		} else {
			// Reached only when no earlier name matched, so entry 48 acts as the default result.
			returnString = decodedStrings[intConstants[48]];
		}

		return returnString;
	}

	/**
	 * Turns the 1 or 0 built from each equalsIgnoreCase result back into a boolean for the if
	 * tests in getColor.
	 */
	private static boolean toBoolean(int n) {
		return n != 0;
	}
	/**
	 * Loop bound test used by xorDecode's character loop.
	 */
	private static boolean isLessThan(int n, int n2) {
		return n < n2;
	}

	/**
	 * Each expression reduces to its slot's own index. Java binds + tighter than ^ and & tighter
	 * than ^, which the arithmetic depends on.
	 */
	private static void initIntConstants() {

		intConstants = new int[50];
		// Worked value: 0x32 ^ 0x6D = 0x5F, and 3 ^ 0x5F = 92; the right side is 225 ^ 189 = 92,
		// XORed with -1 to give ~92; 92 & ~92 = 0.
		intConstants[0] = ("   ".length() ^ (0x32 ^ 0x6D)) & (211 + 94 - 86 + 6 ^ 50 + 177 - 168 + 130 ^ -" ".length());
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = 0 ^ 0x7B ^ 64 + 91 - 112 + 84;
		intConstants[5] = 0x1B ^ 0x1E;
		intConstants[6] = " ".length() ^ (0x2F ^ 0x28);
		intConstants[7] = 144 + 181 - 293 + 167 ^ 78 + 4 - -59 + 51;
		intConstants[8] = 157 + 48 - 54 + 53 ^ 140 + 50 - 106 + 112;
		intConstants[9] = 0xA6 ^ 0xAF;
		intConstants[10] = 0xFD ^ 0xC5 ^ (0x36 ^ 4);
		// The & is evaluated before the ^: 0x5B & ~0x5B is 0, leaving 0x64 ^ 0x6F = 11.
		intConstants[11] = 0x64 ^ 0x6F ^ (0x4C ^ 0x17) & ~(0xF ^ 0x54);
		intConstants[12] = 0xF ^ 0x3A ^ (0x5B ^ 0x62);
		intConstants[13] = 0xBC ^ 0x9A ^ (0x53 ^ 0x78);
		intConstants[14] = 0x54 ^ 4 ^ (0x17 ^ 0x49);
		intConstants[15] = 0x82 ^ 0x8D;
		intConstants[16] = 0x2A ^ 0x3A;
		intConstants[17] = 0xD7 ^ 0xC6;
		intConstants[18] = 0x1E ^ 0xC;
		intConstants[19] = 0x2B ^ 0x38;
		intConstants[20] = 0x34 ^ 0x20;
		intConstants[21] = 0x77 ^ 0x35 ^ (0x17 ^ 0x40);
		intConstants[22] = 0x57 ^ 0x23 ^ (0xF0 ^ 0x92);
		intConstants[23] = 119 + 127 - 244 + 135 ^ 51 + 7 - -24 + 76;
		intConstants[24] = 0x4C ^ 0x54;
		intConstants[25] = 0x10 ^ 0x57 ^ (0xFA ^ 0xA4);
		intConstants[26] = 168 + 50 - 107 + 72 ^ 30 + 145 - 50 + 48;
		intConstants[27] = 34 + 18 - 47 + 142 ^ 121 + 64 - 136 + 87;
		intConstants[28] = 0x30 ^ 0x2C;
		intConstants[29] = 0x6F ^ 0x56 ^ (0xB ^ 0x2F);
		intConstants[30] = 0xBB ^ 0xA5;
		intConstants[31] = 0xB5 ^ 0xAA;
		intConstants[32] = 0x8D ^ 0xAD;
		intConstants[33] = 0x49 ^ 0x3B ^ (0xD4 ^ 0x87);
		intConstants[34] = 0xB5 ^ 0x97;
		intConstants[35] = 0x7E ^ 0x5D;
		intConstants[36] = 71 + 8 - -25 + 39 ^ 153 + 131 - 198 + 85;
		intConstants[37] = 0xFD ^ 0xB5 ^ (0x2D ^ 0x40);
		intConstants[38] = 134 + 23 - 145 + 133 ^ 19 + 2 - -57 + 105;
		intConstants[39] = 0x7B ^ 0x5C;
		intConstants[40] = 0x3C ^ 0x14;
		intConstants[41] = 95 + 28 - 106 + 165 ^ 14 + 70 - -66 + 9;
		intConstants[42] = 77 + 51 - 125 + 186 ^ 14 + 126 - 36 + 47;
		intConstants[43] = "  ".length() ^ (0x3B ^ 0x12);
		intConstants[44] = 14 + 59 - 59 + 142 ^ 14 + 88 - -41 + 33;
		intConstants[45] = 0x34 ^ 0x19;
		intConstants[46] = 0x2B ^ 0x5D ^ (0xDD ^ 0x85);
		intConstants[47] = 0x2E ^ 0x1;
		intConstants[48] = 0x7A ^ 0x56 ^ (0x8D ^ 0x91);
		// Equals 49 (0x21 ^ 0x10 = 0x31); initDecodedStrings uses it as the string table's length.
		intConstants[49] = 0x21 ^ 0x10;
	}

	/**
	 * Must run after the static initializer; it copies decodedStrings[0] through
	 * decodedStrings[15] into a new list, in index order, so list position i holds table entry i.
	 */
	public static void initColors() {

		colors = new ArrayList<>();
		colors.add(decodedStrings[intConstants[0]]);
		"".length();
		colors.add(decodedStrings[intConstants[1]]);
		"".length();
		colors.add(decodedStrings[intConstants[2]]);
		"".length();
		colors.add(decodedStrings[intConstants[3]]);
		"".length();
		colors.add(decodedStrings[intConstants[4]]);
		"".length();
		colors.add(decodedStrings[intConstants[5]]);
		"".length();
		colors.add(decodedStrings[intConstants[6]]);
		"".length();
		colors.add(decodedStrings[intConstants[7]]);
		"".length();
		colors.add(decodedStrings[intConstants[8]]);
		"".length();
		colors.add(decodedStrings[intConstants[9]]);
		"".length();
		colors.add(decodedStrings[intConstants[10]]);
		"".length();
		colors.add(decodedStrings[intConstants[11]]);
		"".length();
		colors.add(decodedStrings[intConstants[12]]);
		"".length();
		colors.add(decodedStrings[intConstants[13]]);
		"".length();
		colors.add(decodedStrings[intConstants[14]]);
		"".length();
		colors.add(decodedStrings[intConstants[15]]);
		"".length();
	}

	/**
	 * Sizes the table from intConstants[49] and fills slots 0 to 48 in order; a slot stays null
	 * when its helper catches a failure.
	 */
	private static void initDecodedStrings() {

		decodedStrings = new String[intConstants[49]];
		decodedStrings[intConstants[0]] = xorDecode("", "");
		decodedStrings[intConstants[1]] = desDecrypt("", "");
		decodedStrings[intConstants[2]] = aesDecrypt("", "");
		decodedStrings[intConstants[3]] = aesDecrypt("", "");
		decodedStrings[intConstants[4]] = aesDecrypt("", "");
		decodedStrings[intConstants[5]] = desDecrypt("", "");
		decodedStrings[intConstants[6]] = aesDecrypt("", "");
		decodedStrings[intConstants[7]] = aesDecrypt("", "");
		decodedStrings[intConstants[8]] = aesDecrypt("", "");
		decodedStrings[intConstants[9]] = desDecrypt("", "");
		decodedStrings[intConstants[10]] = xorDecode("", "");
		decodedStrings[intConstants[11]] = aesDecrypt("", "");
		decodedStrings[intConstants[12]] = desDecrypt("", "");
		decodedStrings[intConstants[13]] = desDecrypt("", "");
		decodedStrings[intConstants[14]] = aesDecrypt("", "");
		decodedStrings[intConstants[15]] = aesDecrypt("", "");
		decodedStrings[intConstants[16]] = desDecrypt("", "");
		decodedStrings[intConstants[17]] = xorDecode("", "");
		decodedStrings[intConstants[18]] = desDecrypt("", "");
		decodedStrings[intConstants[19]] = desDecrypt("", "");
		decodedStrings[intConstants[20]] = desDecrypt("", "");
		decodedStrings[intConstants[21]] = desDecrypt("", "");
		decodedStrings[intConstants[22]] = desDecrypt("", "");
		decodedStrings[intConstants[23]] = xorDecode("", "");
		decodedStrings[intConstants[24]] = xorDecode("", "");
		decodedStrings[intConstants[25]] = aesDecrypt("", "");
		decodedStrings[intConstants[26]] = desDecrypt("", "");
		decodedStrings[intConstants[27]] = desDecrypt("", "");
		decodedStrings[intConstants[28]] = xorDecode("", "");
		decodedStrings[intConstants[29]] = aesDecrypt("", "");
		decodedStrings[intConstants[30]] = xorDecode("", "");
		decodedStrings[intConstants[31]] = xorDecode("", "");
		decodedStrings[intConstants[32]] = desDecrypt("", "");
		decodedStrings[intConstants[33]] = xorDecode("", "");
		decodedStrings[intConstants[34]] = xorDecode("", "");
		decodedStrings[intConstants[35]] = aesDecrypt("", "");
		decodedStrings[intConstants[36]] = xorDecode("", "");
		decodedStrings[intConstants[37]] = desDecrypt("", "");
		decodedStrings[intConstants[38]] = aesDecrypt("", "");
		decodedStrings[intConstants[39]] = desDecrypt("", "");
		decodedStrings[intConstants[40]] = xorDecode("", "");
		decodedStrings[intConstants[41]] = desDecrypt("", "");
		decodedStrings[intConstants[42]] = xorDecode("", "");
		decodedStrings[intConstants[43]] = desDecrypt("", "");
		decodedStrings[intConstants[44]] = xorDecode("", "");
		decodedStrings[intConstants[45]] = aesDecrypt("", "");
		decodedStrings[intConstants[46]] = aesDecrypt("", "");
		decodedStrings[intConstants[47]] = aesDecrypt("", "");
		decodedStrings[intConstants[48]] = aesDecrypt("", "");
	}

	/**
	 * Base64-decodes the input, reads the bytes as UTF-8, and XORs each resulting char with the
	 * key's chars in a repeating cycle.
	 */
	private static String xorDecode(String encoded, String keyText) {
		final String decoded = encoded = new String(Base64.getDecoder().decode
				(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = keyText.toCharArray();
		int keyIndex = ColorTextUtils.intConstants[0];
		// The length is taken from the decoded text rather than the Base64 input, since XOR works
		// on the decoded characters.
		for (int length = (encoded = decoded).toCharArray().length, i = ColorTextUtils.intConstants[0]; isLessThan(i, length); ++i) {
			// The key index wraps with %, so for a two-char key the third char (index 2) is XORed
			// with key char 0, since 2 % 2 = 0.
			sb.append((char)(encoded.charAt(i) ^ charArray[keyIndex % charArray.length]));
			"".length();
			++keyIndex;
			"".length();
			if (-" ".length() > -" ".length()) {
				return null;
			}
		}
		return String.valueOf(sb);
	}

	private static String aesDecrypt(String encrypted, String keyText) {
		try {
			// The key bytes are a MessageDigest hash of the key text's UTF-8 bytes, so key texts
			// of any length give a key of the digest's fixed size.
			final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)),"");
			final Cipher instance = Cipher.getInstance("");
			// Mode value 2 equals Cipher.DECRYPT_MODE, so the cipher decrypts the Base64-decoded
			// bytes, which are then read back as UTF-8.
			instance.init(ColorTextUtils.intConstants[2], key);
			final String input = encrypted;
			return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			// Every failure, from digest lookup through padding errors, is swallowed here, and the
			// method returns null, which initDecodedStrings stores as that table entry.
			ex.printStackTrace();
		}
		return null;
	}

	private static String desDecrypt(String encrypted, String keyText) {
		try {
			// DES takes an 8-byte key, so the digest is cut to its first 8 bytes with
			// Arrays.copyOf before the key spec is built.
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)),8), "DES");
			// Uses the same decrypt mode and Base64/UTF-8 handling as aesDecrypt; only the key
			// size and cipher differ.
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(ColorTextUtils.intConstants[2], key);
			final String input = encrypted;
			return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			// As in aesDecrypt, a failure prints its stack trace and yields null rather than
			// propagating.
			ex.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Stays null until initColors runs; the static initializer does not call initColors.
	 */
	public static ArrayList<String> colors;
	
	static {
		// Runs first because initDecodedStrings sizes and indexes the string table through
		// intConstants, and the decoding helpers read intConstants[0] and intConstants[2].
		initIntConstants();
		initDecodedStrings();
		
	}
}
