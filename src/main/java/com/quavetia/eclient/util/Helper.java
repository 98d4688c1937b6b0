package com.quavetia.eclient.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

public interface Helper {
    FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
}
