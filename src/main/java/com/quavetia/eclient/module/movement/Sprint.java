package com.quavetia.eclient.module.movement;

import com.quavetia.eclient.event.Event;
import com.quavetia.eclient.event.EventTarget;
import com.quavetia.eclient.event.events.PlayerMoveEvent;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;
import com.quavetia.eclient.util.MovementUtils;

import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Sprint extends Module
{
    
    private final Value<String> mode;
    
    public Sprint() {
        super(decryptDes("", ""), decryptWithDigestKey("", ""), 0, Category.MOVEMENT, true);
        this.mode = this.register(new Value<String>(xorDecode("", ""), this, decryptDes("", ""), new String[] { decryptDes("", ""), xorDecode("", "") }));
    }
    
    @Override
    public void onUpdate() {
        try {
            if (this.mode.getValue().equalsIgnoreCase(xorDecode("", "")) && Sprint.mc.field_71474_y.field_74351_w.func_151470_d() && !Sprint.mc.field_71439_g.func_70093_af() && !Sprint.mc.field_71439_g.func_184587_cr() && !Sprint.mc.field_71439_g.field_70123_F && Sprint.mc.field_71462_r == null && Sprint.mc.field_71439_g.func_71024_bL().func_75116_a() > 6.0f) {
                Sprint.mc.field_71439_g.func_70031_b(true);
            }
        }
        catch (Exception ex) {}
    }
    
    @EventTarget
    public void onMove(final PlayerMoveEvent event) {
        if (event.getEventState() != Event.State.PRE) {
            return;
        }
        // Only act while a movement key is held
        if (!Sprint.mc.field_71474_y.field_74351_w.func_151470_d() && !Sprint.mc.field_71474_y.field_74368_y.func_151470_d() && !Sprint.mc.field_71474_y.field_74370_x.func_151470_d() && !Sprint.mc.field_71474_y.field_74366_z.func_151470_d()) {
            return;
        }
        if (Sprint.mc.field_71439_g.func_70093_af() || Sprint.mc.field_71439_g.field_70123_F || Sprint.mc.field_71439_g.func_71024_bL().func_75116_a() <= 6.0f) {
            return;
        }
        Sprint.mc.field_71439_g.func_70031_b(true);
        final double[] forward2 = MovementUtils.forward2(0.01745329238474369);
        event.setX(forward2[0] * 2.0E-1f);
        event.setZ(forward2[1] * 2.0E-1f);
    }
    
    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(final String encoded, final String key) {
        String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIdx = 0;
        final char[] charArray;
        final int length = (charArray = decoded.toCharArray()).length;
        int i = 0;
        while (i < length) {
            final char c = charArray[i];
            sb.append((char)(c ^ keyChars[keyIdx % keyChars.length]));
            ++keyIdx;
            ++i;
        }
        decoded = String.valueOf(sb);
        return decoded;
    }
    
    private static String decryptWithDigestKey(final String data, final String keyString) {
        try {
            String algo = "";
            final MessageDigest digest = MessageDigest.getInstance(algo);
            byte[] key = digest.digest(keyString.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretKey = new SecretKeySpec(key, algo);
            algo = "";
            final Cipher cipher = Cipher.getInstance(algo);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            final byte[] decodedBase64 = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
            key = cipher.doFinal(decodedBase64);
            final String decoded = new String(key, StandardCharsets.UTF_8);
            return decoded;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static String decryptDes(final String data, final String keyString) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("");
            final byte[] rawKey = digest.digest(keyString.getBytes(StandardCharsets.UTF_8));
            // DES uses the first 8 bytes of the digest as key
            final byte[] desKey = Arrays.copyOf(rawKey, 8);
            final SecretKeySpec secretKey = new SecretKeySpec(desKey, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            final byte[] decodedBase64 = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
            final byte[] decrypted = cipher.doFinal(decodedBase64);
            final String decoded = new String(decrypted, StandardCharsets.UTF_8);
            return decoded;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
