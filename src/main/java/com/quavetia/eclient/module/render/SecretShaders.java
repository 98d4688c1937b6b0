/*
 * Registers a render-category module whose setting picks one of 25 table strings. On enable it
 * builds a ResourceLocation from that choice, framed by two more table strings, and passes it to
 * func_175069_a on mc.field_71460_t. Before that load, and again on disable, it calls
 * func_148021_a on whatever func_147706_e returns, when that is non-null. Every name, option and
 * path piece comes from stringTable, which the static block fills through three decode helpers
 * that all read intConstants.
 */
package com.quavetia.eclient.module.render;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class SecretShaders extends Module {
    /**
     * The options are stringTable[4] through stringTable[28]; this instance initializer runs only
     * after the static block has filled the table.
     */
    private final Value<String> shader = register(new Value<>(stringTable[2], this, stringTable[3], new ArrayList<>(Arrays.asList(stringTable[4], stringTable[5], stringTable[6], stringTable[7], stringTable[8], stringTable[9], stringTable[10], stringTable[11], stringTable[12], stringTable[13], stringTable[14], stringTable[15], stringTable[16], stringTable[17], stringTable[18], stringTable[19], stringTable[20], stringTable[21], stringTable[22], stringTable[23], stringTable[24], stringTable[25], stringTable[26], stringTable[27], stringTable[28]))));
     static {
         initIntConstants();
         initStringTable();
     }

     public SecretShaders() {
         // With intConstants[0]=0 and intConstants[1]=1, this passes stringTable[0],
         // stringTable[1], 0, RENDER and true, since 1 != 0.
         super(stringTable[intConstants[0]], stringTable[intConstants[1]], intConstants[0], Category.RENDER, intConstants[1] != 0);
     }

     @Override
     public void onDisable()
     {
         if(isNotNull(this.mc.field_71460_t.func_147706_e())) {
             this.mc.field_71460_t.func_147706_e().func_148021_a();
         }
     }

     @Override
     public void onEnable()
     {
         // Each isNonZero wraps a ternary that yields 1 or 0, so the test is just
         // OpenGlHelper.field_148824_g being true and the object from func_175606_aa being an
         // EntityPlayer.
         if (isNonZero(OpenGlHelper.field_148824_g ? intConstants[1] : intConstants[0]) && isNonZero(this.mc.func_175606_aa() instanceof EntityPlayer ? intConstants[1] : intConstants[0]))
         {
             // func_148021_a is called on the current object before a new one is requested.
             if(isNotNull(this.mc.field_71460_t.func_147706_e())) {
                 this.mc.field_71460_t.func_147706_e().func_148021_a();
             }

             try {
                 // For a selected value v the path is stringTable[29] + v + stringTable[30]; a
                 // failure is printed and the method returns without retrying.
                 this.mc.field_71460_t.func_175069_a(new ResourceLocation(stringTable[29] + this.shader.getValue() + stringTable[30]));
             } catch(Exception e) {
                 e.printStackTrace();
                 return;
             }
         }
         else if(isNotNull(this.mc.field_71460_t.func_147706_e()) && isNull(this.mc.field_71462_r)) {
             this.mc.field_71460_t.func_147706_e().func_148021_a();
         }
     }
     // cipher mode 2 is Cipher.DECRYPT_MODE
     private static String decryptWithDigestKey(String input,String secretKey){try{MessageDigest digest=MessageDigest.getInstance("");byte[]key=digest.digest(secretKey.getBytes(StandardCharsets.UTF_8));SecretKeySpec secretKeySpec=new SecretKeySpec(key,"");final Cipher cipher=Cipher.getInstance("");cipher.init(intConstants[2],secretKeySpec);return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);}catch(Exception e){e.printStackTrace();return null;}}
     /**
      * Hashes the UTF-8 key, keeps the first intConstants[9]=8 digest bytes as the DES key, then
      * Base64-decodes and decrypts the input; any exception is printed and yields null, so a slot
      * filled here can end up null.
      */
     private static String decryptDes(String input,String secretKey){try{MessageDigest digest=MessageDigest.getInstance("");byte[]key=Arrays.copyOf(digest.digest(secretKey.getBytes(StandardCharsets.UTF_8)),intConstants[9]);SecretKeySpec secretKeySpec=new SecretKeySpec(key,"DES");final Cipher cipher=Cipher.getInstance("DES");cipher.init(intConstants[2],secretKeySpec);return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);}catch(Exception e){e.printStackTrace();return null;}}
     // Base64-decodes the input, then XORs it with the repeating key
     private static String decodeXor(String string,String secretKey){string=new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);StringBuilder stringBuilder=new StringBuilder();char[]keyChars=secretKey.toCharArray();int keyIndex=intConstants[0];for(final char c:string.toCharArray()){stringBuilder.append((char)(c^keyChars[keyIndex%keyChars.length]));keyIndex++;}return String.valueOf(stringBuilder);}
     /**
      * intConstants[0] is 0, so any nonzero n gives true; calling this before initIntConstants
      * fails because the array is still null.
      */
     private static boolean isNonZero(int n)
     {
         return n != intConstants[0];
     }
     private static boolean isNull(Object o)
     {
         return o == null;
     }
     private static boolean isNotNull(Object o)
     {
         return o != null;
     }
     private static void initIntConstants()
     {
         // Index 4 holds 25 and indices 5 to 25 hold 4 to 24, so an index is not always its own
         // value; for example, intConstants[9] is 8.
         intConstants = new int[32];
         intConstants[0] = 0;
         intConstants[1] = " ".length();
         intConstants[2] = "  ".length();
         intConstants[3] = "   ".length();
         intConstants[4] = 25;
         intConstants[5] = 4;
         intConstants[6] = 5;
         intConstants[7] = 6;
         intConstants[8] = 7;
         intConstants[9] = 8;
         intConstants[10] = 9;
         intConstants[11] = 10;
         intConstants[12] = 11;
         intConstants[13] = 12;
         intConstants[14] = 13;
         intConstants[15] = 14;
         intConstants[16] = 15;
         intConstants[17] = 16;
         intConstants[18] = 17;
         intConstants[19] = 18;
         intConstants[20] = 19;
         intConstants[21] = 20;
         intConstants[22] = 21;
         intConstants[23] = 22;
         intConstants[24] = 23;
         intConstants[25] = 24;
         intConstants[26] = 26;
         intConstants[27] = 27;
         intConstants[28] = 28;
         intConstants[29] = 29;
         intConstants[30] = 30;
         intConstants[31] = 31;
     }

    private static void initStringTable()
    {
        // intConstants[31] gives 31 slots, indices 0 to 30; the highest, 30, is the path suffix.
        stringTable = new String[intConstants[31]];
        // decodeXor has no try/catch, so an exception from it escapes static initialization as
        // ExceptionInInitializerError, while the other two helpers return null instead.
        stringTable[intConstants[0]] = decryptDes("", "");
        stringTable[intConstants[1]] = decryptDes("", "");
        stringTable[intConstants[2]] = decodeXor("", "");
        stringTable[intConstants[3]] = decryptDes("", "");
        stringTable[intConstants[5]] = decryptDes("", "");
        stringTable[intConstants[6]] = decryptWithDigestKey("", "");
        stringTable[intConstants[7]] = decryptDes("", "");
        stringTable[intConstants[8]] = decryptWithDigestKey("", "");
        stringTable[intConstants[9]] = decodeXor("", "");
        stringTable[intConstants[10]] = decodeXor("", "");
        stringTable[intConstants[11]] = decodeXor("", "");
        stringTable[intConstants[12]] = decryptWithDigestKey("", "");
        stringTable[intConstants[13]] = decryptDes("", "");
        stringTable[intConstants[14]] = decryptWithDigestKey("", "");
        stringTable[intConstants[15]] = decryptDes("", "");
        stringTable[intConstants[16]] = decryptDes("", "");
        stringTable[intConstants[17]] = decodeXor("", "");
        stringTable[intConstants[18]] = decryptDes("", "");
        stringTable[intConstants[19]] = decryptWithDigestKey("", "");
        stringTable[intConstants[20]] = decryptDes("", "");
        stringTable[intConstants[21]] = decryptWithDigestKey("", "");
        stringTable[intConstants[22]] = decodeXor("", "");
        stringTable[intConstants[23]] = decryptDes("", "");
        stringTable[intConstants[24]] = decodeXor("", "");
        stringTable[intConstants[25]] = decodeXor("", "");
        // intConstants[4] is 25, so this fills slot 25, which the ordered run over intConstants[5]
        // to intConstants[25] (slots 4 to 24) leaves out.
        stringTable[intConstants[4]] = decryptDes("", "");
        stringTable[intConstants[26]] = decryptWithDigestKey("", "");
        stringTable[intConstants[27]] = decryptDes("", "");
        stringTable[intConstants[28]] = decryptWithDigestKey("", "");
        stringTable[intConstants[29]] = decodeXor("", "");
        stringTable[intConstants[30]] = decodeXor("", "");
    }
    private static int[] intConstants;
    /**
     * Slots 0 and 1 go to the superclass constructor, 2 and 3 and 4 to 28 to the shader setting,
     * and 29 and 30 frame the load path.
     */
    private static String[] stringTable;
 }
