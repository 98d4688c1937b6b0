// Stand-in for Minecraft 1.12.2's Tessellator (the game is not rebuilt here; draw only finishes the buffer).
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();

    public final BufferBuilder buffer = new BufferBuilder();
    public int drawCalls;
    public int verticesDrawn;

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public BufferBuilder func_178180_c() {
        return buffer;
    }

    /**
     * Only counts here; the game uploads and draws.
     */
    public void func_78381_a() {
        buffer.func_178977_d();
        drawCalls++;
        verticesDrawn += buffer.vertexCount;
    }
}
