// Stand-in for Minecraft 1.12.2's Minecraft (the game is not rebuilt here).
package net.minecraft.client;

import java.io.File;
import java.util.UUID;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.util.Session;
import net.minecraft.util.math.RayTraceResult;

public class Minecraft {
    private static Minecraft instance;

    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public PlayerControllerMP field_71442_b;
    public GuiScreen field_71462_r;
    public GameSettings field_71474_y;
    public FontRenderer field_71466_p;
    public GuiIngame field_71456_v;
    public EntityRenderer field_71460_t;
    public RenderGlobal field_71438_f;
    public RayTraceResult field_71476_x;
    public int field_71467_ac;
    public File field_71412_D = new File(".");   // mcDataDir, the game's data folder
    public int field_71443_c = 854;
    public int field_71440_d = 480;

    public ServerData currentServerData;
    public boolean singleplayer;
    public RenderManager renderManager;
    public RenderItem renderItem;
    public Session session;
    public Entity renderViewEntity;
    public float renderPartialTicks;

    public Minecraft() {
        field_71474_y = new GameSettings();
        field_71466_p = new FontRenderer();
        field_71456_v = new GuiIngame(this);
        renderManager = new RenderManager(field_71474_y);
        renderItem = new RenderItem();
        field_71460_t = new EntityRenderer(this);
        field_71438_f = new RenderGlobal();
        session = new Session("Player", UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes()).toString(), "", "legacy");
    }

    public static Minecraft func_71410_x() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public ServerData func_147104_D() {
        return currentServerData;
    }

    public boolean func_71387_A() {
        return singleplayer;
    }

    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null && field_71462_r != screen) {
            field_71462_r.func_146281_b();
        }
        // A null screen here just closes the current one; the game opens the main menu instead
        // when no world is loaded, and the Forge-patched game posts GuiOpenEvent first.
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution res = new ScaledResolution(this);
            screen.field_146294_l = res.func_78326_a();
            screen.field_146295_m = res.func_78328_b();
            screen.func_73866_w_();
        }
    }

    public NetHandlerPlayClient func_147114_u() {
        return field_71439_g == null ? null : field_71439_g.field_71174_a;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    public float func_184121_ak() {
        return renderPartialTicks;
    }

    public Session func_110432_I() {
        return session;
    }

    public void func_152344_a(Runnable task) {
        // Runs the task at once on the calling thread here, whereas the game queues it for the
        // client thread when called from another thread and returns a future.
        task.run();
    }

    public Entity func_175606_aa() {
        return renderViewEntity != null ? renderViewEntity : field_71439_g;
    }
}
