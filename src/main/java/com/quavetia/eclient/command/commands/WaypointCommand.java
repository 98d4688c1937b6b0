package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.module.render.Waypoints;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.math.BlockPos;

public class WaypointCommand extends Command {

	public WaypointCommand() {
		super(messages[0], messages[1], new String[] {messages[2], messages[3]});
	}

	@Override
	public void execute(String[] args) {
		if (args.length < 2) {
			sendChatMessage(messages[4]);
			return;
		}

		if (args[1].equalsIgnoreCase(messages[5])) {
			if (args.length < 3) {
				sendChatMessage(messages[6]);
				return;
			} else if (args.length < 6) {
				sendChatMessage(messages[7]);
				return;
			}

			int x = (int) Double.parseDouble(args[3]);
			int y = (int) Double.parseDouble(args[4]);
			int z = (int) Double.parseDouble(args[5]);

			Waypoints.WAYPOINTS.add(new Waypoints.Waypoint(UUID.randomUUID(), args[2], new BlockPos(x, y, z), mc.field_71439_g.func_174813_aQ(), mc.field_71439_g.field_71093_bK));
			sendChatMessage(messages[8]+args[2]);
		} else if (args[1].equalsIgnoreCase(messages[9])) {
			if (args.length < 3) {
				sendChatMessage(messages[10]);
				return;
			}

			Waypoints.WAYPOINTS.removeIf(wp -> wp.getName().equalsIgnoreCase(args[2]));
			sendChatMessage(messages[11]+args[2]);
		}
	}

	private static String[] messages;
	private static int[] constants = new int[13];

	static {
		initConstants();
		initMessages();
	}

	// Chat and command strings are stored encoded and decoded at class load.
	private static void initMessages() {
		messages = new String[constants[12]];
		messages['\u0000' ^ constants[0]] = decryptDes("", "");
		messages['\u0000' ^ constants[1]] = xorDecode("", "");
		messages['\u0000' ^ constants[2]] = decryptAes("", "");
		messages['\u0000' ^ constants[3]] = decryptAes("", "");
		messages['\u0000' ^ constants[4]] = xorDecode("", "");
		messages['\u0000' ^ constants[5]] = xorDecode("", "");
		messages['\u0000' ^ constants[6]] = xorDecode("",
				"");
		messages['\u0000' ^ constants[7]] = xorDecode("",
				"");
		messages['\u0000' ^ constants[8]] = xorDecode("", "");
		messages['\u0000' ^ constants[9]] = decryptDes("", "");
		messages['\u0000' ^ constants[10]] = decryptDes("", "");
		messages['\u0000' ^ constants[11]] = xorDecode("", "");
	}

	private static void initConstants() {
		constants['\u0000' ^ 0x0] = 0;
		constants['\u0000' ^ (1 << 0)] = 1 & (1 << 1 | 1 << 0 | 1 << 2) << 0;
		constants['\u0000' ^ (1 << 1)] = 2;
		constants['\u0000' ^ (1 << 0 | 1 << 1)] = 3;
		constants['\u0000' ^ 0x4] = 4;
		constants['\u0000' ^ 0x5] = 5;
		constants['\u0000' ^ 0x6] = 6;
		constants['\u0000' ^ 0x7] = 7;
		constants['\u0000' ^ 0x8] = 8;
		constants['\u0000' ^ 0x9] = 9;
		constants['\u0000' ^ 0xA] = 10;
		constants['\u0000' ^ 0xB] = 11;
		constants['\u0000' ^ 0xC] = 12;
	}

	private static String decryptAes(String string, String string2) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("");
			byte[] stringBytes = messageDigest.digest(string2.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec secretKey = new SecretKeySpec(stringBytes, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants['\u0000' ^ 0x2], secretKey);
			String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			return decrypted;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Base64-decodes the input and XORs it with the repeating key.
	private static String xorDecode(String string, String string2) {
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] cArray = string2.toCharArray();
		int n = constants['\u0000' ^ 0x0];
		char[] cArray2 = string.toCharArray();
		int n2 = cArray2.length;
		int n3 = constants[0 ^ 0];
		while (isSubSmaller(n3, n2)) {
			char c = cArray2[n3];
			stringBuilder.append((char) (c ^ cArray[n % cArray.length]));
			++n;
			++n3;
		}
		return String.valueOf(stringBuilder);
	}

	private static boolean isSubSmaller(int n, int n2) {
		return n < n2;
	}

	private static String decryptDes(String string, String string2) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("");
			byte[] stringBytes = messageDigest.digest(string2.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(stringBytes, constants[8]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants['\u0000' ^ 0x2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
