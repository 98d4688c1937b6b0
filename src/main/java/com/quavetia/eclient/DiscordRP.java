/*
 * Publishes Discord Rich Presence for the running Minecraft client through the discord-rpc JNA
 * binding. start initializes the library with an application id from stringTable, sends a first
 * presence, then launches a named background thread that every two seconds runs library callbacks
 * and rewrites details and state according to which of three client conditions holds. shutdown
 * clears the volatile running flag, which the thread checks before each pass, then shuts the
 * library down. Displayed text, ids and the thread name come from stringTable, which the static
 * initializer fills after building intConstants.
 */
package com.quavetia.eclient;

import club.minnced.discord.rpc.DiscordEventHandlers;
import club.minnced.discord.rpc.DiscordRPC;
import club.minnced.discord.rpc.DiscordRichPresence;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public class DiscordRP {
    /**
     * Volatile so the write in shutdown reaches the update thread's loop condition; the
     * constructor sets it from intConstants[0], which is " ".length(), so a new instance starts as
     * running.
     */
    private volatile boolean running;
    private long created;
    /**
     * Strings read through intConstants; entries from the two cipher helpers are null if
     * decryption threw.
     */
    private static String[] stringTable;
    private static int[] intConstants;

    public DiscordRP() {
        this.running = (DiscordRP.intConstants[0] != 0);
        this.created = 0L;
    }

    /**
     * Hashes stringKey as UTF-8, keeps the first intConstants[8] digest bytes as a DES key,
     * decrypts the Base64-decoded input and reads it as UTF-8; on any exception it prints the
     * trace and returns null.
     */
    private static String decryptDes(final String iStreamToEnc, final String stringKey) {
        try {
            final SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(stringKey.getBytes(StandardCharsets.UTF_8)), DiscordRP.intConstants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // intConstants[2] is "  ".length(), 2, matching Cipher.DECRYPT_MODE.
            cipher.init(DiscordRP.intConstants[2], desKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(iStreamToEnc.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    public void shutdown() {
        final DiscordRPC lib = DiscordRPC.INSTANCE;
        // Cleared before Discord_Shutdown so the update thread stops at its next loop check
        // instead of beginning another pass.
        this.running = false;
        lib.Discord_Shutdown();
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Same steps as decryptDes, but the full digest is the key; failures print and yield null.
     */
    private static String decryptAes(final String iStreamToEnc, final String stringKey) {
        try {
            final SecretKeySpec rgAesKey = new SecretKeySpec(MessageDigest.getInstance("").digest(stringKey.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(DiscordRP.intConstants[2], rgAesKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(iStreamToEnc.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    // Decodes the encrypted string table used by this class
    private static void initStringTable() {
        (DiscordRP.stringTable = new String[DiscordRP.intConstants[14]])[DiscordRP.intConstants[1]] = decryptAes("", "");
        DiscordRP.stringTable[DiscordRP.intConstants[0]] = decryptDes("", "");
        DiscordRP.stringTable[DiscordRP.intConstants[2]] = decryptDes("", "");
        DiscordRP.stringTable[DiscordRP.intConstants[3]] = decryptDes("", "");
        DiscordRP.stringTable[DiscordRP.intConstants[4]] = decryptDes("", "");
        // xorDecode has no try block, so an exception in it leaves the static initializer instead
        // of storing null as the cipher helpers do.
        DiscordRP.stringTable[DiscordRP.intConstants[5]] = xorDecode("", "");
        DiscordRP.stringTable[DiscordRP.intConstants[6]] = decryptAes("", "");
        DiscordRP.stringTable[DiscordRP.intConstants[7]] = decryptDes("", "");
        DiscordRP.stringTable[DiscordRP.intConstants[8]] = xorDecode("", "");
        DiscordRP.stringTable[DiscordRP.intConstants[9]] = xorDecode("", "");
        DiscordRP.stringTable[DiscordRP.intConstants[10]] = xorDecode("", "");
        DiscordRP.stringTable[DiscordRP.intConstants[11]] = xorDecode("", "");
        DiscordRP.stringTable[DiscordRP.intConstants[12]] = xorDecode("", "");
        DiscordRP.stringTable[DiscordRP.intConstants[13]] = xorDecode("", "");
    }

    /**
     * Base64-decodes the input into a UTF-8 string, then XORs each char with a key char picked by
     * a counter that starts at intConstants[1] and wraps modulo the key length; with a three-char
     * key, counter values 3, 4 and 5 reuse key positions 0, 1 and 2.
     */
    private static String xorDecode(String unicodeIn, String stringKey) {
        unicodeIn = new String(Base64.getDecoder().decode(unicodeIn.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        final StringBuilder decrypted = new StringBuilder();
        final char[] keyArr = stringKey.toCharArray();
        int decrKeyCharAt = DiscordRP.intConstants[1];

        for (char c : unicodeIn.toCharArray()) {
            // char XOR char widens to int, so the cast brings the result back to a char.
            decrypted.append((char)(c ^ keyArr[decrKeyCharAt % keyArr.length]));
            "".length();
            ++decrKeyCharAt;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(decrypted);
    }

    public void start() {
        final Minecraft mc = Minecraft.func_71410_x();
        final DiscordRPC lib = DiscordRPC.INSTANCE;
        // Table entry intConstants[1] is the application id and entry intConstants[0] the optional
        // Steam id handed to Discord_Initialize.
        final String applicationId = DiscordRP.stringTable[DiscordRP.intConstants[1]];
        final String steamId = DiscordRP.stringTable[DiscordRP.intConstants[0]];
        final DiscordEventHandlers handlers = new DiscordEventHandlers();
        // The ready handler only prints a table entry; it is invoked from Discord_RunCallbacks, so
        // it runs on the update thread.
        handlers.ready = (user -> System.out.println(DiscordRP.stringTable[DiscordRP.intConstants[13]]));
        // The third argument is the auto-register flag, true here because intConstants[0] is 1.
        lib.Discord_Initialize(applicationId, handlers, DiscordRP.intConstants[0] != 0, steamId);
        final DiscordRichPresence presence = new DiscordRichPresence();
        // Discord takes seconds, so milliseconds are divided by 1000 with the remainder dropped:
        // 123456789 ms becomes 123456 s.
        presence.startTimestamp = System.currentTimeMillis() / 1000L;
        presence.details = DiscordRP.stringTable[DiscordRP.intConstants[2]];
        presence.state = DiscordRP.stringTable[DiscordRP.intConstants[3]];
        presence.largeImageKey = DiscordRP.stringTable[DiscordRP.intConstants[4]];
        lib.Discord_UpdatePresence(presence);
        // The lambda captures presence and lib and changes presence on its own thread from here
        // on; the Thread is named by table entry intConstants[5].
        new Thread(() -> {
            while (isNonZero(this.running ? 1 : 0) && isZero(Thread.currentThread().isInterrupted() ? 1 : 0)) {
                // Delivers pending Discord events, ready among them; the loop calls it once per
                // two-second pass.
                lib.Discord_RunCallbacks();
                try {
                    // Image key and text are set again on each pass, replacing the key sent before
                    // the thread started.
                    presence.largeImageKey = DiscordRP.stringTable[DiscordRP.intConstants[6]];
                    presence.largeImageText = DiscordRP.stringTable[DiscordRP.intConstants[7]];
                    // First case: when func_71387_A() is true, fixed table strings fill details
                    // and state.
                    if (isNonZero(mc.func_71387_A() ? 1 : 0)) {
                        presence.details = DiscordRP.stringTable[DiscordRP.intConstants[8]];
                        presence.state = DiscordRP.stringTable[DiscordRP.intConstants[9]];
                        "".length();
                        if (-" ".length() > "  ".length()) {
                            return;
                        }
                    }
                    else if (isNotNull(mc.func_147104_D())) {
                        // When func_147104_D() is non-null, its field_78845_b becomes the state
                        // only if it differs from the current state, so an unchanged value leaves
                        // details and state as they are.
                        if (isZero(mc.func_147104_D().field_78845_b.equals(presence.state) ? 1 : 0)) {
                            presence.details = DiscordRP.stringTable[DiscordRP.intConstants[10]];
                            presence.state = mc.func_147104_D().field_78845_b;
                            "".length();
                            if ((0x93 ^ 0x97) < 0) {
                                return;
                            }
                        }
                    }
                    else {
                        // Fallback when neither earlier case holds: fixed table strings for
                        // details and state.
                        presence.details = DiscordRP.stringTable[DiscordRP.intConstants[11]];
                        presence.state = DiscordRP.stringTable[DiscordRP.intConstants[12]];
                    }
                    // Sends the presence on each pass, whether or not a field changed.
                    lib.Discord_UpdatePresence(presence);
                    "".length();
                    if (((153 + 165 - 255 + 183 ^ 28 + 18 - 35 + 155) & (0xFA ^ 0xB5 ^ (0x4A ^ 0x55) ^ -" ".length())) != ("   ".length() & ("   ".length() ^ -" ".length()))) {
                        return;
                    }
                }
                catch (Exception e) {
                    // An exception from the client calls or the update is printed, and the loop
                    // still sleeps and retries.
                    e.printStackTrace();
                }
                try {
                    // Sets the two-second gap between passes.
                    Thread.sleep(2000L);
                }
                catch (InterruptedException ex) {
                    "".length();
                    if ("   ".length() < "  ".length()) {
                        return;
                    }
                    // Thread.sleep clears the interrupt status when it throws, so the loop
                    // condition does not see this interrupt and the thread goes on until running
                    // becomes false.
                    continue;
                }
                "".length();
                if (((0x6D ^ 0x3F) & ~(0xDB ^ 0x89)) < 0) {
                    return;
                }
                continue;
            }
        }, DiscordRP.stringTable[DiscordRP.intConstants[5]]).start();
    }

    private static void initIntConstants() {
        (DiscordRP.intConstants = new int[15])[0] = " ".length();
        DiscordRP.intConstants[1] = (0xAF ^ 0xC0) & ~(0xC9 ^ 0xB6);
        DiscordRP.intConstants[2] = "  ".length();
        DiscordRP.intConstants[3] = "   ".length();
        DiscordRP.intConstants[4] = (21 + 47 - 10 + 112 ^ 2 + 169 - 5 + 8);
        DiscordRP.intConstants[5] = (0x13 ^ 0x16);
        DiscordRP.intConstants[6] = (73 + 92 - 160 + 176 ^ 2 + 32 - -10 + 135);
        DiscordRP.intConstants[7] = (0x92 ^ 0x8A ^ (0x17 ^ 0x8));
        DiscordRP.intConstants[8] = (0xA3 ^ 0x9B ^ (0x3C ^ 0xC));
        DiscordRP.intConstants[9] = (0xD2 ^ 0xC2 ^ (0xDF ^ 0xC6));
        DiscordRP.intConstants[10] = (0xE ^ 0x4);
        DiscordRP.intConstants[11] = (0x6A ^ 0x61);
        DiscordRP.intConstants[12] = (0xA ^ 0x6);
        DiscordRP.intConstants[13] = (0x41 ^ 0x4C);
        DiscordRP.intConstants[14] = (0x43 ^ 0x19 ^ (0x8 ^ 0x5C));
    }

    static {
        initIntConstants();
        initStringTable();
    }
}
