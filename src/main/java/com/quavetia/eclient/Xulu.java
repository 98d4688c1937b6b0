package com.quavetia.eclient;

import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.command.CommandManager;
import com.quavetia.eclient.command.commands.MacroCommand;
import com.quavetia.eclient.event.Event;
import com.quavetia.eclient.event.EventManager;
import com.quavetia.eclient.event.events.EventDrinkPotion;
import com.quavetia.eclient.event.events.EventReceivePacket;
import com.quavetia.eclient.event.events.EventSendPacket;
import com.quavetia.eclient.event.events.MotionEvent;
import com.quavetia.eclient.event.events.PlayerMoveEvent;
import com.quavetia.eclient.event.events.RenderEvent;
import com.quavetia.eclient.font.CFontManager;
import com.quavetia.eclient.font.CFontRenderer;
import com.quavetia.eclient.font.FontInit;
import com.quavetia.eclient.font.RainbowTextRenderer;
import com.quavetia.eclient.font.XFontRenderer;
import com.quavetia.eclient.font.rainbow.RainbowCycle;
import com.quavetia.eclient.font.rainbow.RainbowCycler;
import com.quavetia.eclient.guirewrite.Element;
import com.quavetia.eclient.guirewrite.HUD;
import com.quavetia.eclient.module.Module;
import com.quavetia.eclient.module.ModuleManager;
import com.quavetia.eclient.util.ColorTextUtils;
import com.quavetia.eclient.util.Wrapper;

import dev.xulu.newgui.NewGUI;

import dev.xulu.settings.ValueManager;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.network.Packet;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

import org.lwjgl.input.Keyboard;

/**
 * The mod's main class: builds the client's managers at start and joins them to the game's events.
 */
@Mod(modid = "eclient")
public class Xulu {
    public static EventManager EVENT_MANAGER;
    public static ValueManager VALUE_MANAGER;
    public static ModuleManager MODULE_MANAGER;
    public static NewGUI clickGui;
    public static HUD hud;
    /** The custom font renderer the HUD draws with when CustomFont is on. */
    public static CFontRenderer cFontRenderer;
    public static boolean CustomFont;
    /** The rainbow colour, advanced each tick. */
    public static int rgb;
    /**
     * Replaced each tick by the cycler's result.
     */
    private static RainbowCycle rainbowCycle = new RainbowCycle();
    private static final RainbowTextRenderer rainbowText = new RainbowTextRenderer();
    /**
     * One decimal at most, e.g. 3.14 gives "3.1" and 2.0 gives "2".
     */
    public static final DecimalFormat df = new DecimalFormat("#.#");

    private final Minecraft mc = Minecraft.func_71410_x();

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Start-up order: the font renderer is read after the fonts are set up, and the config
        // loads only after the managers, HUD frames and click GUI exist.
        ColorTextUtils.initColors();
        new FontInit().initFonts();
        cFontRenderer = CFontManager.customFont;
        EVENT_MANAGER = new EventManager();
        VALUE_MANAGER = new ValueManager();
        MODULE_MANAGER = new ModuleManager();
        new CommandManager().init();
        hud = new HUD();
        for (Module module : MODULE_MANAGER.getModules()) {
            if (module instanceof Element) {
                ((Element) module).registerFrame();
            }
        }
        clickGui = new NewGUI();
        try {
            Wrapper.getFileManager().loadConfig();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        new DiscordRP().start();
        // Registered last, so no Forge event reaches the handlers below before the managers they
        // use without null checks exist.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onChat(ClientChatEvent event) {
        String message = event.getMessage();
        // With prefix "." the line ".toggle x" is cancelled, so it never goes out as chat, and
        // "toggle x" is run.
        if (message.startsWith(Command.getPrefix())) {
            event.setCanceled(true);
            CommandManager.runCommand(message.substring(Command.getPrefix().length()));
        }
    }

