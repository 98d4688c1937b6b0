/*
 * Static access points: one FileManager created when the class loads and shared by all callers,
 * plus the game's Minecraft instance.
 */
package com.quavetia.eclient.util;

import net.minecraft.client.Minecraft;

public class Wrapper {
    private static final FileManager fileManager = new FileManager();

    public static FileManager getFileManager() {
        return fileManager;
    }

    public static Minecraft getMinecraft() {
        return Minecraft.func_71410_x();
    }
}
