package com.quavetia.eclient.font;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetia.eclient.TestGame;
import com.quavetia.eclient.Xulu;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FontsTest {
    @BeforeEach
    void start() {
        TestGame.start();
    }

    @Test
    void theCustomFontMeasuresWithItsMetricsAndDrawsAQuadPerCharacterAndShadow() {
        CFontRenderer font = Xulu.cFontRenderer;
        FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font.getFont());
        int h = metrics.charWidth('H');
        int i = metrics.charWidth('i');
        assertEquals((h + i) / 2, font.getStringWidth("Hi"));
        assertEquals(font.getStringWidth("Hi"), font.getStringWidth("\u00a7aHi"));
        assertEquals(metrics.getHeight() / 2, font.getHeight());

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        int before = tessellator.verticesDrawn;
        font.drawStringWithShadow("\u00a7aHi", 10, 20, 0xFFFFFFFF);
        assertEquals(16, tessellator.verticesDrawn - before);
        assertEquals(10 + (h + i) / 2.0, buffer.x);
        assertEquals(20, buffer.y);
        assertEquals(0x55, buffer.red);
        assertEquals(0xFF, buffer.green);
    }

    @Test
    void theFontSettersReplaceTheRenderersAndTheMachinesFontsAreListed() {
        Xulu.setCFontRenderer(Font.SERIF, 24);
        Xulu.setXdolfFontRenderer(Font.MONOSPACED, 12);
        assertSame(CFontManager.customFont, Xulu.cFontRenderer);
        assertEquals(Font.SERIF, CFontManager.customFont.getFont().getName());
        assertEquals(24, CFontManager.customFont.getFont().getSize());
        assertEquals(Font.MONOSPACED, CFontManager.xFontRenderer.getFont().getFont().getName());

        Xulu.setcFontRendererDefault();
        Xulu.setXdolfFontRendererDefault();
        assertEquals(CFontManager.DEFAULT_NAME, Xulu.cFontRenderer.getFont().getName());
        assertEquals(CFontManager.DEFAULT_SIZE, CFontManager.xFontRenderer.getFont().getFont().getSize());
        assertTrue(Arrays.asList(Xulu.getFonts()).contains(Font.DIALOG));
    }

    @Test
    void theRainbowColoursAdvanceEachTick() {
        int rgb = Xulu.rgb;
        TestGame.play(":tick 1");
        assertNotEquals(rgb, Xulu.rgb);

        int green = RainbowTextRenderer.g;
        TestGame.play(":tick 200");
        assertEquals(255, RainbowTextRenderer.r);
        assertEquals(0, RainbowTextRenderer.b);
        assertTrue(RainbowTextRenderer.g > green);
    }
}
