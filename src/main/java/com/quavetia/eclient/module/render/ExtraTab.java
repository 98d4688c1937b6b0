/*
 * Render module that colors player names for a player list: a friend's name is wrapped in the
 * color chosen by the color setting, an enemy's name in the color chosen by ecolor, and other
 * names pass through unchanged. The static block fills intConstants and then stringTable before
 * any constructor runs. Every label, default and format piece is read from stringTable by index.
 * The constructor stores itself in INSTANCE, which the static getPlayerName reads, so an ExtraTab
 * must be built before that method is called.
 */
package com.quavetia.eclient.module.render;

import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.enemy.Enemies;
import com.quavetia.eclient.friend.Friends;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;
import com.quavetia.eclient.util.ColorTextUtils;

import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.scoreboard.ScorePlayerTeam;

public class ExtraTab extends Module
{
	public ExtraTab()
	{
		// The last argument compares intConstants[1], which is 1, against zero, so it passes true.
		super(stringTable[intConstants[0]], stringTable[intConstants[1]], intConstants[0], Category.RENDER, intConstants[1] != 0);
		this.color = this.register(new Value<String>(stringTable[intConstants[5]], this, stringTable[intConstants[6]], ColorTextUtils.colors));
		this.ecolor = this.register(new Value<String>(stringTable[intConstants[7]], this, stringTable[intConstants[8]], ColorTextUtils.colors));
		// getPlayerName reads both color settings through this field; calling it before any
		// ExtraTab exists dereferences null.
		ExtraTab.INSTANCE = this;
	}
	
	public final Value<String> color;
	public final Value<String> ecolor;
	public static ExtraTab INSTANCE;
	
	/**
	 * Field initializers run after super returns but before the rest of the constructor body, so
	 * tabSize is registered before color and ecolor. Its numeric arguments are 80, 1 and 1000, in
	 * that order.
	 */
	public final Value<Integer> tabSize = this.register(new Value<Integer>(stringTable[intConstants[2]],
			this, intConstants[3], intConstants[1], intConstants[4]));

	public static String getPlayerName(NetworkPlayerInfo networkPlayerInfoIn) {
		// Uses the value from func_178854_k, rendered by func_150254_d, when it is not null;
		// otherwise it falls back to func_96667_a over func_178850_i and the name from
		// func_178845_a.
		String displayName = isNotNull(networkPlayerInfoIn.func_178854_k())
				? networkPlayerInfoIn.func_178854_k()
						.func_150254_d()
				: ScorePlayerTeam.func_96667_a(networkPlayerInfoIn.func_178850_i(),
						networkPlayerInfoIn.func_178845_a()
								.getName());
		// Friends are tested first, so a name listed as both friend and enemy gets the friend
		// color.
		if (isNonZero(Friends.isFriend(displayName) ? 1 : 0)) {
			// The format is stringTable[7], then the chosen color code with its first character
			// dropped by substring(1), then stringTable[8]; String.format fills it with
			// SECTIONSIGN() and the name.
			String format = new StringBuilder().append(stringTable[intConstants[9]])
					.append(ColorTextUtils.getColor(INSTANCE.color.getValue()).substring(intConstants[1]))
					.append(stringTable[intConstants[10]])
					.toString();
			displayName = String.format(
					format, new Object[] { Command.SECTIONSIGN(),
							displayName });
		} else if (isNonZero(Enemies.isEnemy(displayName) ? 1 : 0)) {
			// Built the same way as the friend branch, but from stringTable[9], the ecolor setting
			// and stringTable[10].
			String format = new StringBuilder().append(stringTable[intConstants[11]])
					.append(ColorTextUtils.getColor(INSTANCE.ecolor.getValue()).substring(intConstants[1]))
					.append(stringTable[intConstants[12]])
					.toString();
			displayName = String.format(
					format, new Object[] { Command.SECTIONSIGN(),
							displayName });
		}
		return displayName;
	}
	
