// Stand-in for the Discord RPC binding's DiscordEventHandlers (there is no Discord program here).
package club.minnced.discord.rpc;

public class DiscordEventHandlers {
    public OnReady ready;

    public DiscordEventHandlers() {
    }

    public interface OnReady {
        void accept(DiscordUser user);
    }
}
