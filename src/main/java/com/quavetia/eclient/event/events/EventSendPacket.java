package com.quavetia.eclient.event.events;

import com.quavetia.eclient.event.Event;

import net.minecraft.network.Packet;

/**
 * Cancelling keeps the packet from being written to the channel.
 */
public class EventSendPacket extends Event {
    private final Packet packet;

    public EventSendPacket(Packet packet) {
        this.packet = packet;
    }

    public Packet getPacket() {
        return packet;
    }
}
