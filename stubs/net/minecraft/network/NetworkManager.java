// Stand-in for Minecraft 1.12.2's NetworkManager (the game is not rebuilt here).
package net.minecraft.network;

import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.embedded.EmbeddedChannel;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.util.text.ITextComponent;

// Runs on a netty EmbeddedChannel: what the client sends ends in the channel's outbound queue
// (what the server got); packets written inbound reach "packet_handler" (this object), which hands
// them to the NetHandlerPlayClient.
public class NetworkManager extends SimpleChannelInboundHandler<Packet<?>> {
    public final EmbeddedChannel channel;
    public NetHandlerPlayClient packetListener;
    public ITextComponent terminationReason;

    public NetworkManager() {
        channel = new EmbeddedChannel();
        channel.pipeline().addLast("packet_handler", this);
    }

    public EmbeddedChannel channel() {
        return channel;
    }

    public void func_150719_a(NetHandlerPlayClient handler) {
        packetListener = handler;
    }

    public NetHandlerPlayClient func_150729_e() {
        return packetListener;
    }

    public void func_179290_a(Packet<?> packet) {
        // Drops the packet when the channel is closed, unlike Minecraft, which queues it until
        // reopened.
        if (channel.isOpen()) {
            // a handler's failure on the way out is raised here rather than lost in the write's future
            channel.writeAndFlush(packet).addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
            channel.checkException();
        }
    }

    public boolean func_150724_d() {
        return channel.isOpen();
    }

    public void func_150718_a(ITextComponent reason) {
        terminationReason = reason;
        if (channel.isOpen()) {
            channel.close();
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Packet<?> packet) {
        if (packetListener != null) {
            packetListener.handlePacket(packet);
        }
    }
}
