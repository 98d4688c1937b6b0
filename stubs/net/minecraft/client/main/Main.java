// Stand-in for the game's launcher (the game is not rebuilt here): the example host. It creates the
// game, loads the mod class named on its command line as Forge would, joins a world on a local
// stand-in server, then plays the lines of standard input: chat, ":key NAME", ":tick N", ":quit".
package net.minecraft.client.main;

import io.netty.channel.embedded.EmbeddedChannel;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.CPacketChatMessage;
import net.minecraft.network.play.server.SPacketDisconnect;
import net.minecraft.network.play.server.SPacketTimeUpdate;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import org.lwjgl.input.Keyboard;

/**
 * Every method works on the static game, network and mod that start sets up, so start must run
 * before handle, tick or render. After each input line and each tick, serve drains what the client
 * sent.
 */
public class Main {
    public static final Minecraft mc = Minecraft.func_71410_x();
    /** Every packet the stand-in server got from the client, in order. */
    public static final List<Packet<?>> received = new ArrayList<>();
    public static NetworkManager network;
    public static Object mod;
    public static long serverTime;

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? args[0] : "com.quavetia.eclient.Xulu");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && handle(line)) {
        }
        System.exit(0);
    }

    /** Loads the mod (instance, then its @Mod.EventHandler methods) and joins a world. */
    public static Object start(String modClass) throws Exception {
        Class<?> type = Class.forName(modClass);
        if (!type.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(modClass + " is not a @Mod class");
        }
        mod = type.getDeclaredConstructor().newInstance();
        for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()}) {
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(mod, event);
                }
            }
        }
        network = new NetworkManager();
        NetHandlerPlayClient connection = new NetHandlerPlayClient(mc, network);
        network.func_150719_a(connection);
        mc.currentServerData = new ServerData("Local server", "localhost", false);
        mc.field_71441_e = new WorldClient();
        mc.field_71439_g = new EntityPlayerSP(mc, mc.field_71441_e, connection);
        mc.field_71441_e.func_73027_a(mc.field_71439_g.field_145783_c, mc.field_71439_g);
        mc.field_71442_b = new PlayerControllerMP(mc, connection);
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientConnectedToServerEvent(network));
        System.out.println("Joined " + mc.currentServerData.field_78845_b + " as " + mc.field_71439_g.getDisplayNameString());
        return mod;
    }

    /** Plays one line of input; returns false after ":quit". */
    public static boolean handle(String line) {
        if (line.startsWith(":key ")) {
            // The key name is upper-cased, so ":key r" presses R, and the key is down only while
            // its KeyInputEvent is being posted.
            int key = Keyboard.getKeyIndex(line.substring(5).trim().toUpperCase());
            Keyboard.setKeyState(key, true);
            MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
            Keyboard.setKeyState(key, false);
        }
        else if (line.startsWith(":tick")) {
            String count = line.substring(5).trim();
            // ":tick" alone runs one tick and ":tick 5" runs five; a count that is not a number
            // throws out of main.
            for (int i = count.isEmpty() ? 1 : Integer.parseInt(count); i > 0; i--) {
                tick();
            }
        }
        else if (line.equals(":quit")) {
            ((EmbeddedChannel) network.channel()).writeInbound(new SPacketDisconnect(new TextComponentString("Disconnected")));
            MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent(network));
            return false;
        }
        else if (!MinecraftForge.EVENT_BUS.post(new ClientChatEvent(line))) {
            mc.field_71439_g.func_71165_d(line);
        }
        serve();
        return true;
    }

    /** One game tick: the client and player ticks around the player's update, the server's time, one frame. */
    public static void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, mc.field_71439_g));
        mc.field_71439_g.func_70071_h_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, mc.field_71439_g));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // The server sends its time on every 20th tick: 20, 40 and so on.
        if (++serverTime % 20 == 0) {
            network.channel().writeInbound(new SPacketTimeUpdate(serverTime, serverTime, true));
        }
        render(1.0F);
        serve();
    }

    /** One frame: fog, the world (with the outline of the block looked at), the overlay's text layer, then the open screen. */
    public static void render(float partialTicks) {
        mc.field_71466_p.newFrame();
        mc.renderItem.newFrame();
        MinecraftForge.EVENT_BUS.post(new EntityViewRenderEvent.FogDensity(mc.field_71460_t, mc.field_71439_g, null, partialTicks, 0.1F));
        MinecraftForge.EVENT_BUS.post(new EntityViewRenderEvent.FogColors(mc.field_71460_t, mc.field_71439_g, null, partialTicks, 0.5F, 0.7F, 1.0F));
        if (mc.field_71476_x != null && mc.field_71476_x.field_72313_a == RayTraceResult.Type.BLOCK) {
            MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent(mc.field_71439_g, partialTicks));
        }
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.TEXT, partialTicks));
        if (mc.field_71462_r != null) {
            mc.field_71462_r.func_73863_a(0, 0, partialTicks);
        }
    }

    /** The stand-in server takes what the client sent; it shows chat messages as the game's chat would. */
    static void serve() {
        EmbeddedChannel channel = (EmbeddedChannel) network.channel();
        Object packet;
        while ((packet = channel.readOutbound()) != null) {
            received.add((Packet<?>) packet);
            if (packet instanceof CPacketChatMessage) {
                System.out.println("<" + mc.field_71439_g.getDisplayNameString() + "> " + ((CPacketChatMessage) packet).func_149439_c());
            }
        }
    }
}
