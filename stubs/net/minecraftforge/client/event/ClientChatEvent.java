// Stand-in for Forge 1.12.2's ClientChatEvent (Forge is not rebuilt here).
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

// Posted when the player sends a line of chat; canceling it keeps the line from the server.
public class ClientChatEvent extends Event {
    public String message;

    public ClientChatEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
