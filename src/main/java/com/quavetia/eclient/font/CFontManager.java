package com.quavetia.eclient.font;

import java.awt.Font;

/** The two custom font renderers, in the client's default font until the customfont command changes them. */
public class CFontManager {
    public static final String DEFAULT_NAME = "Verdana";
    public static final int DEFAULT_SIZE = 18;
    /**
     * Built in static initialisation, so renderers exist before Xulu.init runs. Text is drawn at
     * half the font size.
     */
    public static CFontRenderer customFont = new CFontRenderer(new Font(DEFAULT_NAME, Font.PLAIN, DEFAULT_SIZE));
    public static XFontRenderer xFontRenderer = new XFontRenderer(new Font(DEFAULT_NAME, Font.PLAIN, DEFAULT_SIZE));
}
