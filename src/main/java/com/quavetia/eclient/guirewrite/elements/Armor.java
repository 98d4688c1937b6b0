/*
 * Draws a list of item stacks as a movable HUD element, laid out either as a row or as a column
 * depending on the alignment setting. The constructor registers the settings. The alignment change
 * listener and onEnable both set the element's width and height for the chosen layout, so the
 * bounds are right whether the setting changes or the element is turned on. onRender runs each
 * frame: it works out a screen position for each stack, then draws an optional durability
 * background and bar, the item with its overlay and count, and an optional durability percentage.
 * Every label and comparison string is read from a static array that the class initializer fills
 * through three decoding helpers.
 */
package com.quavetia.eclient.guirewrite.elements;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.guirewrite.Element;
import com.quavetia.eclient.util.ColorUtils;
import com.quavetia.eclient.util.ColourHolder;

import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;

/**
 * Element whose bounds and drawing depend on which of two alignment strings the aligned setting
 * holds; any other value leaves the bounds and positions untouched.
 */
public class Armor extends Element {
    private final Value<String> aligned;
    private final Value<Boolean> progress;
    private final Value<Integer> widthSetting;
    private final Value<Integer> heightSetting;
    private final Value<Boolean> customFont;
    private final Value<Boolean> damage;
    private final Value<Boolean> fixed;
    /**
     * Filled once by the static initializer before any constructor runs, and read by index from
     * every member, so the index order in initStrings must stay in step with those reads.
     */
    private static String[] strings;
    /**
     * Shared renderer fetched once at class load, so this class must first load only after
     * Minecraft.func_71410_x() returns a usable instance.
     */
    private static RenderItem itemRender;

    public Armor() {
        super(strings[0]);
        // The listener recomputes the bounds as soon as the alignment changes, so the element's
        // hit area matches the new layout without re-enabling it.
        this.aligned = this.register(new Value<String>(strings[1], this, strings[2], new String[] { strings[3], strings[4] })).onChanged(change -> {
            final String alignment = change.getNew();
            int align = -1;
            // The hash switch only preselects a case, and equals confirms the match; when nothing
            // matches, align stays -1 and neither size branch runs.
            switch (alignment.hashCode()) {
                case -1731035146: {
                    if (alignment.equals(strings[30])) {
                        align = 0;
                    }
                    break;
                }
                case -1702405995: {
                    if (alignment.equals(strings[31])) {
                        align = 1;
                    }
                    break;
                }
            }
            switch (align) {
                case 0: {
                    // Row layout: 79 wide covers the leftmost slot at x through the rightmost
                    // slot's 19-pixel edge at x+60 (see onRender).
                    Armor.this.height = 16.0;
                    Armor.this.width = 79.0;
                    break;
                }
                case 1: {
                    // Column layout: 72 high covers slot tops at y through y+54 plus an 18-pixel
                    // slot.
                    Armor.this.height = 72.0;
                    Armor.this.width = 16.0;
                    break;
                }
            }
        });
        this.progress = this.register(new Value<Boolean>(strings[5], this, false));
        this.widthSetting = this.register(new Value<Integer>(strings[6], this, 0, 0, 100));
        this.heightSetting = this.register(new Value<Integer>(strings[7], this, 0, 0, 100));
        this.customFont = this.register(new Value<Boolean>(strings[8], this, false));
        this.damage = this.register(new Value<Boolean>(strings[9], this, false));
        this.fixed = this.register(new Value<Boolean>(strings[10], this, false));
    }
    
    @Override
    public void onEnable() {
        // Repeats the listener's sizing so the bounds also match a value loaded or set without a
        // change event.
        final String alignment = this.aligned.getValue();
        int align = -1;
        switch (alignment.hashCode()) {
            case -1731035146: {
                if (alignment.equals(strings[11])) {
                    align = 0;
                }
                break;
            }
            case -1702405995: {
                if (alignment.equals(strings[12])) {
                    align = 1;
                }
                break;
            }
        }
        switch (align) {
            case 0: {
                this.height = 16.0;
                this.width = 79.0;
                break;
            }
            case 1: {
                this.height = 72.0;
                this.width = 16.0;
                break;
            }
        }
    }
    
