package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.module.render.Xray;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.Block;

public class XrayCommand extends Command {
	private static String[] strings;

	   static {
		      initConstants();
		      initStrings();
		   }

	   @Override
	   public void execute(String[] command) {
		      if(greaterThan(command.length, constants[1]) && isNonZero(command[constants[1]].equalsIgnoreCase(strings[constants[5]]) ? 1 : 0)) {
			         this.showSyntax(command[constants[0]]);
			      } else if(lessThan(command.length, constants[3])) {
			         this.sendChatMessage(strings[constants[6]]);
			      } else if(isNonZero(command[constants[1]].equalsIgnoreCase(strings[constants[7]]) ? 1 : 0)) {
			         if(lessThan(command.length, constants[2])) {
			            this.sendChatMessage(strings[constants[8]]);
			         } else if(isNonZero(Xray.addBlock(command[constants[3]]) ? 1 : 0)) {
			            this.sendChatMessage(String.valueOf((new StringBuilder()).append(strings[constants[9]]).append(command[constants[3]]).append(strings[constants[10]])));
			            mc.field_71438_f.func_72712_a();
			         } else {
			            this.sendChatMessage(strings[constants[11]]);
			         }
			      } else if(isNonZero(command[constants[1]].equalsIgnoreCase(strings[constants[12]]) ? 1 : 0)) {
			         if(lessThan(command.length, constants[2])) {
			            this.sendChatMessage(strings[constants[13]]);
			         } else if(isNonZero(Xray.delBlock(command[constants[3]]) ? 1 : 0)) {
			            this.sendChatMessage(String.valueOf((new StringBuilder()).append(strings[constants[14]]).append(command[constants[3]]).append(strings[constants[15]])));
			            mc.field_71438_f.func_72712_a();
			         } else {
			            this.sendChatMessage(strings[constants[16]]);
			         }
			      } else if(isNonZero(command[constants[1]].equalsIgnoreCase(strings[constants[17]]) ? 1 : 0)) {
			         this.sendChatMessage(String.valueOf((new StringBuilder()).append(strings[constants[18]]).append(Xray.getBLOCKS().size()).append(strings[constants[19]])));
			         String list = strings[constants[20]];
			         boolean first = constants[1] != 0;
			         Iterator iterator = Xray.getBLOCKS().iterator();

			         while(isNonZero(iterator.hasNext() ? 1 : 0)) {
			            Block block = (Block)iterator.next();
			            if(isNonZero(first ? 1 : 0)) {
			               list = block.func_149732_F();
			            } else {
			               list = String.valueOf((new StringBuilder()).append(list).append(strings[constants[21]]).append(block.func_149732_F()));
			            }
			            first = constants[0] != 0;
			         }

			         this.sendChatMessage(list);
			      } else {
			         this.sendChatMessage(strings[constants[22]]);
			      }

			   }
	
	// Decrypts a Base64 string with a key derived from the digest of the given key text
	private static String decrypt(String encoded, String key) {
	      try {
	         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
	         Cipher cipher = Cipher.getInstance("");
	         cipher.init(constants[3], keySpec);
	         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	      } catch (Exception e) {
	         e.printStackTrace();
	         return null;
	      }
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


	private static boolean isNonZero(int value) { return value != 0; }

	   private static void initStrings() {
		      strings = new String[constants[23]];
		      strings[constants[0]] = xorDecode("", "");
		      strings[constants[1]] = xorDecode("", "");
		      strings[constants[3]] = decrypt("", "");
		      strings[constants[2]] = decrypt("", "");
		      strings[constants[4]] = decryptDes("", "");
		      strings[constants[5]] = decrypt("", "");
		      strings[constants[6]] = decrypt("", "");
		      strings[constants[7]] = decrypt("", "");
		      strings[constants[8]] = decryptDes("", "");
		      strings[constants[9]] = decryptDes("", "");
		      strings[constants[10]] = decrypt("", "");
		      strings[constants[11]] = decryptDes("", "");
		      strings[constants[12]] = xorDecode("", "");
		      strings[constants[13]] = decrypt("", "");
		      strings[constants[14]] = decrypt("", "");
		      strings[constants[15]] = xorDecode("", "");
		      strings[constants[16]] = decryptDes("", "");
		      strings[constants[17]] = xorDecode("", "");
		      strings[constants[18]] = decrypt("", "");
		      strings[constants[19]] = xorDecode("", "");
		      strings[constants[20]] = decrypt("", "");
		      strings[constants[21]] = decrypt("", "");
		      strings[constants[22]] = decrypt("", "");
		      
		   }

	public XrayCommand() {
		super(strings[constants[0]], strings[constants[1]], new String[]{strings[constants[3]], strings[constants[2]], strings[constants[4]]});
	}

	private static boolean lessThan(int left, int right) { return left < right; }

	private static boolean greaterThan(int left, int right) { return left > right; }

	 // Decrypts a Base64 string with DES, keyed by the first 8 bytes of the key text's digest
	 private static String decryptDes(String encoded, String key) {
	      try {
	         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
	         Cipher cipher = Cipher.getInstance("DES");
	         cipher.init(constants[3], keySpec);
	         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	      } catch (Exception e) {
	         e.printStackTrace();
	         return null;
	      }
	   }

	 private static int[] constants;
	 private static void initConstants() {
	      constants = new int[24];
	      constants[0] = 0;
	      constants[1] = 1;
	      constants[2] = 3;
	      constants[3] = 2;
	      constants[4] = 4;
	      constants[5] = 5;
	      constants[6] = 6;
	      constants[7] = 7;
	      constants[8] = 8;
	      constants[9] = 9;
	      constants[10] = 10;
	      constants[11] = 11;
	      constants[12] = 12;
	      constants[13] = 13;
	      constants[14] = 14;
	      constants[15] = 15;
	      constants[16] = 16;
	      constants[17] = 17;
	      constants[18] = 18;
	      constants[19] = 19;
	      constants[20] = 20;
	      constants[21] = 21;
	      constants[22] = 22;
	      constants[23] = 23;
	   }

}