    @SubscribeEvent
    public void onKey(InputEvent.KeyInputEvent event) {
        // Only presses count; releases and KEY_NONE are ignored.
        if (!Keyboard.getEventKeyState() || Keyboard.getEventKey() == Keyboard.KEY_NONE) {
            return;
        }
        // Every module bound to the key toggles, and a macro on the same key fires as well.
        for (Module module : MODULE_MANAGER.getModules()) {
            if (module.getKey() == Keyboard.getEventKey()) {
                module.toggle();
            }
        }
        String macro = MacroCommand.MACROS.get(Keyboard.getEventKey());
        // Macros need a player; before one exists the key sends nothing.
        if (macro != null && mc.field_71439_g != null) {
            mc.field_71439_g.func_71165_d(macro);
        }
    }

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent event) {
        // Both phases fire each tick; keeping only START advances the rainbow once per tick.
        if (event.phase != TickEvent.Phase.START) {
            return;
        }
        rainbowCycle = RainbowCycler.rainbowCycle(1, rainbowCycle);
        // The components are capped at 255 because Color throws on a component outside 0-255.
        rgb = new Color(Math.min(rainbowCycle.r, 255), Math.min(rainbowCycle.g, 255), Math.min(rainbowCycle.b, 255)).getRGB();
        rainbowText.updateRainbow();
        // The rainbow keeps moving in menus; modules update only while a player exists.
        if (mc.field_71439_g == null) {
            return;
        }
        for (Module module : MODULE_MANAGER.getModules()) {
            if (module.isToggled()) {
                module.onUpdate();
            }
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        EntityPlayerSP player = mc.field_71439_g;
        // PlayerTickEvent fires for every player in the world; only the local one posts events.
        if (event.player != player) {
            return;
        }
        if (event.phase == TickEvent.Phase.START) {
            EVENT_MANAGER.call(new MotionEvent(Event.State.PRE));
            // Listeners may change the motion; the values left after they all run are written back
            // to the player.
            PlayerMoveEvent move = EVENT_MANAGER.call(new PlayerMoveEvent(Event.State.PRE, player.field_70159_w, player.field_70181_x, player.field_70179_y));
            player.field_70159_w = move.getX();
            player.field_70181_x = move.getY();
            player.field_70179_y = move.getZ();
        }
        else {
            EVENT_MANAGER.call(new MotionEvent(Event.State.POST));
        }
    }

    @SubscribeEvent
    public void onOverlay(RenderGameOverlayEvent.Post event) {
        // Post fires once per overlay element; keeping only TEXT renders modules once per frame.
        if (event.getType() != RenderGameOverlayEvent.ElementType.TEXT) {
            return;
        }
        for (Module module : MODULE_MANAGER.getModules()) {
            if (module.isToggled()) {
                module.onRender();
            }
        }
    }

    @SubscribeEvent
    public void onWorldRender(RenderWorldLastEvent event) {
        for (Module module : MODULE_MANAGER.getModules()) {
            if (module.isToggled()) {
                module.onWorldRender(new RenderEvent(event.getPartialTicks()));
            }
        }
    }

    @SubscribeEvent
    public void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        EVENT_MANAGER.call(new EventDrinkPotion(event.getEntityLiving(), event.getItem()));
    }

    @SubscribeEvent
    public void onConnect(FMLNetworkEvent.ClientConnectedToServerEvent event) {
        // The world is taken when the connection opens.
        Module.world = mc.field_71441_e;
        // Placed before "packet_handler", so incoming packets are seen before the game handles
        // them. Messages that are not packets always pass.
        event.getManager().channel().pipeline().addBefore("packet_handler", "eclient_packets", new ChannelDuplexHandler() {
            @Override
            public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
                // A cancelled event drops the packet: it is not passed on down the pipeline.
                if (!(msg instanceof Packet) || !EVENT_MANAGER.call(new EventReceivePacket((Packet) msg)).isCancelled()) {
                    super.channelRead(ctx, msg);
                }
            }

            @Override
            public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
                // A cancelled event keeps the packet from being written.
                if (!(msg instanceof Packet) || !EVENT_MANAGER.call(new EventSendPacket((Packet) msg)).isCancelled()) {
                    super.write(ctx, msg, promise);
                }
            }
        });
    }

    public static void setcFontRendererDefault() {
        setCFontRenderer(CFontManager.DEFAULT_NAME, CFontManager.DEFAULT_SIZE);
    }

    public static void setXdolfFontRendererDefault() {
        setXdolfFontRenderer(CFontManager.DEFAULT_NAME, CFontManager.DEFAULT_SIZE);
    }

    public static void setCFontRenderer(String name, int size) {
        // The field here and the manager's field get the same new renderer, so either one gives
        // the new font.
        cFontRenderer = CFontManager.customFont = new CFontRenderer(new Font(name, Font.PLAIN, size));
    }

    public static void setXdolfFontRenderer(String name, int size) {
        // Only the X renderer changes; cFontRenderer keeps its font.
        CFontManager.xFontRenderer = new XFontRenderer(new Font(name, Font.PLAIN, size));
    }

    /** The font family names of this machine. */
    public static String[] getFonts() {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    }
}
