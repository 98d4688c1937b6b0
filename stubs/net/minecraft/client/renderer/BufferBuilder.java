// Stand-in for Minecraft 1.12.2's BufferBuilder (the game is not rebuilt here; vertices are counted, not drawn).
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/**
 * Keeps only the last position, texture and color set and counts endVertex calls, unlike the game,
 * which writes every vertex into its byte buffer.
 */
public class BufferBuilder {
    public boolean isDrawing;
    public int drawMode;
    public VertexFormat vertexFormat;
    public int vertexCount;
    public double x;
    public double y;
    public double z;
    public double u;
    public double v;
    public int red;
    public int green;
    public int blue;
    public int alpha;

    public void func_181668_a(int mode, VertexFormat format) {
        if (isDrawing) {
            throw new IllegalStateException("Already building!");
        }
        isDrawing = true;
        drawMode = mode;
        vertexFormat = format;
        vertexCount = 0;
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public BufferBuilder func_187315_a(double u, double v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public BufferBuilder func_181669_b(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        return this;
    }

    public void func_181675_d() {
        vertexCount++;
    }

    public void func_178977_d() {
        if (!isDrawing) {
            throw new IllegalStateException("Not building!");
        }
        isDrawing = false;
    }
}
