package com.quavetia.eclient.module.player;

import com.quavetia.eclient.event.EventTarget;
import com.quavetia.eclient.event.events.EventReceivePacket;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.init.Blocks;
import net.minecraft.network.play.server.SPacketDisconnect;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

public class AntiVoid extends Module {
	private boolean wasElytraFlying;
	private final Value<Integer> y_level;
	private static String[] decodedStrings;
	private final Value<String> mode;
	public Set<String> ipList;
	public static AntiVoid INSTANCE;
	private static int[] constants;
	int delay;

	private static boolean isLessThan(int i, int i1) {
		return i < i1;
	}

	@Override
	public void onEnable() {
		FMLCommonHandler.instance().bus().register(this);
	}

	private boolean isOverVoid() {
		int overVoid;
		if (isSame(AntiVoid.mc.field_71441_e
				.func_180495_p(new BlockPos(AntiVoid.mc.field_71439_g.field_70165_t, constants[0], AntiVoid.mc.field_71439_g.field_70161_v))
				.func_177230_c(), Blocks.field_150350_a)) {
			overVoid = constants[1];
			 "".length();
			if ((0x33 ^ 0x37) == 0) {
				return ((0x11 ^ 0x48) & ~(0xf ^ 0x56) & 1) != 0;
			}
		} else {
			overVoid = constants[0];
		}
		return (overVoid & 1) != 0;
	}

	private static String decryptDes(String encoded, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
							constants[11]),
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

