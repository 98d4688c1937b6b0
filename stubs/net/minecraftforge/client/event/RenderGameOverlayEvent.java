// Stand-in for Forge 1.12.2's RenderGameOverlayEvent (Forge is not rebuilt here).
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

// Posted while the in-game overlay is drawn: before/after an element (Pre/Post) and for the text layer (Text).
public class RenderGameOverlayEvent extends Event {
    public enum ElementType {
        ALL, TEXT
    }

    public float partialTicks;
    public ElementType type;

    public RenderGameOverlayEvent(float partialTicks) {
        this(partialTicks, ElementType.ALL);
    }

    public RenderGameOverlayEvent(float partialTicks, ElementType type) {
        this.partialTicks = partialTicks;
        this.type = type;
    }

    public float getPartialTicks() {
        return partialTicks;
    }

    public ElementType getType() {
        return type;
    }

    public static class Pre extends RenderGameOverlayEvent {
        public Pre(ElementType type, float partialTicks) {
            super(partialTicks, type);
        }
    }

    /**
     * Not cancelable in Forge; this stub lets it be canceled.
     */
    public static class Post extends RenderGameOverlayEvent {
        public Post(ElementType type, float partialTicks) {
            super(partialTicks, type);
        }
    }

    public static class Text extends Pre {
        public Text(float partialTicks) {
            super(ElementType.TEXT, partialTicks);
        }
    }
}
