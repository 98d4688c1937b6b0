package com.quavetia.eclient.util;

import net.minecraft.client.Minecraft;

public class Wrapper {
    public static Minecraft getMinecraft() {
        return Minecraft.func_71410_x();
    }
}
