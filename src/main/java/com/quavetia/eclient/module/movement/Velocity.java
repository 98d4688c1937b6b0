package com.quavetia.eclient.module.movement;

import com.quavetia.eclient.event.EventTarget;
import com.quavetia.eclient.event.events.EntityEvent;
import com.quavetia.eclient.event.events.EventReceivePacket;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.server.SPacketEntityVelocity;
import net.minecraft.network.play.server.SPacketExplosion;

public class Velocity extends Module {
	private static String[] decodedStrings;
	private final Value<Float> horizontal = register(new Value<Float>(decodedStrings[2], this, Float.valueOf((0.0F)), Float.valueOf((0.0F)), Float.valueOf((100.0F))));
	private final Value<Float> vertical = register(new Value<Float>(decodedStrings[3], this, Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(100.0F)));
	private static int[] constants;

	private static boolean isSame(Object o, Object o1) {
		return o == o1;
	}

	private static void initIntConstants() {
		constants = new int[6];
		constants[0] = (0x36 ^ 2 ^ (0x62 ^ 0x12)) & (0x97 ^ 0x8d ^ (0xd8 ^ 0x86) ^ -" ".length());
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = "   ".length();
		constants[4] = 133 + 34 - 38 + 66 ^ 47 + 34 - -83 + 35;
		constants[5] = 0xb8 ^ 0xb0;
	}

	@EventTarget
	public void onEntityCollision(EntityEvent.EntityCollision event) {
		if (isSame(event.getEntity(), mc.field_71439_g)) {
			if ((isZero(compareFloats(this.horizontal.getValue().floatValue(), 0.0F)))
					&& (isZero(compareFloats(this.vertical.getValue().floatValue(), 0.0F)))) {
				event.setCancelled(constants[1] != 0);
				return;
			}
			event.setX(-event.getX() * this.horizontal.getValue().floatValue());

			event.setY(0.0D);

			event.setZ(-event.getZ() * this.horizontal.getValue().floatValue());
		}
	}

	private static String xorDecode(String input, String key) {
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[0];
		char[] cs = input.toCharArray();
		int length = cs.length;
		int i = constants[0];
		while (isLessThan(i, length)) {
			char c = cs[i];
			sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			 "".length();
			keyIndex++;
			i++;
			 "".length();
			if ((-(3 + 78 - 50 + 105 ^ 13 + 34 - -19 + 75) >= 0)) {
				return null;
			}
		}
		return String.valueOf(sb);
	}

	private static boolean isLessThan(int i, int i1) {
		return i < i1;
	}

	private static int compareFloats(float f, float f1) {
		return f > f1 ? 1 : f == f1 ? 0 : -1;
	}

	private static String decryptAes(String encoded, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	@EventTarget
	public void onPacket(EventReceivePacket event) {
		if (isNull(mc.field_71439_g)) {
			return;
		}
		if (isNonZero(event.getPacket() instanceof SPacketEntityVelocity ? 1 : 0)) {
			SPacketEntityVelocity packet = (SPacketEntityVelocity) event.getPacket();
			if ((intsEqual(packet.func_149412_c(), mc.field_71439_g.field_145783_c))) {
				if ((isZero(compareFloatsChecked(this.horizontal.getValue().floatValue(), 0.0F)))
						&& (isZero(compareFloatsChecked(this.vertical.getValue().floatValue(), 0.0F)))) {
					event.setCancelled(constants[1] != 0);
				}
				packet.field_149415_b = ((int) (packet.field_149415_b * this.horizontal.getValue().floatValue()));

				packet.field_149416_c = ((int) (packet.field_149416_c * this.vertical.getValue().floatValue()));

				packet.field_149414_d = ((int) (packet.field_149414_d * this.horizontal.getValue().floatValue()));
			}
			 "".length();
			if ((-" ".length() >= 0)) {
				return;
			}
		} else if (isNonZero(event.getPacket() instanceof SPacketExplosion ? 1 : 0)) {
			if ((isZero(compareFloatsChecked(this.horizontal.getValue().floatValue(), 0.0F)))
					&& (isZero(compareFloatsChecked(this.vertical.getValue().floatValue(), 0.0F)))) {
				event.setCancelled(constants[1] != 0);
			}
			SPacketExplosion explosion = (SPacketExplosion) event.getPacket();
			explosion.field_149152_f *= this.horizontal.getValue().floatValue();
			explosion.field_149153_g *= this.vertical.getValue().floatValue();
			explosion.field_149159_h *= this.horizontal.getValue().floatValue();
		}
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	public Velocity() {
		super(decodedStrings[constants[0]], decodedStrings[constants[1]], constants[0], Category.MOVEMENT,
				constants[1] != 0);
	}

	private static int compareFloatsChecked(float f, float f1) {
		return f > f1 ? 1 : f == f1 ? 0 : -1;
	}

	private static boolean intsEqual(int i, int i1) {
		return i == i1;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static String decryptDes(String encoded, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
							constants[5]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void initStrings() {
		decodedStrings = new String[constants[4]];
		decodedStrings[constants[0]] = xorDecode("", "");
		decodedStrings[constants[1]] = xorDecode("", "");
		decodedStrings[constants[2]] = decryptAes("", "");
		decodedStrings[constants[3]] = decryptDes("", "");
	}

	static {
		initIntConstants();
		initStrings();
	}
}
