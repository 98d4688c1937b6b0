/*
 * JUnit tests that drive the mod inside the host that TestGame starts once. They cover start-up,
 * chat and tick packets passing through the event manager, cancellation, key-bound toggling,
 * setting kinds and the presence thread. All tests share one game, so each clears the host's
 * received packets first. A test that registers a listener or adds a module takes it away in a
 * finally block, so later tests see the shared state unchanged.
 */
package com.quavetia.eclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import club.minnced.discord.rpc.DiscordRPC;
import com.quavetia.eclient.event.EventTarget;
import com.quavetia.eclient.event.events.EventReceivePacket;
import com.quavetia.eclient.event.events.EventSendPacket;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;
import dev.xulu.settings.Value;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.CPacketChatMessage;
import net.minecraft.network.play.client.CPacketPlayer;
import net.minecraft.network.play.server.SPacketTimeUpdate;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class XuluTest {
    private final Minecraft mc = Minecraft.func_71410_x();

    @BeforeEach
    void start() {
        // Only the first call launches the game, so the world, modules and managers carry over
        // from test to test.
        TestGame.start();
        Main.received.clear();
    }

    /** Records the packets the mod's events carry, and cancels them while asked to. */
    public static class PacketSpy {
        final List<Packet> sent = new ArrayList<>();
        final List<Packet> receivedPackets = new ArrayList<>();
        /**
         * Read on each event: true cancels every packet the spy sees from then on, and false lets
         * them through.
         */
        boolean cancel;

        @EventTarget
        public void onSend(EventSendPacket event) {
            sent.add(event.getPacket());
            event.setCancelled(cancel);
        }

        @EventTarget
        public void onReceive(EventReceivePacket event) {
            receivedPackets.add(event.getPacket());
            event.setCancelled(cancel);
        }
    }

    @Test
    void startRunsTheModsInitAndJoinsAWorld() {
        assertNotNull(Xulu.EVENT_MANAGER);
        assertNotNull(Xulu.VALUE_MANAGER);
        assertNotNull(Xulu.MODULE_MANAGER);
        assertNotNull(mc.field_71439_g);
        // The module base's world reference must be the same object as the client's, not a copy.
        assertSame(mc.field_71441_e, Module.world);
        // The joined server's address is localhost, which the presence test also waits for.
        assertEquals("localhost", mc.func_147104_D().field_78845_b);
    }

    @Test
    void chatWithoutThePrefixGoesToTheServerThroughEventSendPacket() {
        PacketSpy spy = new PacketSpy();
        Xulu.EVENT_MANAGER.register(spy);
        try {
            TestGame.play("hello there");
        }
        finally {
            // Unregistering in finally keeps the spy from counting later tests' packets even when
            // play throws.
            Xulu.EVENT_MANAGER.unregister(spy);
        }
        assertEquals(1, spy.sent.size());
        assertEquals("hello there", ((CPacketChatMessage) spy.sent.get(0)).func_149439_c());
        assertEquals(1, Main.received.size());
        // The very object the event carried is the one the host received.
        assertSame(spy.sent.get(0), Main.received.get(0));
    }

    @Test
    void ticksPassPositionAndTimePacketsAndCancelledOnesAreDropped() {
        PacketSpy spy = new PacketSpy();
        Xulu.EVENT_MANAGER.register(spy);
        try {
            long before = Main.serverTime;
            // Ticks up to the next multiple of 20, where the test expects exactly one time packet.
            // For example, a server time of 47 gives 47 % 20 = 7, a tick of 13, and a time of 60.
            TestGame.play(":tick " + (20 - before % 20));
            assertTrue(spy.sent.stream().allMatch(p -> p instanceof CPacketPlayer.Position));
            // List equality shows that every sent packet reached the host, in the same order.
            assertEquals(spy.sent, Main.received);
            assertEquals(1, spy.receivedPackets.size());
            assertTrue(spy.receivedPackets.get(0) instanceof SPacketTimeUpdate);
            assertEquals(Main.serverTime, mc.field_71441_e.func_72820_D());

            spy.cancel = true;
            Main.received.clear();
            // A known world time that the dropped time packet must leave in place.
            mc.field_71441_e.func_72877_b(5L);
            TestGame.play(":tick 20");
            assertTrue(Main.received.isEmpty());
            assertEquals(5L, mc.field_71441_e.func_72820_D());
        }
        finally {
            Xulu.EVENT_MANAGER.unregister(spy);
        }
    }

    /** A module that counts its hooks and the events it gets while enabled. */
    public static class CountingModule extends Module {
        int enabled;
        int disabled;
        int updates;
        int packets;

        CountingModule() {
            // Bound to K, the key that the tests' ":key K" line presses.
            super("Counting", "", Keyboard.KEY_K, Category.MISC, true);
        }

        @Override
        public void onEnable() {
            enabled++;
        }

        @Override
        public void onDisable() {
            disabled++;
        }

        @Override
        public void onUpdate() {
            updates++;
        }

        @EventTarget
        public void onSend(EventSendPacket event) {
            packets++;
        }
    }

    @Test
    void aBoundKeyTogglesAModuleWhichGetsTicksAndEventsOnlyWhileOn() {
        CountingModule module = new CountingModule();
        Xulu.MODULE_MANAGER.getModules().add(module);
        try {
            TestGame.play(":key K", ":tick 2");
            assertTrue(module.isToggled());
            assertEquals(1, module.enabled);
            // Two ticks give two updates and two sent packets, one per tick.
            assertEquals(2, module.updates);
            assertEquals(2, module.packets);

            TestGame.play(":key K", ":tick 2");
            assertFalse(module.isToggled());
            assertEquals(1, module.disabled);
            // The counts do not move after the second press: a disabled module gets neither ticks
            // nor events.
            assertEquals(2, module.updates);
            assertEquals(2, module.packets);
        }
        finally {
            // Taken out again so the shared module list keeps its original members.
            Xulu.MODULE_MANAGER.getModules().remove(module);
        }
    }

    @Test
    void settingsHaveTheirKindsAndCallTheirListenerOnChange() {
        CountingModule module = new CountingModule();
        Value<Boolean> toggle = module.register(new Value<>("On", module, true));
        Value<Integer> number = module.register(new Value<>("Range", module, 4, 1, 10));
        List<String> changes = new ArrayList<>();
        // onChanged returns the same Value, so mode is the registered setting that the listener
        // watches.
        Value<String> mode = module.register(new Value<>("Mode", module, "A", new String[] {"A", "B"}))
                .onChanged(change -> changes.add(change.getOld() + ">" + change.getNew()));

        assertTrue(toggle.isToggle() && !toggle.isNumber() && !toggle.isMode());
        assertTrue(number.isNumber() && !number.isToggle() && !number.isMode());
        assertTrue(mode.isMode() && mode.getOptions().contains("B"));
        mode.setValue("B");
        assertEquals("B", mode.getValue());
        assertEquals(1, changes.size());
        assertEquals("A>B", changes.get(0));
        // getValuesByMod matches by identity, so only this test's new module is counted: 3, even
        // if other modules hold settings.
        assertEquals(3, Xulu.VALUE_MANAGER.getValuesByMod(module).size());
        assertSame(module, number.getParentMod());
    }

    @Test
    void discordPresenceIsRefreshedFromTheServerDataUntilShutdown() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The presence is filled in on another thread, so the test polls every 100 ms for up to
        // ten seconds.
        while (System.currentTimeMillis() < end && (DiscordRPC.INSTANCE.presence == null
                || !"localhost".equals(DiscordRPC.INSTANCE.presence.state))) {
            Thread.sleep(100);
        }
        assertTrue(DiscordRPC.INSTANCE.running);
        assertEquals("localhost", DiscordRPC.INSTANCE.presence.state);

        // The threads present before start are taken away from the threads present after it, which
        // leaves the ones start created.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        DiscordRP presence = new DiscordRP();
        presence.start();
        List<Thread> started = new ArrayList<>(Thread.getAllStackTraces().keySet());
        started.removeAll(before);
        assertFalse(started.isEmpty());
        presence.shutdown();
        for (Thread thread : started) {
            // After shutdown, each new thread must end within five seconds.
            thread.join(5000);
            assertFalse(thread.isAlive());
        }
    }
}
