/*
 * Declares a render-category module with no behaviour beyond its constructor, which passes two
 * decoded table strings, 0, RENDER and true to the superclass. The static block fills intConstants
 * first, because the table size, slot indices, XOR key start and cipher mode all read it, and then
 * fills stringTable.
 */
package com.quavetia.eclient.module.render;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ShulkerPreview extends Module {

    public ShulkerPreview() {
        super(stringTable[intConstants[0]], stringTable[intConstants[1]], intConstants[0], Category.RENDER, intConstants[1] != 0);
    }

    private static int[] intConstants;
    private static String[] stringTable;
    static {initIntConstants();initStringTable();}

    /**
     * Sized intConstants[2]=2. Slot 0 comes from decryptWithDigestKey, which yields null on any
     * exception. Slot 1 comes from decodeXor, whose exceptions escape class initialization.
     */
    private static void initStringTable(){stringTable=new String[intConstants[2]];stringTable[intConstants[0]]=decryptWithDigestKey("","");stringTable[intConstants[1]]=decodeXor("","");}

    // cipher mode 2 is Cipher.DECRYPT_MODE
    private static String decryptWithDigestKey(String input,String secretKey){try{MessageDigest digest=MessageDigest.getInstance("");byte[]key=digest.digest(secretKey.getBytes(StandardCharsets.UTF_8));SecretKeySpec secretKeySpec=new SecretKeySpec(key,"");final Cipher cipher=Cipher.getInstance("");cipher.init(intConstants[2],secretKeySpec);return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);}catch(Exception e){e.printStackTrace();return null;}}
    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String string,String secretKey){string=new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);StringBuilder stringBuilder=new StringBuilder();char[]keyChars=secretKey.toCharArray();int keyIndex=intConstants[0];for(final char c:string.toCharArray()){stringBuilder.append((char)(c^keyChars[keyIndex%keyChars.length]));keyIndex++;}return String.valueOf(stringBuilder);}
    /**
     * Values 0, 1 and 2; the 2 serves as both the table size and the cipher mode.
     */
    private static void initIntConstants(){intConstants=new int[3];intConstants[0]=0;intConstants[1]=" ".length();intConstants[2]="  ".length();}
}
