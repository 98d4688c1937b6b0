/*
 * Overrides the client world's time with a setting. While the module is enabled, onUpdate writes
 * that value into mc.field_71441_e on every update, and onTime cancels incoming SPacketTimeUpdate
 * packets. The time from the last cancelled packet, or else the world time read at enable, is held
 * in oldTime and written back on disable. Setting and module names come from a string table
 * decrypted in the static initializer.
 */
package com.quavetia.eclient.module.misc;

import com.quavetia.eclient.event.EventTarget;
import com.quavetia.eclient.event.events.EventReceivePacket;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.server.SPacketTimeUpdate;

public class Time extends Module {

    /**
     * Set in onEnable, then overwritten by every time packet received while enabled.
     */
    long oldTime;

    /**
     * Reads decodedStrings[2], which the static block has already filled; registered in the
     * constructor rather than here.
     */
    private final Value<Long> time = new Value(decodedStrings[constants[2]], this, 0L, 0L, 24000L);

    public Time(){
        super(decodedStrings[constants[0]], decodedStrings[constants[1]], constants[0], Category.MISC, constants[1] != 0);
        this.register(time);
    }

    @EventTarget
    public void onTime(EventReceivePacket event){
        if (!(isNonZero(event.getPacket() instanceof SPacketTimeUpdate ? 1 : 0))) return;
        oldTime = ((SPacketTimeUpdate)event.getPacket()).func_149365_d();
        // constants[1] is 1, so a matched packet is always cancelled.
        event.setCancelled(constants[1] != 0);
    }


    @Override
    public void onEnable(){
        // Restored by onDisable unless a time packet replaces it first.
        oldTime = mc.field_71441_e.func_72820_D();
    }

    @Override
    public void onDisable(){
        mc.field_71441_e.func_72877_b(oldTime);
    }

    @Override
    public void onUpdate(){
        // Skips the update while there is no world object.
        if(isNull(mc.field_71441_e)) return;
        // Written every update, so a changed setting takes effect without re-enabling.
        mc.field_71441_e.func_72877_b(time.getValue());
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    static {
        Time.initConstants();
        Time.initStrings();
    }

    private static void initConstants() {
        // Entries resolve to 0, 1, 2 and 3; constants[0] is 0x3F & ~0x3F.
        constants = new int[4];
        Time.constants[0] = (0xB2 ^ 0x8D) & ~(0x78 ^ 0x47);
        Time.constants[1] = " ".length();
        Time.constants[2] = "  ".length();
        Time.constants[3] = "   ".length();
    }

    private static void initStrings() {
        // Slots 0 and 1 feed the Module constructor, and slot 2 names the time setting.
        decodedStrings = new String[Time.constants[3]];
        Time.decodedStrings[Time.constants[0]] = Time.decryptDefault("", "");
        Time.decodedStrings[Time.constants[1]] = Time.decodeXor("", "");
        Time.decodedStrings[Time.constants[2]] = Time.decryptDefault("", "");
    }

    /**
     * Base64-decodes s, then XORs character i with key character i % key length.
     */
    private static String decodeXor(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int k = Time.constants[0];
        for (char b : s.toCharArray()) {
            sb.append((char)(b ^ keyChars[k % keyChars.length]));
            "".length();
            ++k;
            "".length();
            if ((0x4B ^ 0x2D ^ "  ".length() << "  ".length() ^ 19 + 66 - 51 + 135) <= -" ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static String decryptDefault(String strToDecrypt, String secret) {
        try {
            // Hashes the secret into a key, decrypts the Base64 input in mode 2
            // (Cipher.DECRYPT_MODE), and returns null after printing any exception.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Time.constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String[] decodedStrings;

    private static int[] constants;
}
