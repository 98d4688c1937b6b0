// Stand-in for Minecraft 1.12.2's DefaultVertexFormats (the game is not rebuilt here).
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_181705_e = new VertexFormat("POSITION");
    public static final VertexFormat field_181706_f = new VertexFormat("POSITION_COLOR");
    public static final VertexFormat field_181709_i = new VertexFormat("POSITION_TEX_COLOR");
}
