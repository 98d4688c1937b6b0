// Stand-in for Minecraft 1.12.2's Packet (the game is not rebuilt here).
package net.minecraft.network;

// T is the handler that processes the packet; the stand-in's handler dispatches by type.
public interface Packet<T> {
}
