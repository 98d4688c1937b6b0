// Stand-in for the Discord RPC binding's DiscordRichPresence (there is no Discord program here).
package club.minnced.discord.rpc;

public class DiscordRichPresence {
    public String state;
    public String details;
    public long startTimestamp;
    public String largeImageKey;
    public String largeImageText;

    public DiscordRichPresence() {
    }
}
