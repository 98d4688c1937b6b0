/*
 * Draws a text watermark: the user-set `text` value followed by two fixed strings, at `x+1`,`y+1`.
 * The colour is the click-GUI colour or `Xulu.rgb` when `rainbow` is on, with its alpha replaced
 * by `Global.hudAlpha`. `Xulu.cFontRenderer` draws it when `Xulu.CustomFont` is set; otherwise
 * Minecraft's font renderer does. The static block fills `constants` with 0 to 15, then `strings`
 * through three decoders, which read `constants`, so the order matters. Width is recomputed on
 * enable and again whenever `text` changes.
 */
package com.quavetia.eclient.guirewrite.elements;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.guirewrite.Element;
import com.quavetia.eclient.module.core.Global;
import com.quavetia.eclient.util.ColorUtils;
import com.quavetia.eclient.util.Wrapper;

import dev.xulu.newgui.util.ColorUtil;
import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Watermark extends Element {

	/**
	 * Registered in the constructor and read on every render to choose the colour source.
	 */
	private final Value<Boolean> rainbow;
	/**
	 * Its `onChanged` handler keeps `width` in step with edits.
	 */
	private final Value<String> text;
    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private static void initStrings() {
        // `constants[15]` gives 15 slots, indices 0 to 14, all filled below.
        strings = new String[constants[15]];
        strings[constants[0]] = decryptCipher("", "");
        strings[constants[1]] = decodeString("", "");
        strings[constants[2]] = decryptDes("", "");
        strings[constants[3]] = decodeString("", "");
        strings[constants[4]] = decryptDes("", "");
        strings[constants[5]] = decodeString("", "");
        strings[constants[6]] = decodeString("", "");
        strings[constants[7]] = decryptCipher("", "");
        strings[constants[8]] = decryptDes("", "");
        strings[constants[9]] = decryptDes("", "");
        strings[constants[10]] = decryptDes("", "");
        strings[constants[11]] = decodeString("", "");
        strings[constants[12]] = decryptDes("", "");
        strings[constants[13]] = decryptCipher("", "");
        strings[constants[14]] = decodeString("", "");
    }

	@Override
	public void onEnable()
	{
        // Measures the text plus `strings[7]` and `strings[8]`, and adds `constants[2]` = 2 pixels
        // of padding.
        width = fontRenderer.func_78256_a(text.getValue() + strings[constants[7]] + strings[constants[8]]) + constants[2];
        // Height is the font line height plus the same 2-pixel padding.
        height = fontRenderer.field_78288_b + constants[2];
		super.onEnable();
	}

    private static boolean isLessThan(int i, int i1) {
        return i < i1;
    }

    private static void initConstants() {
        constants = new int[16];
        constants[0] = 0;
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 6;
        // 0x5B ^ 0x5C = 7, so each `constants[k]` equals `k` for `k` from 0 to 15.
        constants[7] = 0x5B ^ 0x5C;
        constants[8] = 8;
        constants[9] = 9;
        constants[10] = 10;
        constants[11] = 11;
        constants[12] = 12;
        constants[13] = 13;
        constants[14] = 14;
        constants[15] = 15;
    }

    // Decrypts Base64 text with DES, keyed by the first 8 bytes of the digest of the key string
    private static String decryptDes(String s, String s1) {
        try {
            // `Arrays.copyOf` cuts the digest to `constants[8]` = 8 bytes, the DES key length, and
            // pads a shorter digest with zero bytes.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s1.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // `constants[2]` is 2, the value of `Cipher.DECRYPT_MODE`.
            instance.init(constants[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String decodeString(String s, String s1) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] c = s1.toCharArray();
        int i = constants[0];
        char[] charArray = s.toCharArray();
        int length = charArray.length;
        int n = constants[0];
        // As in the XOR decoder, key index `i` and text index `n` advance together; for example,
        // with a 2-character key, text characters 0, 2, 4 use key character 0.
        while (isLessThan(n, length)) {
            final char c2 = charArray[n];
            sb.append((char)(c2 ^ c[i % c.length]));
            "".length();
            ++i;
            "".length();
            ++n;
            "".length();
            if (-"   ".length() > 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    // Decrypts Base64 text with a cipher keyed by the full digest of the key string
    private static String decryptCipher(String s, String s1) {
        try {
            // Unlike `decryptDes`, the whole digest is used as the key, so the key length equals
            // the digest length.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s1.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(constants[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    @Override
	public void onRender() {
        // This is the default colour; the rainbow setting replaces it below.
        int clr = ColorUtil.getClickGUIColor().getRGB();
        if (isNonZero(rainbow.getValue() ? 1 : 0)) {
			clr = Xulu.rgb;
		}
        if (isNonZero(Xulu.CustomFont ? 1 : 0)) {
			// Draws at a 1-pixel inset inside the 2-pixel padding added to `width` and `height`.
			Xulu.cFontRenderer.drawStringWithShadow(text.getValue() + strings[constants[9]] + strings[constants[10]] , x + 1, y + 1, ColorUtils.changeAlpha(clr, Global.hudAlpha.getValue().intValue()));
        } else {
			// Draws with Minecraft's font renderer, reached through `Wrapper`, using float
			// coordinates.
			Wrapper.getMinecraft().field_71466_p.func_175063_a(text.getValue() + strings[constants[11]] + strings[constants[12]] , (float) x + 1, (float) y + 1, ColorUtils.changeAlpha(clr, Global.hudAlpha.getValue().intValue()));
        }
	}

	public Watermark() {
        super(strings[constants[0]]);
        // The value is built from `strings[1]` through `strings[5]`. The change handler measures
        // the new value with `strings[13]` and `strings[14]`, so `width` updates without
        // re-enabling; `height` is left as set on enable.
        text = register(new Value<String>(strings[constants[1]], this, strings[constants[2]], new String[] { strings[constants[3]], strings[constants[4]], strings[constants[5]] })).onChanged(change -> width = fontRenderer.func_78256_a(change.getNew() + strings[constants[13]] + strings[constants[14]]) + constants[2]);
        // Rainbow starts off.
        rainbow = register(new Value<Boolean>(strings[constants[6]], this, false));
	}
}
