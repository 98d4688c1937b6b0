package com.quavetia.eclient.module.movement;

import com.quavetia.eclient.event.EventTarget;
import com.quavetia.eclient.event.events.MotionEvent;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;
import com.quavetia.eclient.util.MathUtil;

import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Flight extends Module {
   private Value<Float> speed = register(new Value<>(names[2], this, Float.valueOf(10.0F), Float.valueOf(0.0F), Float.valueOf(20.0F)));
   private Value<Float> vSpeed;
   private Value<Boolean> glide;
   private Value<Float> glideSpeed;
   private Double flyHeight;
   private static String[] names;

   static {
      names = new String[6];
      names[0] = decryptDes("", "");
      names[1] = decryptBlowfish("", "");
      names[2] = decryptBlowfish("", "");
      names[3] = decryptDes("", "");
      names[4] = decryptDes("", "");
      names[5] = decryptBlowfish("", "");
   }

   public Flight() {
      super(names[0], names[1], 0, Category.MOVEMENT, true);
      this.vSpeed = register(new Value<>(names[3], this, Float.valueOf(3.0F), Float.valueOf(0.0F), Float.valueOf(20.0F)));
      this.glide = register(new Value<>(names[4], this, Boolean.valueOf(true)));
      this.glideSpeed = register(new Value<>(names[5], this, Float.valueOf(0.25F), Float.valueOf(0.0F), Float.valueOf(5.0F)));
   }

   @EventTarget
   public void onWalkingUpdate(MotionEvent event) {
      double[] dir = MathUtil.directionSpeed((double)this.speed.getValue());
      if (mc.field_71439_g.func_184613_cA()) {
         if (this.flyHeight == null) {
            this.flyHeight = mc.field_71439_g.field_70163_u;
         }

         if (this.glide.getValue()) {
            this.flyHeight -= (double)this.glideSpeed.getValue();
         }

         double moveX = 0.0D;
         double moveZ = 0.0D;
         if (mc.field_71439_g.field_71158_b.field_78902_a != 0.0F || mc.field_71439_g.field_71158_b.field_192832_b != 0.0F) {
            moveX = dir[0];
            moveZ = dir[1];
         }

         if (mc.field_71474_y.field_74314_A.func_151470_d()) {
            this.flyHeight = mc.field_71439_g.field_70163_u + (double)this.vSpeed.getValue();
         }

         if (mc.field_71474_y.field_74311_E.func_151470_d()) {
            this.flyHeight = mc.field_71439_g.field_70163_u - (double)this.vSpeed.getValue();
         }

         mc.field_71439_g.func_70107_b(mc.field_71439_g.field_70165_t + moveX, this.flyHeight, mc.field_71439_g.field_70161_v + moveZ);
         mc.field_71439_g.func_70016_h(0.0D, 0.0D, 0.0D);
      }

      this.flyHeight = null;
   }

   // Decodes a Base64 Blowfish-encrypted string, keyed by a digest of the given key
   private static String decryptBlowfish(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(Cipher.DECRYPT_MODE, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Decodes a Base64 DES-encrypted string, keyed by the first 8 bytes of a digest of the given key
   private static String decryptDes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(Cipher.DECRYPT_MODE, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
