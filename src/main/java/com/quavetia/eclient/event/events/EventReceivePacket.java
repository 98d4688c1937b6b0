package com.quavetia.eclient.event.events;

import com.quavetia.eclient.event.Event;

import net.minecraft.network.Packet;

/**
 * Cancelling drops the incoming packet before the game's handler gets it.
 */
public class EventReceivePacket extends Event {
    private final Packet packet;

    public EventReceivePacket(Packet packet) {
        this.packet = packet;
    }

    public Packet getPacket() {
        return packet;
    }
}
