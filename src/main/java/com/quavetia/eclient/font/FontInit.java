/*
 * Registers three font resources with the local graphics environment. The static initializer fills
 * intConstants first, then fontResourcePaths: the path array is sized and indexed by those
 * constants, and each path comes from decryptString, which also reads intConstants. initFonts
 * opens each path as a class resource and registers the parsed font; an I/O or format error is
 * printed and skips the remaining registrations.
 */
package com.quavetia.eclient.font;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FontInit
{
    private static int[] intConstants;
    private static String[] fontResourcePaths;
    
    static
    {
        // Order matters: initFontResourcePaths and decryptString read intConstants, so swapping
        // these calls would dereference a null array.
        initIntConstants();
        initFontResourcePaths();
    }
    
    public void initFonts()
    {
        try
        {
            GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
            // intConstants[0] is 0, the value of Font.TRUETYPE_FONT, and also the first path
            // index; the next two lines use indices 1 and 2.
            environment.registerFont(Font.createFont(FontInit.intConstants[0], FontInit.class.getResourceAsStream(FontInit.fontResourcePaths[FontInit.intConstants[0]])));
            environment.registerFont(Font.createFont(FontInit.intConstants[0], FontInit.class.getResourceAsStream(FontInit.fontResourcePaths[FontInit.intConstants[1]])));
            environment.registerFont(Font.createFont(FontInit.intConstants[0], FontInit.class.getResourceAsStream(FontInit.fontResourcePaths[FontInit.intConstants[2]])));
        } catch (IOException | FontFormatException e) {
            e.printStackTrace();
        }
    }
    
    // Decodes a Base64 DES ciphertext with a key taken from the MD5 digest of keyPhrase
    private static String decryptString(String encryptedString, String keyPhrase)
    {
        try
        {
            // intConstants[4] works out to 163 ^ 171 = 8, so the 16-byte MD5 digest is cut to the
            // 8 bytes a DES key takes.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(keyPhrase.getBytes(StandardCharsets.UTF_8)), FontInit.intConstants[4]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(FontInit.intConstants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e)
        {
            e.printStackTrace();
            // Any failure, such as bad Base64 or padding, leaves null in place of the path.
            return null;
        }
    }
    
    private static void initIntConstants()
    {
        FontInit.intConstants = new int[5];
        // Both XOR operands give 0x49, so the mask clears every bit and the result is 0.
        FontInit.intConstants[0] = ((0x31 ^ 0x78) & ~(0xc6 ^ 0x8f));
        FontInit.intConstants[1] = " ".length();
        FontInit.intConstants[2] = "  ".length();
        FontInit.intConstants[3] = "   ".length();
        FontInit.intConstants[4] = (152 + 25 - 80 + 66 ^ 82 + 104 - 182 + 167);
    }
    
    private static void initFontResourcePaths()
    {
        FontInit.fontResourcePaths = new String[FontInit.intConstants[3]];
        FontInit.fontResourcePaths[FontInit.intConstants[0]] = decryptString("PCRwRnUKkdKZYSDRbNPbhPBMuxEI7mxQTkT5N/leIbc=", "Ctfwe");
        FontInit.fontResourcePaths[FontInit.intConstants[1]] = decryptString("LK3QEcDNSAGGFIgIeauQjE133P1i4oDR", "xPPgo");
        FontInit.fontResourcePaths[FontInit.intConstants[2]] = decryptString("g3cP4VopklyYLwX3wlNDxMzA276TAcUf", "QtJDq");
    }
}
