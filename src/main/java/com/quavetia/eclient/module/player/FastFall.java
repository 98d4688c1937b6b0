package com.quavetia.eclient.module.player;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;
import com.quavetia.eclient.module.movement.Strafe;
import com.quavetia.eclient.util.EntityUtil;

import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FastFall extends Module {

    // Module and setting strings, decoded when the class loads
    private static String[] strings;

    static {
        strings = new String[14];
        strings[0] = decryptDes("", "");
        strings[1] = decryptDes("", "");
        strings[2] = xorDecode("", "");
        strings[3] = desDecrypt("", "");
        strings[4] = decryptDes("", "");
        strings[5] = decryptDes("", "");
        strings[6] = desDecrypt("", "");
        strings[7] = decryptDes("", "");
        strings[8] = decryptDes("", "");
        strings[9] = decryptDes("", "");
        strings[10] = desDecrypt("", "");
        strings[11] = xorDecode("", "");
        strings[12] = decryptDes("", "");
        strings[13] = xorDecode("", "");
    }

    public FastFall() {
        super(strings[0], strings[1], 0, Category.PLAYER, true);
        this.falling = this.register(new Value<Boolean>(strings[2], this, true));
        this.webs = this.register(new Value<Boolean>(strings[3], this, true));
        this.fallMode = this.register(new Value<String>(strings[4], this, strings[5], new String[] {strings[6], strings[7]}));
        this.webMode = this.register(new Value<String>(strings[8], this, strings[9], new String[] {strings[10], strings[11]}));
    }

    public final Value<Boolean> falling;
    public final Value<Boolean> webs;
    public final Value<String> fallMode;
    public final Value<String> webMode;
    int delay;

    @Override
    public void onUpdate() {
        if (delay > 0) {
            --delay;
        }
        if (webs.getValue() && mc.field_71439_g.field_70134_J) {
            mc.field_71439_g.field_70181_x = webMode.getValue().equalsIgnoreCase(strings[12]) ? -3.9200038147008747 : -0.22000000000000003;
        }
        if (falling.getValue()) {
            if (mc.field_71439_g.field_70181_x > -0.05999999865889549) {
                delay = 20;
            }
            if (mc.field_71439_g.field_70143_R > 0 && mc.field_71439_g.field_70143_R < 1 && delay == 0 && !Xulu.MODULE_MANAGER.getModule(Strafe.class).isToggled() && !EntityUtil.isInWater(mc.field_71439_g)) {
                mc.field_71439_g.field_70181_x = fallMode.getValue().equalsIgnoreCase(strings[13]) ? -3.9200038147008747 : -0.22000000000000003;
            }
        }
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

    private static String decryptDes(String cipherText, String key) {
        try {
            SecretKeySpec key_spec;
            Cipher des_cipher;
            byte[] key_bytes = Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8);
            key_spec = new SecretKeySpec(key_bytes, "DES");
            des_cipher = Cipher.getInstance("DES");
            des_cipher.init(2, key_spec);
            return new String(des_cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
