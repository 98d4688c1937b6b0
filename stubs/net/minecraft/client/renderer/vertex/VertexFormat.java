// Stand-in for Minecraft 1.12.2's VertexFormat (the game is not rebuilt here).
package net.minecraft.client.renderer.vertex;

/**
 * Holds only a name, with no vertex elements.
 */
public class VertexFormat {
    public final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
