package com.quavetia.eclient.module.movement;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.PlayerCapabilities;
import net.minecraft.network.play.client.CPacketEntityAction;

public class ForgeFly
        extends Module
{
    private final Value<Boolean> fenable = register(new Value<Boolean>(names[2], this, Boolean.valueOf(false)));
    private final Value<Double> speed = register(new Value<Double>(names[3], this, Double.valueOf(0.05D), Double.valueOf(0.0D), Double.valueOf(10.0D)));
    private static String[] names;

    static
    {
        names = new String[4];
        names[0] = decryptBlowfish("iyzjos7o+hZjYgBOzdyetw==", "QkTja");
        names[1] = decryptBlowfish("PIBz/gfan+fAitqM5sXQJ2ypF2NQOdOV", "ugQTm");
        names[2] = decryptBlowfish("mGt9aqVm1m+1cXM1Z/1/Ug==", "RvQjR");
        names[3] = decryptDes("Wqoe2cgULZc=", "ULKlu");
    }

    public ForgeFly()
    {
        super(names[0], names[1], 0, Category.MOVEMENT, true);
    }

    @Override
    public void onUpdate()
    {
        if (this.mc.field_71439_g.func_184613_cA()) {
            enableFly();
        }
        this.mc.field_71439_g.field_71075_bZ.func_75092_a(this.speed.getValue().floatValue());
    }

    @Override
    public void onEnable()
    {
        if (this.fenable.getValue().booleanValue()) {
            this.mc.func_152344_a(() -> {
                if ((this.mc.field_71439_g != null) && (!this.mc.field_71439_g.func_184613_cA())) {
                    this.mc.field_71439_g.field_71174_a.func_147297_a(new CPacketEntityAction(this.mc.field_71439_g, CPacketEntityAction.Action.START_FALL_FLYING));
                }
            });
        }
    }

    @Override
    public void onDisable()
    {
        disableFly();
        if (this.mc.field_71439_g != null) {
            this.mc.field_71439_g.field_71174_a.func_147297_a(new CPacketEntityAction(this.mc.field_71439_g, CPacketEntityAction.Action.START_FALL_FLYING));
        }
    }

    private void enableFly()
    {
        if ((this.mc.field_71439_g != null) && (this.mc.field_71439_g.field_71075_bZ != null))
        {
            this.mc.field_71439_g.field_71075_bZ.field_75101_c = true;
            this.mc.field_71439_g.field_71075_bZ.field_75100_b = true;
        }
    }

    private void disableFly()
    {
        if ((this.mc.field_71439_g != null) && (this.mc.field_71439_g.field_71075_bZ != null))
        {
            PlayerCapabilities playerCapabilities = new PlayerCapabilities();
            this.mc.field_71442_b.func_178889_l().func_77147_a(playerCapabilities);
            this.mc.field_71439_g.field_71075_bZ.field_75101_c = playerCapabilities.field_75101_c;
            this.mc.field_71439_g.field_71075_bZ.field_75100_b = (playerCapabilities.field_75101_c) && (this.mc.field_71439_g.field_71075_bZ.field_75100_b);
            this.mc.field_71439_g.field_71075_bZ.func_75092_a(playerCapabilities.func_75093_a());
        }
    }

    // Decodes a Base64 DES-encrypted string, keyed by the first 8 bytes of the MD5 of the given key
    private static String decryptDes(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 Blowfish-encrypted string, keyed by the MD5 of the given key
    private static String decryptBlowfish(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
