// Stand-in for Minecraft 1.12.2's TextComponentString (the game is not rebuilt here).
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {
    public String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    // getText
    public String func_150265_g() {
        return text;
    }

    public String func_150260_c() {
        return text;
    }

    /**
     * Plain text only; the game adds style and reset codes.
     */
    public String func_150254_d() {
        return text;
    }

    @Override
    public String toString() {
        return "TextComponent{text='" + text + "'}";
    }
}
