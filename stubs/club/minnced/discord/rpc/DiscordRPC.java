// Stand-in for the Discord RPC binding's DiscordRPC (there is no Discord program here).
package club.minnced.discord.rpc;

// Keeps what it is given: the application it was started for and the last presence.
public class DiscordRPC {
    public static final DiscordRPC INSTANCE = new DiscordRPC();

    public boolean running;
    public String applicationId;
    public String steamId;
    public boolean autoRegister;
    public DiscordEventHandlers handlers;
    public DiscordRichPresence presence;

    public synchronized void Discord_Initialize(String applicationId, DiscordEventHandlers handlers, boolean autoRegister, String steamId) {
        this.applicationId = applicationId;
        this.handlers = handlers;
        this.autoRegister = autoRegister;
        this.steamId = steamId;
        this.running = true;
    }

    // Copies the fields, so later changes to the caller's object count only after the next update.
    public synchronized void Discord_UpdatePresence(DiscordRichPresence given) {
        if (given == null) {
            presence = null;
            return;
        }
        DiscordRichPresence copy = new DiscordRichPresence();
        copy.state = given.state;
        copy.details = given.details;
        copy.startTimestamp = given.startTimestamp;
        copy.largeImageKey = given.largeImageKey;
        copy.largeImageText = given.largeImageText;
        presence = copy;
    }

    // No Discord program sends anything back, so there are no callbacks to run.
    public synchronized void Discord_RunCallbacks() {
    }

    public synchronized void Discord_Shutdown() {
        running = false;
    }
}
