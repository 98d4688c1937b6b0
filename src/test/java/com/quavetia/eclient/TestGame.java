package com.quavetia.eclient;

import net.minecraft.client.main.Main;

/**
 * Starts the example host with the mod once per test run and plays input lines into it.
 */
public final class TestGame {
    private TestGame() {
    }

    /**
     * Synchronized and guarded by Main.mod, so the host is started at most once per JVM. Checked
     * failures surface as IllegalStateException.
     */
    public static synchronized void start() {
        if (Main.mod == null) {
            try {
                // the saved config lives in the game's data folder: a fresh one per run
                Main.mc.field_71412_D = java.nio.file.Files.createTempDirectory("eclient").toFile();
                Main.start(Xulu.class.getName());
            }
            catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Each line goes to Main.handle in the order given, after the host is up.
     */
    public static void play(String... lines) {
        start();
        for (String line : lines) {
            Main.handle(line);
        }
    }
}
