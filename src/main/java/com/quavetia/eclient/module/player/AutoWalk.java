package com.quavetia.eclient.module.player;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.settings.KeyBinding;

public class AutoWalk extends Module {

    // Module name and description, decoded when the class loads
    private static String[] strings;

    static {
        strings = new String[2];
        strings[0] = xorDecode("", "");
        strings[1] = desDecrypt("", "");
    }

    public AutoWalk()
    {
        super(strings[0], strings[1], 0, Category.PLAYER, true);
    }

    @Override
    public void onUpdate()
    {
        KeyBinding.func_74510_a(mc.field_71474_y.field_74351_w.func_151463_i(), true);
    }

    private static String xorDecode(String message, String key){
        message = new String(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keys = key.toCharArray();
        int n = 0;
        char[] charArray;
        for (int length = (charArray = message.toCharArray()).length, i = 0; i < length; ++i) {
            final char c = charArray[i];
            decoded.append((char)(c ^ keys[n % keys.length]));
            n++;
        }
        return String.valueOf(decoded);
    }

    private static String desDecrypt(String cipherText, String key) {
        try {
            SecretKeySpec key_spec;
            Cipher des_cipher;
            key_spec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            des_cipher = Cipher.getInstance("");
            des_cipher.init(2, key_spec);
            return new String(des_cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