    @Override
    public void onRender() {
        GlStateManager.func_179098_w();
        // A fresh ScaledResolution each frame keeps the fixed anchor in step with window resizes.
        final ScaledResolution sr = new ScaledResolution(mc);
        final int center = sr.func_78326_a() / 2;
        int iteration = 0;
        // The fixed anchor sits 55 above the second dimension of the resolution, and 10 higher
        // again whenever func_70090_H is true.
        final int y = sr.func_78328_b() - 55 - (mc.field_71439_g.func_70090_H() ? 10 : 0);
        for (final ItemStack is : mc.field_71439_g.field_71071_by.field_70460_b) {
            // iteration counts from 1, so the first stack gets the largest offset below and ends
            // up rightmost in a row or lowest in a column.
            ++iteration;
            int itemX = 0;
            int itemY = 0;
            int align = -1;
            final String alignment = this.aligned.getValue();
            switch (alignment.hashCode()) {
                case -1731035146: {
                    if (alignment.equals(strings[13])) {
                        align = 0;
                    }
                    break;
                }
                case -1702405995: {
                    if (alignment.equals(strings[14])) {
                        align = 1;
                    }
                    break;
                }
            }
            switch (align) {
                case 0: {
                    // Example: iteration 1 gives x-90+160+2-12 = x+60, and iteration 4 gives x+0,
                    // so slots step 20 pixels leftward.
                    itemX = (int)this.x - 90 + (9 - iteration) * 20 + 2 - 12;
                    itemY = (int)this.y;
                    if (this.fixed.getValue()) {
                        // Fixed mode ignores the element position: iteration 1 lands at center+72
                        // and iteration 4 at center+12.
                        itemX = center - 90 + (9 - iteration) * 20 + 2;
                        itemY = y;
                    }
                    break;
                }
                case 1: {
                    itemX = (int)this.x;
                    // Example: iteration 1 gives y+54, and iteration 4 gives y, so slots step 18
                    // pixels upward.
                    itemY = (int)this.y - (iteration - 1) * 18 + 54;
                    if (this.fixed.getValue()) {
                        itemX = center;
                        itemY = y - (iteration - 1) * 18 + 54;
                    }
                    break;
                }
            }
            // With progress on, the translucent background is drawn before the empty check, so
            // empty slots still show a background while only filled slots get a bar.
            if (this.progress.getValue()) {
                final String backgroundAlignment = this.aligned.getValue();
                int backgroundAlign = -1;
                switch (backgroundAlignment.hashCode()) {
                    case -1731035146: {
                        if (backgroundAlignment.equals(strings[15])) {
                            backgroundAlign = 0;
                        }
                        break;
                    }
                    case -1702405995: {
                        if (backgroundAlignment.equals(strings[16])) {
                            backgroundAlign = 1;
                        }
                        break;
                    }
                }
                switch (backgroundAlign) {
                    case 0: {
                        // Row background runs from itemY+16 up to itemY-35, a 20-by-51 box that
                        // extends above the item.
                        Gui.func_73734_a(itemX - 1, itemY + 16, itemX + 19, itemY - 51 + 16, ColorUtils.changeAlpha(ColorUtils.Colors.BLACK, 60));
                        break;
                    }
                    case 1: {
                        // Column background is a 69-by-18 strip starting at the item's top-left
                        // corner.
                        Gui.func_73734_a(itemX, itemY, itemX + 69, itemY + 18, ColorUtils.changeAlpha(ColorUtils.Colors.BLACK, 60));
                        break;
                    }
                }
                if (is.func_190926_b()) {
                    continue;
                }
                // Fraction of durability left, computed in float: maximum 100 and damage 25 gives
                // green 0.75 and red 0.25. A maximum of zero gives NaN rather than an exception.
                final float green = ((float)is.func_77958_k() - is.func_77952_i()) / is.func_77958_k();
                final float red = 1.0f - green;
                final String barAlignment = this.aligned.getValue();
                int barAlign = -1;
                switch (barAlignment.hashCode()) {
                    case -1731035146: {
                        if (barAlignment.equals(strings[17])) {
                            barAlign = 0;
                        }
                        break;
                    }
                    case -1702405995: {
                        if (barAlignment.equals(strings[18])) {
                            barAlign = 1;
                        }
                        break;
                    }
                }
                switch (barAlign) {
                    case 0: {
                        // The bar grows upward from the background's bottom edge: green 0.75 gives
                        // 38.25 pixels, truncated by the int cast. Its colour blends from red to
                        // green, for example toHex(63, 191, 0) at 0.75.
                        Gui.func_73734_a(itemX - 1, itemY + 16, itemX + 19, (int)(itemY - green * 51.0f) + 16, ColorUtils.changeAlpha(ColourHolder.toHex((int)(red * 255.0f), (int)(green * 255.0f), 0), 150));
                        break;
                    }
                    case 1: {
                        // The bar fills the strip left to right, green times 69 pixels, with the
                        // same red-to-green colour at alpha 150.
                        Gui.func_73734_a(itemX, itemY, (int)(itemX + green * 69.0f), itemY + 18, ColorUtils.changeAlpha(ColourHolder.toHex((int)(red * 255.0f), (int)(green * 255.0f), 0), 150));
                        break;
                    }
                }
            }
            else if (is.func_190926_b()) {
                continue;
            }
            GlStateManager.func_179126_j();
            // field_77023_b is raised only around the two item calls and reset to 0 afterwards, so
            // later users of this shared renderer start from 0.
            Armor.itemRender.field_77023_b = 200.0f;
            Armor.itemRender.func_180450_b(is, itemX, itemY);
            Armor.itemRender.func_180453_a(mc.field_71466_p, is, itemX, itemY, strings[19]);
            Armor.itemRender.field_77023_b = 0.0f;
            // GL state is set again after the item draws so the count text below is drawn under a
            // known state.
            GlStateManager.func_179098_w();
            GlStateManager.func_179140_f();
            GlStateManager.func_179097_i();
            // A count is shown only for stacks holding more than one item; otherwise the text is
            // strings[21].
            final String countText = (is.func_190916_E() > 1) ? (is.func_190916_E() + strings[20]) : strings[21];
            // Right-aligns the text to itemX+17, so text 6 pixels wide starts at itemX+11, 9
            // pixels below the item top.
            mc.field_71466_p.func_175063_a(countText, itemX + 19 - 2 - mc.field_71466_p.func_78256_a(countText), itemY + 9, 16777215);
            if (!this.damage.getValue()) {
                continue;
            }
            final float green2 = ((float)is.func_77958_k() - is.func_77952_i()) / is.func_77958_k();
            final float red2 = 1.0f - green2;
            // Percentage left, truncated through red: red 0.256 becomes 25, so dmg is 75.
            final int dmg = 100 - (int)(red2 * 100.0f);
            final String damageAlignment = this.aligned.getValue();
            int damageAlign = -1;
            switch (damageAlignment.hashCode()) {
                case -1731035146: {
                    if (damageAlignment.equals(strings[22])) {
                        damageAlign = 0;
                    }
                    break;
                }
                case -1702405995: {
                    if (damageAlignment.equals(strings[23])) {
                        damageAlign = 1;
                    }
                    break;
                }
            }
            switch (damageAlign) {
                case 0: {
                    if (this.customFont.getValue()) {
                        // Row layout centres the number 11 pixels above the item. The custom font
                        // path centres on itemX+8, while the vanilla path below uses itemX+9.
                        Xulu.cFontRenderer.drawStringWithShadow(dmg + strings[24], itemX + 8 - Xulu.cFontRenderer.getStringWidth(dmg + strings[25]) / 2, itemY - 11, ColourHolder.toHex((int)(red2 * 255.0f), (int)(green2 * 255.0f), 0));
                        continue;
                    }
                    fontRenderer.func_175063_a(dmg + strings[26], itemX + 9 - fontRenderer.func_78256_a(dmg + strings[27]) / 2, itemY - 11, ColourHolder.toHex((int)(red2 * 255.0f), (int)(green2 * 255.0f), 0));
                    continue;
                }
                case 1: {
                    if (this.customFont.getValue()) {
                        // Column layout places the number to the right of the slot at itemX+18,
                        // itemY+5.
                        Xulu.cFontRenderer.drawStringWithShadow(dmg + strings[28], itemX + 18, itemY + 5, ColourHolder.toHex((int)(red2 * 255.0f), (int)(green2 * 255.0f), 0));
                        continue;
                    }
                    fontRenderer.func_175063_a(dmg + strings[29], itemX + 18, itemY + 5, ColourHolder.toHex((int)(red2 * 255.0f), (int)(green2 * 255.0f), 0));
                    continue;
                }
            }
        }
        // Restores this GL state once after the loop, including after a stack was skipped by
        // continue.
        GlStateManager.func_179126_j();
        GlStateManager.func_179140_f();
    }
    
