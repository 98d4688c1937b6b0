/*
 * Module that, on each render, draws an opaque color over the area from the origin to
 * mc.field_71443_c by mc.field_71440_d, and mutes the MASTER sound category while it is enabled.
 * onEnable stores the MASTER level in masterLevel before setting it to 0.0F. onDisable restores
 * that stored level, so the two calls must come in pairs.
 */
package com.quavetia.eclient.module.render;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.SoundCategory;

public class HellenKeller extends Module
{
	public HellenKeller()
	{
		super(stringTable[intConstants[0]], stringTable[intConstants[1]], intConstants[0], Category.RENDER, intConstants[1] != 0);
	}
	
	/**
	 * Holds the MASTER level from before enabling; it is only meaningful after onEnable.
	 */
	float masterLevel;

	@Override
	public void onRender()
	{
		GlStateManager.func_179094_E();
		// The call sits between GlStateManager's func_179094_E and func_179121_F. The Color uses
		// intConstants[0] for red, green and blue and 255 for alpha, which is fully opaque.
		Gui.func_73734_a(intConstants[0], intConstants[0], this.mc.field_71443_c, this.mc.field_71440_d, new Color(intConstants[0], intConstants[0], intConstants[0], intConstants[2]).getRGB());
		GlStateManager.func_179121_F();
	}

	@Override
	public void onEnable()
	{
		this.masterLevel = this.mc.field_71474_y.func_186711_a(SoundCategory.MASTER);
		this.mc.field_71474_y.func_186712_a(SoundCategory.MASTER, 0.0F);
	}

	@Override
	public void onDisable()
	{
		this.mc.field_71474_y.func_186712_a(SoundCategory.MASTER, this.masterLevel);
	}
	
	private static void initIntConstants()
	{
		intConstants = new int[5];
		// Computed with XOR and AND when the class loads. The same value serves as the first table
		// index, the rectangle origin and each color component.
		intConstants[0] = ((242 ^ 145) ^ (164 ^ 222)) & ((62 ^ 33) ^ (255 ^ 221) ^ (-1));
		intConstants[1] = 1;
		intConstants[2] = 255;
		intConstants[3] = 2;
		intConstants[4] = 8;
	}
	
	private static void initStringTable()
	{
		// intConstants[3], which is 2, sizes the table and is also passed to cipher.init as
		// Cipher.DECRYPT_MODE.
		stringTable = new String[intConstants[3]];
		stringTable[intConstants[0]] = decryptBlowfish("", "");
		stringTable[intConstants[1]] = decryptDes("", "RolwH");
	}
	
	private static int[] intConstants;
	private static String[] stringTable;

	static
	{
		initIntConstants();
		initStringTable();
	}
	
	private static String decryptDes(String message, String keyString)
	{
		try
		{
			MessageDigest sha;
			sha = MessageDigest.getInstance("");
			byte[] key = keyString.getBytes(StandardCharsets.UTF_8);
			// The digest is cut to intConstants[4], 8 bytes, the key length DES takes.
			key = Arrays.copyOf(sha.digest(key), intConstants[4]);
	    	SecretKeySpec secretKey = new SecretKeySpec(key, "DES");
	    	Cipher cipher = Cipher.getInstance("DES");
	    	cipher.init(intConstants[3], secretKey);
	    	return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			// Failures are printed and null is returned rather than thrown.
			e.printStackTrace();
		}
		return null;
	}
	
	private static String decryptBlowfish(String message, String keyString)
	{
		try
		{
			MessageDigest sha;
			sha = MessageDigest.getInstance("");
			byte[] key = keyString.getBytes(StandardCharsets.UTF_8);
			key = sha.digest(key);
	    	SecretKeySpec secretKey = new SecretKeySpec(key, "Blowfish");
	    	Cipher cipher = Cipher.getInstance("Blowfish");
	    	cipher.init(intConstants[3], secretKey);
	    	return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