	private static String decryptXor(String s, String k) {
		// Base64-decodes the input and reads the bytes as UTF-8, then XORs it character by
		// character.
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder ret = new StringBuilder();
		char[] ck = k.toCharArray();
		int i = intConstants[0];
		for (char c : s.toCharArray()) {
			// The key repeats cyclically: with a three-character key, the fifth character (i = 4)
			// is XORed with ck[1].
			ret.append((char) (c ^ (int) ck[i % ck.length]));
			i++;
		}
		return String.valueOf(ret);
	}
	
	private static String decryptDes(String message, String keyString)
	{
		try
		{
			MessageDigest sha;
			sha = MessageDigest.getInstance("");
			byte[] key = keyString.getBytes(StandardCharsets.UTF_8);
			// Arrays.copyOf cuts the digest to intConstants[10], which is 8 bytes, the key length
			// DES takes, or pads it with zeros if it is shorter.
			key = Arrays.copyOf(sha.digest(key), intConstants[10]);
	    	SecretKeySpec secretKey = new SecretKeySpec(key, "DES");
	    	Cipher cipher = Cipher.getInstance("DES");
	    	// intConstants[2] is 2, the value of Cipher.DECRYPT_MODE, so the cipher decrypts.
	    	cipher.init(intConstants[2], secretKey);
	    	return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			// Any failure, from the digest lookup to the final padding check, is printed and the
			// method returns null, so a table slot can end up null.
			e.printStackTrace();
		}
		return null;
	}
	
	private static String decryptDefaultCipher(String message, String keyString)
	{
		try
		{
			MessageDigest sha;
			sha = MessageDigest.getInstance("");
			byte[] key = keyString.getBytes(StandardCharsets.UTF_8);
			// Unlike decryptDes, the whole digest is used as the key, with no truncation.
			key = sha.digest(key);
	    	SecretKeySpec secretKey = new SecretKeySpec(key, "");
	    	Cipher cipher = Cipher.getInstance("");
	    	cipher.init(intConstants[2], secretKey);
	    	return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	private static boolean isNotNull(Object value) {
		return value != null;
	}
	
	private static boolean isNonZero(int value) {
		return value != 0;
	}
	private static boolean isLessThan(int n, int n2) {
		return n < n2;
	}
	
	private static void initStringTable()
	{
		// Eleven slots, indices 0 through 10, each filled below by one of the three decoders.
		stringTable = new String[intConstants[13]];
		stringTable[intConstants[0]] = decryptDes("", "");
		stringTable[intConstants[1]] = decryptXor("", "");
		stringTable[intConstants[2]] = decryptXor("", "");
		stringTable[intConstants[5]] = decryptDes("", "");
		stringTable[intConstants[6]] = decryptDefaultCipher("", "");
		stringTable[intConstants[7]] = decryptDes("", "");
		stringTable[intConstants[8]] = decryptDefaultCipher("", "");
		stringTable[intConstants[9]] = decryptDefaultCipher("", "");
		stringTable[intConstants[10]] = decryptXor("", "");
		stringTable[intConstants[11]] = decryptDes("" ,"");
		stringTable[intConstants[12]] = decryptDefaultCipher("", "");
	}
	
	private static void initIntConstants()
	{
		intConstants = new int[14];
		intConstants[0] = 0;
		intConstants[1] = 1;
		intConstants[2] = 2;
		intConstants[3] = 80;
		intConstants[4] = 1000;
		intConstants[5] = 3;
		intConstants[6] = 4;
		intConstants[7] = 5;
		intConstants[8] = 6;
		intConstants[9] = 7;
		intConstants[10] = 8;
		intConstants[11] = 9;
		intConstants[12] = 10;
		intConstants[13] = 11;
	}
	
	private static int[] intConstants;
	private static String[] stringTable;
	
	static
	{
		// intConstants must be filled first, because initStringTable indexes with it and the
		// decoders read it for the start index, key length and cipher mode.
		initIntConstants();
		initStringTable();
	}
}
