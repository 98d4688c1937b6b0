/*
 * Keeps a shared, static registry of chat commands and dispatches typed input to them. init fills
 * the list, and runCommand does the dispatch. runCommand splits an input line into tokens,
 * rewrites each token and passes the prefixed line through the Minecraft instance from Wrapper. It
 * then hands the token array to the first command whose name matches the first token, ignoring
 * case. The split pattern and the chat messages come from a static table of strings decrypted when
 * the class loads, and a parallel int table supplies every index and cipher parameter.
 */
package com.quavetia.eclient.command;

import com.quavetia.eclient.command.commands.AboutCommand;
import com.quavetia.eclient.command.commands.AntiVoidCommand;
import com.quavetia.eclient.command.commands.BindCommand;
import com.quavetia.eclient.command.commands.CreditsCommand;
import com.quavetia.eclient.command.commands.CustomFontCommand;
import com.quavetia.eclient.command.commands.DrawnCommand;
import com.quavetia.eclient.command.commands.DummyCommand;
import com.quavetia.eclient.command.commands.EnemyCommand;
import com.quavetia.eclient.command.commands.FriendCommand;
import com.quavetia.eclient.command.commands.HelpCommand;
import com.quavetia.eclient.command.commands.LogspotCommand;
import com.quavetia.eclient.command.commands.MacroCommand;
import com.quavetia.eclient.command.commands.NicknameCommand;
import com.quavetia.eclient.command.commands.PrefixCommand;
import com.quavetia.eclient.command.commands.ReloadCommand;
import com.quavetia.eclient.command.commands.SaveCommand;
import com.quavetia.eclient.command.commands.SearchCommand;
import com.quavetia.eclient.command.commands.SetCommand;
import com.quavetia.eclient.command.commands.SetStringCommand;
import com.quavetia.eclient.command.commands.ToggleCommand;
import com.quavetia.eclient.command.commands.WaypointCommand;
import com.quavetia.eclient.command.commands.XrayCommand;
import com.quavetia.eclient.command.commands.YawCommand;
import com.quavetia.eclient.util.Wrapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommandManager
{
    /**
     * Shared by all instances and filled only by init. runCommand walks it in insertion order, so
     * an earlier entry wins when two commands report the same name.
     */
    public static ArrayList<Command> commands;
    public static ArrayList<String> rcommands;
    
    /**
     * Appends one new instance of each command, and nothing guards against a second call, which
     * would register every command twice.
     */
    public void init() {
        CommandManager.commands.add(new AboutCommand());
        CommandManager.commands.add(new CreditsCommand());
        CommandManager.commands.add(new HelpCommand());
        CommandManager.commands.add(new MacroCommand());
        CommandManager.commands.add(new BindCommand());
        CommandManager.commands.add(new ToggleCommand());
        CommandManager.commands.add(new SetCommand());
        CommandManager.commands.add(new SetStringCommand());
        CommandManager.commands.add(new DrawnCommand());
        CommandManager.commands.add(new XrayCommand());
        CommandManager.commands.add(new SearchCommand());
        CommandManager.commands.add(new SaveCommand());
        CommandManager.commands.add(new ReloadCommand());
        CommandManager.commands.add(new PrefixCommand());
        CommandManager.commands.add(new FriendCommand());
        CommandManager.commands.add(new EnemyCommand());
        CommandManager.commands.add(new CustomFontCommand());
        CommandManager.commands.add(new YawCommand());
        CommandManager.commands.add(new LogspotCommand());
        CommandManager.commands.add(new WaypointCommand());
        CommandManager.commands.add(new AntiVoidCommand());
        CommandManager.commands.add(new DummyCommand());
        CommandManager.commands.add(new NicknameCommand());
    }
    
    /**
     * Returns the live static list itself rather than a copy, so a caller's changes are seen by
     * runCommand.
     */
    public static ArrayList<Command> getCommands() {
        return CommandManager.commands;
    }

    /**
     * Filled by initStrings with five decrypted entries: a split pattern, a replace pattern, its
     * replacement, and two chat messages.
     */
    private static String[] strings;
    /**
     * Index and parameter table built by initNumbers. Entries 0 to 5 hold 0 to 5, and entry 6
     * holds 8: 0x2b^0x57 is 0x7c, and 0x7c^(0xed^0x99 = 0x74) is 8.
     */
    private static int[] numbers;
    static {
        CommandManager.commands = new ArrayList<Command>();
        CommandManager.rcommands = new ArrayList<String>();
    }
    
    public static void runCommand(String input) {
        // strings[0] is treated as a regular expression, and token 0 of the result is later
        // compared with command names.
        String[] split = input.split(CommandManager.strings[numbers[0]]);
        int j = numbers[0];
        // Rewrites every token in place with replaceAll(strings[1], strings[2]), so commands
        // receive the rewritten tokens.
        while (isLessThan(j, split.length)) {
            if (isNull(split[j])) {
                "".length();
                if (null != null) {
                    return;
                }
            }
            else {
                split[j] = split[j].replaceAll(CommandManager.strings[numbers[1]], CommandManager.strings[numbers[2]]);
            }
            ++j;
            "".length();
            if (((0xad ^ 0x8c) & ~(0x13 ^ 0x32)) > (0xba ^ 0xbe)) {
                return;
            }
        }
        try {
            // Runs before the lookup, so the prefixed line is passed on even when no command
            // matches.
            Wrapper.getMinecraft().field_71456_v.func_146158_b().func_146239_a(Command.getPrefix() + input);
            // Stops at the first case-insensitive name match, and syntaxCheck receives the whole
            // token array with the name still at index 0.
            for (final Command command : CommandManager.commands) {
                if (command.getName().equalsIgnoreCase(split[numbers[0]])) {
                    command.syntaxCheck(split);
                    return;
                }
                "".length();
                if ((0x1e ^ 0x72 ^ (0x7a ^ 0x13)) == 0) {
                    return;
                }
                continue;
            }
        }
        catch (Exception ex) {
            // Reached when anything in the try throws, including a failure inside syntaxCheck or
            // an empty token array when split[0] is read; the user then sees strings[3] followed
            // by strings[4].
            Command.sendChatMessage(CommandManager.strings[numbers[3]]);
            Command.sendChatMessage(CommandManager.strings[numbers[4]]);
            return;
        }
        "".length();
        if (((0x58 ^ 0x54 ^ (0x71 ^ 0x2d)) & (0x3c ^ 0x70 ^ (0x15 ^ 9) ^ -" ".length())) == -" ".length()) {
            return;
        }
        // Reached only when no registered command matched the first token.
        Command.sendChatMessage(CommandManager.strings[numbers[4]]);
    }
    
    static {
        // initNumbers must run first because initStrings and both decoders index into numbers.
        initNumbers();
        initStrings();
    }
    
    private static void initStrings() {
        (strings = new String[numbers[5]])[numbers[0]] = decodeDes("0vGWkuDkiB4=", "IjSbN");
        CommandManager.strings[numbers[1]] = decodeDes("z8iZuWEQ0t8=", "jJOjK");
        CommandManager.strings[numbers[2]] = decodeBlowfish("MhnFrEPJOcI=", "vJmcU");
        CommandManager.strings[numbers[3]] = decodeBlowfish("kUEk0ZTLcJkMLCAXNlTTglTFcA87BjVtm0YrCNb6+XpquUkhod5cNg==", "Operh");
        CommandManager.strings[numbers[4]] = decodeBlowfish("PisG9QJ3zzKnJIhAl17JVQa9maED4YAFo4i1LyLvmaIbA8pH+QVYtethIZetLIjaBuz9Zm2rZXc=", "gxlhF");
    }
    
    private static void initNumbers() {
        (numbers = new int[7])[0] = ((0x31 ^ 0x72) & ~(0x74 ^ 0x37));
        numbers[1] = " ".length();
        numbers[2] = "  ".length();
        numbers[3] = "   ".length();
        numbers[4] = (0xaa ^ 0xae);
        numbers[5] = (0xc0 ^ 0x9f ^ (0xe0 ^ 0xba));
        numbers[6] = (0x2b ^ 0x57 ^ (0xed ^ 0x99));
    }
    
    // Decrypts a Base64 Blowfish string with a key derived from the MD5 of the passphrase.
    private static String decodeBlowfish(final String s, final String s2) {
        try {
            // The Blowfish key is the full 16-byte MD5 digest of the UTF-8 passphrase.
            final SecretKeySpec key = new SecretKeySpec(java.security.MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            // numbers[2] is 2, the value of Cipher.DECRYPT_MODE.
            instance.init(numbers[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, such as bad Base64 or bad padding, prints the trace and yields null,
            // which leaves a null entry in strings.
            return null;
        }
    }
    
    // Decrypts a Base64 DES string with a key taken from the first bytes of the MD5 of the passphrase.
    private static String decodeDes(final String s, final String s2) {
        try {
            // numbers[6] is 8, so only the first 8 of the 16 digest bytes form the DES key.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(java.security.MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), numbers[6]), "DES");
            // The bare "DES" transformation uses the provider's default mode and padding.
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(numbers[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
}
