package com.quavetia.eclient.module.player;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.event.EventTarget;
import com.quavetia.eclient.event.events.EventSendPacket;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedList;
import java.util.Queue;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.network.play.client.CPacketPlayer;

public class Blink extends Module {

    // Module name and description, decoded when the class loads
    private static String[] strings;

    static {
        strings = new String[2];
        strings[0] = xorDecode("", "");
        strings[1] = decryptDes("", "");
    }

    public Blink()
    {
        super(strings[0], strings[1], 0, Category.PLAYER, true);
    }

    Queue<CPacketPlayer> packets = new LinkedList<>();

    @EventTarget
    public void onPacket(EventSendPacket event)
    {
        if (isToggled() && event.getPacket() instanceof CPacketPlayer)
        {
            event.setCancelled(true);
            packets.add((CPacketPlayer) event.getPacket());
        }
    }

    @Override
    public void onDisable()
    {
        Xulu.EVENT_MANAGER.unregister(this);

        while (mc.field_71439_g != null && !packets.isEmpty())
        {
            mc.field_71439_g.field_71174_a.func_147297_a(packets.poll());
        }
        packets.clear();

        if (mc.field_71439_g != null)
        {
            mc.field_71441_e.func_73028_b(-100);
            clonedPlayer = null;
        }
    }

    @Override
    public void onEnable()
    {
        Xulu.EVENT_MANAGER.register(this);
        if (mc.field_71439_g != null)
        {
            clonedPlayer = new EntityOtherPlayerMP(Blink.mc.field_71441_e, mc.func_110432_I().func_148256_e());
            clonedPlayer.func_82149_j(mc.field_71439_g);
            clonedPlayer.field_70759_as = mc.field_71439_g.field_70759_as;
            mc.field_71441_e.func_73027_a(-100, clonedPlayer);
        }
    }

    @Override
    public String getHudInfo()
    {
        return String.valueOf(packets.size());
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

    private EntityOtherPlayerMP clonedPlayer;
}
