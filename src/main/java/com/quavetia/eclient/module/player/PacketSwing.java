package com.quavetia.eclient.module.player;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.item.ItemSword;

public class PacketSwing
  extends Module
{
  
  public PacketSwing()
  {
    super(decryptDES("", ""), decryptBlowfish("", "GdTAB"), 0, Category.PLAYER, true);
  }

  @Override
  public void onUpdate()
  {
    if ((mc.field_71439_g.func_184614_ca().func_77973_b() instanceof ItemSword) && (mc.field_71460_t.field_78516_c.field_187470_g >= 0.9D))
    {
      mc.field_71460_t.field_78516_c.field_187469_f = 1.0F;
      mc.field_71460_t.field_78516_c.field_187467_d = mc.field_71439_g.func_184614_ca();
    }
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
  
  private static String decryptBlowfish(String strToDecrypt, String secret) {
	    try {
	        SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)),
                    "Blowfish");
	        Cipher dcipher = Cipher.getInstance("Blowfish");
	        dcipher.init(Cipher.DECRYPT_MODE, secretKey);
	        return new String(dcipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return null;
	}
}