    static {
        // Must run before itemRender and any constructor, because the constructor reads strings[0]
        // at once.
        initStrings();
        Armor.itemRender = Minecraft.func_71410_x().func_175599_af();
    }
    
    private static void initStrings() {
        // Index 31 is the highest read, so 32 slots cover every lookup.
        strings = new String[32];
        strings[0] = decryptXor("", "");
        strings[1] = decryptXor("", "");
        strings[2] = decryptDes("", "");
        strings[3] = decryptCipher("", "");
        strings[4] = decryptDes("", "");
        strings[5] = decryptCipher("", "");
        strings[6] = decryptDes("", "");
        strings[7] = decryptDes("", "");
        strings[8] = decryptCipher("", "");
        strings[9] = decryptCipher("", "");
        strings[10] = decryptDes("", "");
        strings[11] = decryptCipher("", "");
        strings[12] = decryptXor("", "");
        strings[13] = decryptCipher("", "");
        strings[14] = decryptXor("", "");
        strings[15] = decryptDes("", "");
        strings[16] = decryptDes("", "");
        strings[17] = decryptXor("", "");
        strings[18] = decryptDes("", "");
        strings[19] = decryptCipher("", "");
        strings[20] = decryptCipher("", "");
        strings[21] = decryptCipher("", "");
        strings[22] = decryptDes("", "");
        strings[23] = decryptCipher("", "");
        strings[24] = decryptDes("", "");
        strings[25] = decryptCipher("", "");
        strings[26] = decryptCipher("", "");
        strings[27] = decryptDes("", "");
        strings[28] = decryptDes("", "");
        strings[29] = decryptXor("", "");
        strings[30] = decryptCipher("", "");
        strings[31] = decryptCipher("", "");
    }
    
    // Decrypts a Base64 string with a key derived from the digest of the given key
    private static String decryptCipher(final String encrypted, final String key) {
        try {
            // Both the digest algorithm and the key algorithm are given by their string arguments,
            // so the digest length must fit the chosen cipher's key size.
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failures are printed and turned into null, which callers store as is; a null label
            // or comparison string then reaches the settings and the equals checks.
            e.printStackTrace();
            return null;
        }
    }
    
    // Decrypts a Base64 string with DES, keyed by the first 8 bytes of the key's digest
    private static String decryptDes(final String encrypted, final String key) {
        try {
            // DES takes an 8-byte key, so the digest is cut to its first 8 bytes before use.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    // Decodes a Base64 string and XORs it with the repeating key
    private static String decryptXor(String encoded, final String key) {
        // Unlike the other two helpers, this one has no catch, so invalid Base64 throws straight
        // out of the static initializer.
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (final char c : encoded.toCharArray()) {
            // The key repeats by taking the index modulo its length, so the key must be non-empty;
            // XOR works on the chars of the decoded UTF-8 text, not on the raw bytes.
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }
}
