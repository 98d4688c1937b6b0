/*
 * Converts a matching DOM element into a rectangle Figure and adds it to the Diagram. handles
 * compares the element's node name with one stringTable entry. process reads four float
 * attributes, builds a Rectangle, maps it through the element's transform combined with the
 * inherited one, and records the four raw values on the figure's NonGeometricData. Every name is
 * looked up in stringTable at positions taken from indexTable, so the static initializer fills
 * indexTable first and then stringTable, whose decoders also read indexTable entries.
 */
package org.newdawn.slick.svg.inkscape;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.newdawn.slick.geom.Rectangle;
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Transform;
import org.newdawn.slick.svg.Diagram;
import org.newdawn.slick.svg.Figure;
import org.newdawn.slick.svg.Loader;
import org.newdawn.slick.svg.NonGeometricData;
import org.newdawn.slick.svg.ParsingException;
import org.w3c.dom.Element;

/**
 * A processor that turns rectangle elements into figures
 * 
 */
public class RectProcessor implements ElementProcessor {

    /**
     * Names used as element and attribute keys; a slot holds null when its decoder failed, since
     * the decoders print the error and return null.
     */
    private static String[] stringTable;
    /**
     * Positions into stringTable plus cipher parameters; entries 1, 2 and 3 are the lengths of
     * one, two and three spaces, so they equal 1, 2 and 3.
     */
    private static int[] indexTable;

    static {
        // initIndexTable must run first, because initStringTable indexes stringTable with it and
        // the decoders pass its entries to the cipher setup; swapping the two calls would throw
        // NullPointerException.
        initIndexTable();
        initStringTable();
    }
    /**
     * @see org.newdawn.slick.svg.inkscape.ElementProcessor#handles(org.w3c.dom.Element)
     */
    @Override
    public boolean handles(Element element) {
        // The ternary turns the name match into 1 or 0 for isNonZero; a match returns
        // indexTable[1] != 0, which is true because that entry is 1, and a mismatch returns the
        // result of indexTable[0] != 0.
        if (isNonZero(element.getNodeName().equals(stringTable[indexTable[12]]) ? 1 : 0))
            return indexTable[1] != 0;
        return indexTable[0] != 0;
    }

    /**
     * @see org.newdawn.slick.svg.inkscape.ElementProcessor#process(org.newdawn.slick.svg.Loader,
     *      org.w3c.dom.Element, org.newdawn.slick.svg.Diagram,
     *      org.newdawn.slick.geom.Transform)
     */
    @Override
    public void process(Loader loader, Element element, Diagram diagram,
            Transform t) throws ParsingException {
        // The element's own transform is combined with the inherited t, so nested groups
        // accumulate; the combined transform is both applied to the shape and stored on the
        // figure.
        Transform local = Util.getTransform(element);
        local = new Transform(t, local);

        // A missing or non-numeric attribute makes Float.parseFloat throw NumberFormatException,
        // which leaves process unwrapped rather than as ParsingException.
        float width = Float.parseFloat(element
                .getAttribute(stringTable[indexTable[0]]));
        float height = Float.parseFloat(element
                .getAttribute(stringTable[indexTable[1]]));
        float x = Float.parseFloat(element
                .getAttribute(stringTable[indexTable[2]]));
        float y = Float.parseFloat(element
                .getAttribute(stringTable[indexTable[3]]));

        // Width and height are each raised by one before the shape is built, so width 10 and
        // height 4 give an 11 by 5 rectangle at (x, y), while the attributes recorded below keep
        // 10.0 and 4.0.
        Rectangle rect = new Rectangle(x, y, width + 1, height + 1);
        Shape trans = rect.transform(local);
        
        // Style data comes from the element, then the four geometry values are added, each as a
        // stringTable prefix followed by the float's default text form.
        NonGeometricData data = Util.getNonGeometricData(element);
        data.addAttribute(
                stringTable[indexTable[4]],
                new StringBuilder().append(stringTable[indexTable[5]]).append(
                        width).toString());
        data.addAttribute(
                stringTable[indexTable[6]],
                new StringBuilder().append(stringTable[indexTable[7]]).append(
                        height).toString());
        data.addAttribute(
                stringTable[indexTable[8]],
                new StringBuilder().append(stringTable[indexTable[9]]).append(
                        x).toString());
        data.addAttribute(
                stringTable[indexTable[10]],
                new StringBuilder().append(stringTable[indexTable[11]]).append(
                        y).toString());
        
        // The figure type passed is indexTable[3], which is 3.
        diagram.addFigure(new Figure(indexTable[3],
                trans,
                data, 
                local));
    }

