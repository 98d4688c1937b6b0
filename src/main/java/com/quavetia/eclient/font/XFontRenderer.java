package com.quavetia.eclient.font;

import java.awt.Font;

/** The second custom font renderer, on a glyph font of its own (getFont). */
public class XFontRenderer {
    private final CFontRenderer font;

    public XFontRenderer(Font font) {
        this.font = new CFontRenderer(font);
    }

    public CFontRenderer getFont() {
        return font;
    }
}
