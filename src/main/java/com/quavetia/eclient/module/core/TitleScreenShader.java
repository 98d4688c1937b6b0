/*
 * Defines a core-category module with three settings: a mode choice between two string options, a
 * shader choice that defaults to ICYFIRE among all GLSLShaders values, and an integer fps value.
 * Every display name comes from a static string table. The static initializer fills that table by
 * Base64-decoding input and then applying either a repeating-key XOR or a cipher keyed with a
 * digest of a key string. It first fills an integer table that both the decoders and the
 * constructor index through, and the JVM finishes this class initialization before any constructor
 * runs.
 */
package com.quavetia.eclient.module.core;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;
import com.quavetia.eclient.util.GLSLShaders;

import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TitleScreenShader extends Module {
   /**
    * Filled by cryptoInit; an entry is null when its cipher routine failed.
    */
   private static String[] strings = new String[8];
   /**
    * Static, so each new instance replaces the value registered by the previous one.
    */
   public static Value<Integer> fps;
   public final Value<String> mode;
   /**
    * Index and parameter table set by initConstants; with every entry still zero, all eight
    * decodes in cryptoInit would write to strings[0].
    */
   private static int[] ints = new int[10];
   public final Value<GLSLShaders> shader;

   // Decodes the string table used by the constructor
   private static void cryptoInit() {
      strings[ints[0]] = desDecrypt("", "");
      strings[ints[1]] = xorDecrypt("", "");
      strings[ints[2]] = desDecrypt("", "");
      strings[ints[3]] = aesDecrypt("", "");
      strings[ints[4]] = xorDecrypt("", "");
      strings[ints[5]] = xorDecrypt("", "");
      strings[ints[6]] = aesDecrypt("", "");
      strings[ints[7]] = xorDecrypt("", "");
   }

   // Base64-decodes the input and XORs it with the repeating key
   private static String xorDecrypt(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      // keyIndex advances in step with i, so the key position always equals the character
      // position.
      int keyIndex = ints[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = ints[0];

      while(isLessThan(i, length)) {
         char ch = chars[i];
         // The key repeats: with a three-char key, chars 0 to 4 use key chars 0, 1, 2, 0, 1.
         result.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++i;
      }

      return String.valueOf(result);
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   private static String aesDecrypt(String encoded, String key) {
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
         Cipher cipher = Cipher.getInstance("");
         // ints[2] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(ints[2], keySpec);
         byte[] data = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
         return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   private static String desDecrypt(String encoded, String key) {
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
         // Cuts the digest to ints[9] = 8 bytes, the key length DES requires.
         keyBytes = Arrays.copyOf(keyBytes, ints[9]);
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(ints[2], keySpec);
         byte[] data = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
         return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   private static void initConstants() {
      ints[0] = 0;
      ints[1] = 1;
      ints[2] = 2;
      ints[3] = 3;
      ints[4] = 4;
      ints[5] = 5;
      ints[6] = 6;
      ints[7] = 7;
      ints[8] = 60;
      ints[9] = 8;
   }

   public TitleScreenShader() {
      // ints[0] != 0 evaluates to false for the last argument.
      super(strings[ints[0]], strings[ints[1]], ints[0], Category.CORE, ints[0] != 0);

      this.mode = this.register(new Value<String>(strings[ints[2]], this, strings[ints[3]], new String[]{strings[ints[4]], strings[ints[5]]}));
      this.shader = this.register(new Value<GLSLShaders>(strings[ints[6]], this, GLSLShaders.ICYFIRE, GLSLShaders.values()));
      fps = this.register(new Value<Integer>(strings[ints[7]], this, ints[8], ints[5], ints[8]));
   }

   static {
      // Must run before cryptoInit, which reads the indices this sets.
      initConstants();
      cryptoInit();
   }
}
