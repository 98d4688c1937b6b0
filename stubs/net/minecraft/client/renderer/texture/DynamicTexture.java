// Stand-in for Minecraft 1.12.2's DynamicTexture (the game is not rebuilt here; the image is kept, not uploaded).
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import org.lwjgl.opengl.GL11;

public class DynamicTexture {
    public final BufferedImage image;
    private final int glTextureId = GL11.glGenTextures();

    public DynamicTexture(BufferedImage image) {
        this.image = image;
    }

    // getGlTextureId
    public int func_110552_b() {
        return glTextureId;
    }
}
