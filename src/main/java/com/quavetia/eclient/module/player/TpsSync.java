package com.quavetia.eclient.module.player;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TpsSync extends Module
{
    private static TpsSync INSTANCE;
    
    public static boolean isSync() {
        return TpsSync.INSTANCE.isToggled();
    }
    
    public TpsSync() {
        super(decryptDES("", ""), decryptFullKey("", ""), 0, Category.PLAYER, true);
        TpsSync.INSTANCE = this;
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
