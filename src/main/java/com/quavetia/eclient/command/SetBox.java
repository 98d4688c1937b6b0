/*
 * Opens a small Swing window in which the user types a new text value for one Value<String>
 * setting. The constructor builds a panel holding a text field, a button and a label, shows the
 * frame and wires two listeners. Pressing Enter in the field copies its text into the label as a
 * preview, and the button writes the field's text into the setting. The button label and the title
 * come from a table decrypted when the class loads, and a parallel int table supplies sizes,
 * indices and cipher parameters.
 */
package com.quavetia.eclient.command;

import dev.xulu.settings.Value;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SetBox extends JFrame
{
    private static String[] strings;
    private static int[] numbers;
    JPanel jp;
    JTextField jt;
    JButton jb;
    /**
     * Holds the same object the button writes to, though the listener itself uses the captured
     * constructor argument.
     */
    Value<String> setting;
    JLabel jl;
    
    public SetBox(final Value<String> value) {
        this.jp = new JPanel();
        // numbers[0] is 0xb5^0xab, which is 30, used as the field's column count.
        this.jt = new JTextField(SetBox.numbers[0]);
        this.jb = new JButton(SetBox.strings[SetBox.numbers[1]]);
        this.jl = new JLabel();
        this.setting = value;
        this.setTitle(SetBox.strings[SetBox.numbers[2]]);
        // numbers[2] is 1, so this passes true and the frame is shown before any component is
        // added.
        this.setVisible(SetBox.numbers[2] != 0);
        // Gives width 400 and height 200. numbers[3] keeps the bits of 0x4fb2 that are not set in
        // 0x4e22, which is 0x190, and 97+145-50+8 is 200.
        this.setSize(SetBox.numbers[3], SetBox.numbers[4]);
        // 2 is WindowConstants.DISPOSE_ON_CLOSE, so closing releases the frame.
        this.setDefaultCloseOperation(SetBox.numbers[5]);
        this.jp.add(this.jt);
        "".length();
        this.jt.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent actionEvent) {
                // A JTextField fires its action on Enter, so the label updates then rather than on
                // each keystroke.
                SetBox.this.jl.setText(SetBox.this.jt.getText());
            }
        });
        this.jp.add(this.jb);
        "".length();
        this.jb.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent actionEvent) {
                // Each click stores the current text, with no check for empty input.
                value.setValue(SetBox.this.jt.getText());
            }
        });
        this.jp.add(this.jl);
        "".length();
        this.add(this.jp);
        "".length();
        // Needed because the components were added after setVisible, so the layout must be
        // recomputed to show them.
        this.validate();
    }
    
    static {
        // initNumbers must run first, since initStrings sizes its array from numbers[5] and the
        // decoders read numbers[5] and numbers[6].
        initNumbers();
        initStrings();
    }
    
    /**
     * The array length is numbers[5], which is 2. Slot numbers[1] (0) holds the button label and
     * slot numbers[2] (1) holds the window title.
     */
    private static void initStrings() {
        (strings = new String[SetBox.numbers[5]])[SetBox.numbers[1]] = decodeBlowfish("c/KDTn33pTs=", "DzXcW");
        SetBox.strings[SetBox.numbers[2]] = decodeDes("XB2IEnjZhi4=", "DIPlA");
    }
    
    private static void initNumbers() {
        (numbers = new int[7])[0] = (0xb5 ^ 0xab);
        SetBox.numbers[1] = ((0x3f ^ 0x73) & ~(0x7e ^ 0x32));
        SetBox.numbers[2] = " ".length();
        SetBox.numbers[3] = (~0x4e22 & 0x4fb2);
        SetBox.numbers[4] = (97 + 145 - 50 + 8);
        SetBox.numbers[5] = "  ".length();
        SetBox.numbers[6] = (0x6b ^ 0x36 ^ (0xd8 ^ 0x8d));
    }
    
    // Decrypts a Base64 Blowfish string with a key derived from the MD5 of the passphrase.
    private static String decodeBlowfish(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(java.security.MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            // numbers[5] is 2, the value of Cipher.DECRYPT_MODE.
            instance.init(SetBox.numbers[5], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    // Decrypts a Base64 DES string with a key taken from the first bytes of the MD5 of the passphrase.
    private static String decodeDes(final String s, final String s2) {
        try {
            // numbers[6] is 8, so only the first 8 of the 16 MD5 bytes form the DES key.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(java.security.MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), SetBox.numbers[6]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(SetBox.numbers[5], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    public static void initTextBox(final Value<String> value) {
        // No reference is kept, so the visible frame lives on until the user closes it, and each
        // call opens another window.
        new SetBox(value);
    }
}
