/*
 * Module that forces field_74333_Y on mc.field_71474_y to 1000.0F while it is enabled and puts
 * back the earlier value when it is disabled. onEnable saves the current value in oldBrightness
 * before overwriting it. onUpdate writes 1000.0F again whenever the value has changed, so the
 * override holds against outside edits until onDisable.
 */
package com.quavetia.eclient.module.render;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FullBright extends Module
{
	public FullBright()
	{
		super(stringTable[intConstants[0]], stringTable[intConstants[1]], intConstants[0], Category.RENDER, intConstants[1] != 0);
	}

	/**
	 * Holds the value from before enabling; it is only meaningful after onEnable, and onDisable
	 * writes it back unchanged.
	 */
	float oldBrightness;
	
	@Override
	public void onEnable()
	{
		this.oldBrightness = this.mc.field_71474_y.field_74333_Y;
		this.mc.field_71474_y.field_74333_Y = 1000.0F;
	}

	@Override
	public void onDisable()
	{
		this.mc.field_71474_y.field_74333_Y = this.oldBrightness;
	}

	@Override
	public void onUpdate()
	{
		// compareFloats is nonzero for greater and smaller values, and also for NaN, because both
		// tests fail and it returns -1. So any value other than exactly 1000.0F is replaced.
		if (isNonZero(compareFloats(this.mc.field_71474_y.field_74333_Y, 1000.0F)))
		{
			this.mc.field_71474_y.field_74333_Y = 1000.0F;
		}
	}
	
	private static int compareFloats(float a, float b) {
		return a > b ? 1 : (a == b ? 0 : -1);
	}
	private static boolean isNonZero(int value) {
		return value != 0;
	}
	private static boolean isLessThan(int n, int n2) {
		return n < n2;
	}
	
	private static void initStringTable()
	{
		stringTable = new String[intConstants[2]];
		stringTable[intConstants[0]] = decryptXor("", "");
		stringTable[intConstants[1]] = decryptDefaultCipher("", "");
	}
	
	private static void initIntConstants()
	{
		intConstants = new int[3];
		intConstants[0] = 0;
		intConstants[1] = 1;
		// The double bitwise negation leaves 2. That gives stringTable two slots and makes
		// decryptDefaultCipher pass 2, Cipher.DECRYPT_MODE, to init.
		intConstants[2] = (~(~2));
	}
	
	private static int[] intConstants;
	private static String[] stringTable;
	
	static
	{
		// The constants come first because the string decoders index with them.
		initIntConstants();
		initStringTable();
	}
	private static String decryptXor(String s, String k) {
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder ret = new StringBuilder();
		char[] ck = k.toCharArray();
		int i = intConstants[0];
		for (char c : s.toCharArray()) {
			ret.append((char) (c ^ (int) ck[i % ck.length]));
			i++;
		}
		return String.valueOf(ret);
	}
	
	private static String decryptDefaultCipher(String message, String keyString)
	{
		try
		{
			MessageDigest sha;
			sha = MessageDigest.getInstance("");
			byte[] key = keyString.getBytes(StandardCharsets.UTF_8);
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
}