	private static boolean isGreaterThan(int i, int i1) {
		return i > i1;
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
			if (("  ".length() < -" ".length())) {
				return null;
			}
		}
		return String.valueOf(sb);
	}

	@EventTarget
	public void onPacket(EventReceivePacket event) {
		if (isNonZero(event.getPacket() instanceof SPacketDisconnect ? 1 : 0) && isNonNull(AntiVoid.mc.func_147104_D())
				&& isNonNull(AntiVoid.mc.field_71439_g)) {
			this.ipList.add(AntiVoid.mc.func_147104_D().field_78845_b);
			 "".length();
		}
	}

	private static void initIntConstants() {
		constants = new int[12];
		constants[0] = (0x1f ^ 0x48) & ~(0xfd ^ 0xaa);
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = "   ".length();
		constants[4] = 0xF ^ 0xB;
		constants[5] = 0xf3 ^ 0xc3 ^ (0xaa ^ 0x9f);
		constants[6] = 0x6f ^ 0x69;
		constants[7] = 0x4d ^ 0x5a ^ (0x7e ^ 0xd);
		constants[8] = -(~0x51 & 0x4edb) & (~0x1014 & 0x5f9d);
		constants[9] = 0x74 ^ 0x6b ^ (0x16 ^ 0xe);
		constants[10] = -" ".length();
		constants[11] = 0x66 ^ 0x6E;
	}

	public AntiVoid() {
		super(decodedStrings[constants[0]], decodedStrings[constants[1]], constants[0], Category.PLAYER,
				constants[1] != 0);
		String modeName = decodedStrings[constants[2]];
		String defaultMode = decodedStrings[constants[3]];
		String[] modes = new String[constants[2]];
		modes[constants[0]] = decodedStrings[constants[4]];
		modes[constants[1]] = decodedStrings[constants[5]];
		this.mode = register(new Value<String>(modeName, this, defaultMode, modes));
		this.y_level = register(new Value<Integer>(decodedStrings[constants[6]], this,
				Integer.valueOf(constants[7]), Integer.valueOf(constants[0]), Integer.valueOf(constants[8])));
		this.ipList = new HashSet<String>();
		AntiVoid.INSTANCE = this;
	}

	private static boolean isSame(Object o, Object o1) {
		return o == o1;
	}

	private static boolean notSame(Object o, Object o1) {
		return o != o1;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static void initStrings() {
		decodedStrings = new String[constants[11]];
		decodedStrings[constants[0]] = decryptAes("", "");
		decodedStrings[constants[1]] = decryptDes("", "");
		decodedStrings[constants[2]] = xorDecode("", "");
		decodedStrings[constants[3]] = decryptDes("", "");
		decodedStrings[constants[4]] = decryptAes("", "");
		decodedStrings[constants[5]] = decryptAes("", "");
		decodedStrings[constants[6]] = decryptDes("", "");
		decodedStrings[constants[9]] = xorDecode("", "");
	}

	private static boolean isNonNull(Object o) {
		return o != null;
	}

	private static int compareDoubles(double d, double d1) {
		return d < d1 ? -1 : d == d1 ? 0 : 1;
	}

	private static boolean isNegative(int i) {
		return i < 0;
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

	@Override
	public void onUpdate() {
		if (isNonNull(AntiVoid.mc.field_71439_g) && isNonNull(AntiVoid.mc.field_71441_e)) {
			if (isNonZero(
					this.mode.getValue().equalsIgnoreCase(decodedStrings[constants[9]]) ? 1 : 0)) {
				int overVoid = constants[1];
				int y = (int) AntiVoid.mc.field_71439_g.field_70163_u;
				while (isGreaterThan(y, constants[10])) {
					if (!notSame(AntiVoid.mc.field_71441_e
							.func_180495_p(new BlockPos(AntiVoid.mc.field_71439_g.field_70165_t, y,
									AntiVoid.mc.field_71439_g.field_70161_v))
							.func_177230_c(), Blocks.field_150350_a)) {
						y--;
						 "".length();
						if (null != null) {
							return;
						}
						continue;
					} else {
						overVoid = constants[0];
						 "".length();
						if ((-" ".length() == "   ".length())) {
							return;
						}
						break;
					}
				}
				if (isNegative(compareDoubles(AntiVoid.mc.field_71439_g.field_70163_u,
						this.y_level.getValue().intValue())) && isNonZero(overVoid)) {
					AntiVoid.mc.field_71439_g.field_70181_x = 0.0;
				}
				 "".length();
				if ((44 + 110 - 36 + 27 ^ 75 + 116 - 149 + 107) != (2 ^ 0x1d ^ (0xab ^ 0xb0))) {
					return;
				}
				return;
			}
			if (isNonZero(AntiVoid.mc.field_71439_g.func_184613_cA() ? 1 : 0)) {
				this.wasElytraFlying = (constants[1] != 0);
				 "".length();
				if (((0xa1 ^ 0xc7 ^ (0xe6 ^ 0xc7)) & (204 + 41 - 17 + 7 ^ 119 + 24 - 21 + 50 ^ -" ".length())) >= "   ".length()) {
					return;
				}
			} else if (isNegative(compareDoubles(AntiVoid.mc.field_71439_g.field_70163_u,
					this.y_level.getValue().intValue())) && isNonZero(this.wasElytraFlying ? 1 : 0)
					&& isNonZero(isOverVoid() ? 1 : 0)) {
				AntiVoid.mc.field_71441_e.func_72882_A();
				this.wasElytraFlying = (constants[0] != 0);
			}
		}
	}

	@Override
	public void onDisable() {
		FMLCommonHandler.instance().bus().unregister(this);
	}

	@SubscribeEvent
	public void onConnect(FMLNetworkEvent.ClientConnectedToServerEvent event) {
		if (isNonNull(AntiVoid.mc.func_147104_D())) {
			this.ipList.remove(AntiVoid.mc.func_147104_D().field_78845_b);
			 "".length();
		}
	}

	@SubscribeEvent
	public void onDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
		if (isNonNull(AntiVoid.mc.func_147104_D()) && isNonNull(AntiVoid.mc.field_71439_g)) {
			this.ipList.add(AntiVoid.mc.func_147104_D().field_78845_b);
			 "".length();
		}
	}

	static {
		initIntConstants();
		initStrings();
	}
}