    /**
     * Hashes pass, and Arrays.copyOf cuts or zero-pads the digest to indexTable[8] bytes for the
     * DES key. The cipher starts in mode indexTable[2], which is 2, the value of
     * Cipher.DECRYPT_MODE, then decrypts the Base64-decoded input as UTF-8. Any failure in
     * hashing, key setup, Base64 or padding is printed, and null is returned instead of throwing.
     */
    private static String decryptDes(String string, String pass) {
        try {
            SecretKeySpec secKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("") //$NON-NLS-1$
                    .digest(pass.getBytes(StandardCharsets.UTF_8)), indexTable[8]), "DES"); //$NON-NLS-1$
            Cipher des = Cipher.getInstance("DES"); //$NON-NLS-1$
            des.init(indexTable[2], secKey);

            byte[] utf8 = des
                    .doFinal(Base64.getDecoder().decode(string
                            .getBytes(StandardCharsets.UTF_8)));
            return new String(utf8, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Used by handles to turn the 1 or 0 from the name comparison into a boolean.
     */
    private static boolean isNonZero(int result) {
        return result != 0;
    }

    /**
     * Each entry comes from plain arithmetic or a string length, so these values are fixed at
     * class load and shared by every instance.
     */
    private static void initIndexTable() {
        indexTable = new int[14];
        indexTable[0] = (0x29 ^ 0x7f ^ (0x65 ^ 0x7b))
                & (0x29 ^ 0x55 ^ (0x4c ^ 0x78) ^ -" ".length());
        indexTable[1] = " ".length(); //$NON-NLS-1$
        indexTable[2] = "  ".length(); //$NON-NLS-1$
        indexTable[3] = "   ".length(); //$NON-NLS-1$
        indexTable[4] = (72 + 139 - 166 + 103) ^ 61 + 23 - 72 + 132;
        indexTable[5] = 0xe5 ^ 0xaf ^ 0x45 ^ 0xa;
        indexTable[6] = (77 + 139 - 185 + 120) ^ (95 + 84 - 48 + 14);
        indexTable[7] = 0x1c ^ 0x1b;
        indexTable[8] = 0xa4 ^ 0xac;
        indexTable[9] = 0xa2 ^ 0xab;
        indexTable[10] = 0x78 ^ 0x72;
        indexTable[11] = 0x84 ^ 0x8f;
        indexTable[12] = (1 ^ 0xd);
        indexTable[13] = (13 + 41 - -82 + 21) ^ (36 + 3 - -81 + 24);
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with a key character. kId
     * and i advance together, so the key position is the character position modulo the key length;
     * with a 3-character key, position 4 uses key character 1. A non-empty input with an empty key
     * divides by zero and throws ArithmeticException.
     */
    private static String xorDecode(String string, String pass) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);

        StringBuilder sb = new StringBuilder();
        final char[] keys = pass.toCharArray();
        for (int kId = indexTable[0], i = indexTable[0], len = string
                .toCharArray().length; lessThan(i, len); kId++, i++) {
            sb.append((char) (string.toCharArray()[i] ^ (keys[kId % keys.length])));
        }
        return String.valueOf(sb);
    }

    private static boolean lessThan(int i, int len) {
        return i < len;
    }

    /**
     * Fills thirteen slots using three different decoders, each slot chosen through indexTable, in
     * an array of length indexTable[13]; a decoder that fails leaves null in its slot.
     */
    private static void initStringTable() {
        stringTable = new String[indexTable[13]];
        stringTable[indexTable[0]] = xorDecode("", "");
        stringTable[indexTable[1]] = decryptDes(
                        "",
                        "");
        stringTable[indexTable[2]] = decryptBlob("", "");
        stringTable[indexTable[3]] = decryptDes(
                        "",
                        "");
        stringTable[indexTable[4]] = decryptDes(
                        "",
                        "");
        stringTable[indexTable[5]] = decryptDes("",
                        "");
        stringTable[indexTable[6]] = decryptBlob(
                        "",
                        "");
        stringTable[indexTable[7]] = decryptDes("",
                        "");
        stringTable[indexTable[8]] = xorDecode(
                "", "");
        stringTable[indexTable[9]] = decryptDes("",
                        "");
        stringTable[indexTable[10]] = decryptDes(
                        "",
                        "");
        stringTable[indexTable[11]] = decryptDes(
                        "",
                        "");
        stringTable[indexTable[12]] = xorDecode("", "");
    }

    /**
     * Follows the same steps as decryptDes, except that the whole digest becomes the key without
     * truncation and the key and cipher algorithm names are the literals given here; failures are
     * printed and yield null.
     */
    private static String decryptBlob(String string, String pass) {
        try {
            SecretKeySpec sk = new SecretKeySpec(MessageDigest.getInstance("") //$NON-NLS-1$
                    .digest(pass.getBytes(StandardCharsets.UTF_8)), ""); //$NON-NLS-1$
            Cipher cipher = Cipher.getInstance(""); //$NON-NLS-1$
            cipher.init(indexTable[2], sk);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string
                    .getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
