package com.quavetia.eclient.module.player;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.event.EventTarget;
import com.quavetia.eclient.event.events.EventReceivePacket;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.server.SPacketDisconnect;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

public class SelfLogoutSpot extends Module {
	
	public ConcurrentHashMap<String, String> logoutMap = new ConcurrentHashMap<>();
	public static SelfLogoutSpot INSTANCE;
	
	public SelfLogoutSpot()
	{
		super(decryptFullKey("", ""), decryptDES("", ""), 0, Category.PLAYER, true);
		INSTANCE = this;
	}
	
	@Override
	public void onEnable() {
		FMLCommonHandler.instance().bus().register(this);
	}
	
	@Override
	public void onDisable() {
		FMLCommonHandler.instance().bus().unregister(this);
	}

	@EventTarget
	public void onPacket(EventReceivePacket event) {
        if (event.getPacket() instanceof SPacketDisconnect) {
            if (mc.func_147104_D() != null && mc.field_71439_g != null) {
                logoutMap.put(mc.func_147104_D().field_78845_b, "" + decryptFullKey("", "") + Xulu.df.format(mc.field_71439_g.field_70165_t) + decryptDES("", "") + Xulu.df.format(mc.field_71439_g.field_70163_u) + decodeXor("", "") + Xulu.df.format(mc.field_71439_g.field_70161_v));
            }
        }
    }
	
	@SubscribeEvent
    public void onDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        if (mc.func_147104_D() != null && mc.field_71439_g != null) {
            logoutMap.put(mc.func_147104_D().field_78845_b, "" + decryptDES("", "") + Xulu.df.format(mc.field_71439_g.field_70165_t) + decodeXor("", "") + Xulu.df.format(mc.field_71439_g.field_70163_u) + decodeXor("", "") + Xulu.df.format(mc.field_71439_g.field_70161_v));
        }
    }
	
	private static String decodeXor(String strToDecrypt, String secret) {
        strToDecrypt = new String(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        int i = 0;
        for (char c : strToDecrypt.toCharArray())
            builder.append((char) (c ^ secret.toCharArray()[i++ % secret.toCharArray().length]));
        return String.valueOf(builder);
    }
	
	private static String decryptDES(String strToDecrypt, String secret) {
	    try {
	        SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), 8),
                    "DES");
	        Cipher dcipher = Cipher.getInstance("DES");
	        dcipher.init(Cipher.DECRYPT_MODE, secretKey);
	        return new String(dcipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return null;
	}
	  
	private static String decryptFullKey(String strToDecrypt, String secret) {
	    try {
	        SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)),
                    "");
	        Cipher dcipher = Cipher.getInstance("");
	        dcipher.init(Cipher.DECRYPT_MODE, secretKey);
	        return new String(dcipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return null;
	}
}
