// Stand-in for Forge 1.12.2's Event (Forge is not rebuilt here).
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    public boolean canceled;

    public Event() {
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Never throws here; Forge throws for events that are not cancelable.
     */
    public void setCanceled(boolean cancel) {
        canceled = cancel;
    }
}
