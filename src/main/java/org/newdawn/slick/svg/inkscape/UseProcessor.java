/*
 * Adds an instance of an earlier figure for a referencing element. process reads a namespaced
 * reference attribute, normalizes it with Util.getAsReference, and looks the figure up in the
 * Diagram by ID. The new figure's transform concatenates the element's transform with the
 * referenced figure's, and its shape is the referenced shape mapped through that result. Its
 * NonGeometricData is the element's style plus four values copied from the referenced figure. The
 * referenced figure must already be in the diagram, and all names come from stringTable, filled
 * after indexTable in the static initializer.
 */
package org.newdawn.slick.svg.inkscape;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Transform;
import org.newdawn.slick.svg.Diagram;
import org.newdawn.slick.svg.Figure;
import org.newdawn.slick.svg.Loader;
import org.newdawn.slick.svg.NonGeometricData;
import org.newdawn.slick.svg.ParsingException;
import org.w3c.dom.Element;

/**
 * A processor that adds transformed copies of referenced figures to the diagram.
 *
 */
public class UseProcessor implements ElementProcessor {

    /**
     * Names for node, attribute and message text, indexed through indexTable; a slot is null when
     * its decoder failed.
     */
    private static String[] stringTable;
    private static int[] indexTable;

    static {
        // The index table must exist first, because initStringTable and the decoders read its
        // entries.
        initIndexTable();
        initStringTable();
    }
    /**
     * @see org.newdawn.slick.svg.inkscape.ElementProcessor#handles(org.w3c.dom.Element)
     */
    @Override
    public boolean handles(Element element) {
        // getNodeName gives the qualified name, so matching is exact on the full name including
        // any prefix.
        return element.getNodeName().equals(stringTable[indexTable[0]]);
    }

    /**
     * @see org.newdawn.slick.svg.inkscape.ElementProcessor#process(org.newdawn.slick.svg.Loader,
     *      org.w3c.dom.Element, org.newdawn.slick.svg.Diagram,
     *      org.newdawn.slick.geom.Transform)
     */
    @Override
    public void process(Loader loader, Element element, Diagram diagram,
            Transform t) throws ParsingException {
        // Namespace URI and local name both come from stringTable, entries 1 and 2.
        String ref = element.getAttributeNS(stringTable[indexTable[1]],
                stringTable[indexTable[2]]);
        ref = Util.getAsReference(ref);

        // Only figures added before this element can be found. An unresolved reference raises
        // ParsingException whose message is a stringTable prefix followed by the reference text.
        Figure figure = diagram.getFigureByID(ref);
        if (isNull(figure))
            throw new ParsingException(element, new StringBuilder().append(
                    stringTable[indexTable[3]]).append(ref).toString());

        Transform local = Util.getTransform(element);
        // The element's transform is concatenated with the transform stored on the referenced
        // figure, which already includes that figure's own ancestors.
        Transform concatTransform = local.concatenate(figure.getTransform());

        NonGeometricData data = Util.getNonGeometricData(element);
        Shape trans = figure.getShape().transform(concatTransform);

        // Generate a new copy of the data for this instance
        data.addAttribute(stringTable[indexTable[4]], figure.getData()
                .getAttribute(stringTable[indexTable[5]]));
        // Each value is read from the referenced figure's data under one stringTable key and
        // stored on the new data under another.
        data.addAttribute(stringTable[indexTable[6]], figure.getData()
                .getAttribute(stringTable[indexTable[7]]));
        data.addAttribute(stringTable[indexTable[8]], figure.getData()
                .getAttribute(stringTable[indexTable[9]]));
        data.addAttribute(stringTable[indexTable[10]], figure.getData()
                .getAttribute(stringTable[indexTable[11]]));

        // The new figure keeps the referenced figure's type and stores the concatenated transform,
        // so a later reference to it builds on this placement.
        Figure usedFigure = new Figure(figure.getType(), trans, data,
                concatTransform);

        diagram.addFigure(usedFigure);
    }

    /**
     * Loop bound check for xorDecode.
     */
    private static boolean lessThan(int i, int len) {
        return i < len;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Fills twelve slots, entries 0 to 11, in an array whose length is indexTable[12], mixing the
     * three decoders.
     */
    private static void initStringTable() {
        stringTable = new String[indexTable[12]];
        stringTable[indexTable[0]] = xorDecode("", "");
        stringTable[indexTable[1]] = decryptDes("", "");
        stringTable[indexTable[2]] = decryptBlob("", "");
        stringTable[indexTable[3]] = decryptDes("", "");
        stringTable[indexTable[4]] = xorDecode("", "");
        stringTable[indexTable[5]] = decryptBlob("", "");
        stringTable[indexTable[6]] = xorDecode("", "");
        stringTable[indexTable[7]] = decryptBlob("", "");
        stringTable[indexTable[8]] = xorDecode("", "");
        stringTable[indexTable[9]] = decryptBlob("", "");
        stringTable[indexTable[10]] = decryptDes("", "");
        stringTable[indexTable[11]] = decryptDes("", "");
    }

    /**
     * Entries 1, 2 and 3 are string lengths equal to 1, 2 and 3. Entry 2 doubles as the cipher
     * mode and entry 8 as the DES key length.
     */
    private static void initIndexTable() {
        indexTable = new int[13];
        indexTable[0] = (((0x59 ^ 1) & ~(0xff ^ 0xa7)));
        indexTable[1] = " ".length(); //$NON-NLS-1$
        indexTable[2] = "  ".length(); //$NON-NLS-1$
        indexTable[3] = "   ".length(); //$NON-NLS-1$
        indexTable[4] = 0xa2 ^ 0xa6;
        indexTable[5] = 0x16 ^ 0x13;
        indexTable[6] = 0xb6 ^ 0xb0;
        indexTable[7] = 0xc5 ^ 0xc2;
        indexTable[8] = 0x6c ^ 0x66 ^ "  ".length();
        indexTable[9] = 0x46 ^ 0x4f;
        indexTable[10] = 0x8e ^ 0x84;
        indexTable[11] = 0x80 ^ 0x8b;
        indexTable[12] = (27 ^ 0x17);
    }

    /**
     * XORs the Base64-decoded text with pass, cycling the key by position modulo its length. A
     * non-empty input with an empty key throws ArithmeticException.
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

    /**
     * Uses the full digest of pass as the key and decrypts the Base64-decoded input; on any
     * exception it prints the trace and returns null.
     */
    private static String decryptBlob(String string, String pass) {
        try {
            SecretKeySpec sk = new SecretKeySpec(MessageDigest.getInstance("") //$NON-NLS-1$
                    .digest(pass.getBytes(StandardCharsets.UTF_8)), ""); //$NON-NLS-1$
            Cipher cipher = Cipher.getInstance(""); //$NON-NLS-1$
            cipher.init(indexTable[2], sk);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Uses a DES key made from the digest of pass, cut or padded to indexTable[8] bytes, in mode 2
     * (Cipher.DECRYPT_MODE); on failure it prints the error and returns null.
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
}
