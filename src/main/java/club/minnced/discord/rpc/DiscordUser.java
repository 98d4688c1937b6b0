/*
 * Maps a Discord user record onto a native structure through JNA, with four string fields laid out
 * in the order FIELD_ORDER gives. The static initializer fills intConstants, then decrypts
 * stringTable using those sizes and indices, then builds FIELD_ORDER from four table entries, so
 * each step needs the one before. The no-argument constructor reads its string encoding from the
 * table, so the table must exist before any instance is made. Equality and hashing both use all
 * four fields.
 */
package club.minnced.discord.rpc;

import com.sun.jna.Structure;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DiscordUser extends Structure {
    /**
     * Unmodifiable list returned by getFieldOrder; JNA lays out the public fields in this order,
     * so its entries have to match the field names declared here.
     */
    private static final List<String> FIELD_ORDER;
    /**
     * Decrypted strings read through intConstants; an entry is null when its decryption threw.
     */
    private static String[] stringTable;
    private static int[] intConstants;
    public String userId;
    public String username;
    public String discriminator;
    public String avatar;

    protected List<String> getFieldOrder() {
        return DiscordUser.FIELD_ORDER;
    }

    /**
     * Uses table entry intConstants[0] as the encoding, so strings passed to native memory use
     * that charset.
     */
    public DiscordUser() {
        this(DiscordUser.stringTable[DiscordUser.intConstants[0]]);
    }

    public DiscordUser(final String encoding) {
        this.setStringEncoding(encoding);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, so equal users hash alike.
        return Objects.hash(this.userId, this.username, this.discriminator, this.avatar);
    }

    @Override
    public boolean equals(final Object otherObject) {
        // The identity check returns intConstants[1] != 0, and that slot holds " ".length(), which
        // is 1, so the result is true.
        if (isSame(this, otherObject)) {
            return DiscordUser.intConstants[1] != 0;
        }
        // Anything that is not a DiscordUser, null included, returns the value derived from
        // intConstants[0] without its fields being read.
        if (isZero((otherObject instanceof DiscordUser) ? 1 : 0)) {
            return DiscordUser.intConstants[0] != 0;
        }
        final DiscordUser user = (DiscordUser)otherObject;
        int result;
        // Objects.equals counts two nulls as equal; all four pairs must match for result to take
        // intConstants[1].
        if (isNonZero(Objects.equals(this.userId, user.userId) ? 1 : 0) && isNonZero(Objects.equals(this.username, user.username) ? 1 : 0) && isNonZero(Objects.equals(this.discriminator, user.discriminator) ? 1 : 0) && isNonZero(Objects.equals(this.avatar, user.avatar) ? 1 : 0)) {
            result = DiscordUser.intConstants[1];
            "".length();
            if (-"  ".length() >= 0) {
                return ((((0x54 ^ 0x6E) & ~(0x1 ^ 0x3B)) ^ (0x3A ^ 0x63)) & (0xE9 ^ 0xAA ^ (0xAF ^ 0xB5) ^ -" ".length()) & 1) != 0;
            }
        }
        else {
            result = DiscordUser.intConstants[0];
        }
        // Only the low bit decides, so the 1 from intConstants[1] gives true.
        return (result & 0x1) != 0x0;
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    // Decodes the encrypted string table used by this class
    private static void initStringTable() {
        (DiscordUser.stringTable = new String[DiscordUser.intConstants[5]])[DiscordUser.intConstants[0]] = decryptAes("", "");
        DiscordUser.stringTable[DiscordUser.intConstants[1]] = decryptAes("", "");
        DiscordUser.stringTable[DiscordUser.intConstants[3]] = decryptAes("", "");
        DiscordUser.stringTable[DiscordUser.intConstants[4]] = decryptDes("", "");
        DiscordUser.stringTable[DiscordUser.intConstants[2]] = decryptDes("", "");
    }

    /**
     * Hashes stringKey as UTF-8, keeps the first intConstants[6] digest bytes as a DES key,
     * Base64-decodes the input, decrypts it and reads the plaintext as UTF-8; any exception is
     * printed and null returned.
     */
    private static String decryptDes(final String iStreamToEnc, final String stringKey) {
        try {
            final SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(stringKey.getBytes(StandardCharsets.UTF_8)), DiscordUser.intConstants[6]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // intConstants[3] is "  ".length(), 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(DiscordUser.intConstants[3], desKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(iStreamToEnc.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Follows the same steps as decryptDes but uses the whole digest as the key, without
     * truncating it.
     */
    private static String decryptAes(final String iStreamToEnc, final String stringKey) {
        try {
            final SecretKeySpec rgAesKey = new SecretKeySpec(MessageDigest.getInstance("").digest(stringKey.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(DiscordUser.intConstants[3], rgAesKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(iStreamToEnc.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static void initIntConstants() {
        (DiscordUser.intConstants = new int[7])[0] = (0x8E ^ 0x9A ^ (0x33 ^ 0xE)) & (0xCA ^ 0xA0 ^ (0x16 ^ 0x55) ^ -" ".length());
        // Slots 1, 3 and 4 come from string lengths: 1, 2 and 3.
        DiscordUser.intConstants[1] = " ".length();
        DiscordUser.intConstants[2] = 0x7F ^ 0x7B;
        DiscordUser.intConstants[3] = "  ".length();
        DiscordUser.intConstants[4] = "   ".length();
        DiscordUser.intConstants[5] = (0x6D ^ 0x62 ^ (0x33 ^ 0x39));
        DiscordUser.intConstants[6] = 0x72 ^ 0x7A;
    }

    static {
        // Must run first: initStringTable reads its array size and every slot index from
        // intConstants.
        initIntConstants();
        initStringTable();
        FIELD_ORDER = Collections.unmodifiableList(Arrays.asList(new String[] { DiscordUser.stringTable[DiscordUser.intConstants[1]], DiscordUser.stringTable[DiscordUser.intConstants[3]], DiscordUser.stringTable[DiscordUser.intConstants[4]], DiscordUser.stringTable[DiscordUser.intConstants[2]] }));
    }
}
