package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.util.Wrapper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class YawCommand extends Command {
	private static String[] strings;

	   static {
		      initConstants();
		      initStrings();
		   }

	   @Override
	   public void execute(String[] args) {
		      if(lessThan(args.length, constants[2])) {
		         this.sendChatMessage(strings[constants[2]]);
		      } else {
		        Wrapper.getMinecraft().field_71439_g.field_70177_z = Float.valueOf(args[constants[1]]).floatValue();
		      }

		   }

	private static boolean lessThan(int left, int right) {
	      return left < right;
	   }

	// Decrypts a Base64 string with Blowfish, keyed by the digest of the key text
	private static String decryptBlowfish(String encoded, String key) {
	      try {
	         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
	         Cipher cipher = Cipher.getInstance("Blowfish");
	         cipher.init(constants[2], keySpec);
	         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	      } catch (Exception e) {
	         e.printStackTrace();
	         return null;
	      }
	   }

	 
	private static void initStrings() {
	      strings = new String[constants[3]];
	      strings[constants[0]] = decryptBlowfish("", "");
	      strings[constants[1]] = decryptDes("", "VmMms");
	      strings[constants[2]] = xorDecode("", "");
	   }

	// Decodes a Base64 string and XORs it with the repeated key characters
	private static String xorDecode(String encoded, String key) {
	      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	      StringBuilder builder = new StringBuilder();
	      char[] keyChars = key.toCharArray();
	      int keyIndex = constants[0];
	      char[] chars = encoded.toCharArray();
	      int length = chars.length;

	      for(int i = constants[0]; lessThan(i, length); ++i) {
	         char c = chars[i];
	         builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
	         ++keyIndex;
	      }

	      return String.valueOf(builder);
	   }

	 private static int[] constants;
	 private static void initConstants() {
	      constants = new int[5];
	      constants[0] = 0;
	      constants[1] = 1;
	      constants[2] = 2;
	      constants[3] = 3;
	      constants[4] = 8;
	   }

	   // Decrypts a Base64 string with DES, keyed by the first 8 bytes of the key text's digest
	   private static String decryptDes(String encoded, String key) {
	      try {
	         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
	         Cipher cipher = Cipher.getInstance("DES");
	         cipher.init(constants[2], keySpec);
	         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	      } catch (Exception e) {
	         e.printStackTrace();
	         return null;
	      }
	   }

	public YawCommand() {
		super(strings[constants[0]], strings[constants[1]], new String[0]);
	}


}
