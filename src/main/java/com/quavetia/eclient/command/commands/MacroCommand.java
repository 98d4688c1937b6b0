package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.command.Command;

import java.util.LinkedHashMap;
import java.util.Map;

import org.lwjgl.input.Keyboard;

/**
 * Binds a key to a line of chat, which the key handler sends when the key is pressed.
 */
public class MacroCommand extends Command {
    /** key code -> the chat line it sends */
    public static final Map<Integer, String> MACROS = new LinkedHashMap<>();

    public MacroCommand() {
        super("macro", "Binds a key to a line of chat", new String[] {"add <key> <line>", "del <key>", "list"});
    }

    @Override
    public void execute(String[] args) {
        // "list" is checked before the length check because it takes no key.
        if (args.length >= 2 && args[1].equalsIgnoreCase("list")) {
            sendChatMessage("Macros: " + MACROS.size());
            for (Map.Entry<Integer, String> macro : MACROS.entrySet()) {
                sendChatMessage(Keyboard.getKeyName(macro.getKey()) + ": " + macro.getValue());
            }
            return;
        }
        if (args.length < 3) {
            showSyntax(args[0]);
            return;
        }
        // Key names are upper-cased first, so "f" finds F. An unknown name gives KEY_NONE.
        int key = Keyboard.getKeyIndex(args[2].toUpperCase());
        if (key == Keyboard.KEY_NONE) {
            sendChatMessage("Unknown key " + args[2]);
        }
        else if (args[1].equalsIgnoreCase("add") && args.length >= 4) {
            // The words after the key are joined with single spaces, e.g. "add F hello there"
            // stores "hello there".
            StringBuilder line = new StringBuilder(args[3]);
            for (int i = 4; i < args.length; i++) {
                line.append(' ').append(args[i]);
            }
            // A key has at most one macro; adding again replaces the line.
            MACROS.put(key, line.toString());
            sendChatMessage("Macro on " + Keyboard.getKeyName(key) + ": " + line);
        }
        else if (args[1].equalsIgnoreCase("del")) {
            sendChatMessage(MACROS.remove(key) != null ? "Removed the macro on " + Keyboard.getKeyName(key) : "No macro on " + Keyboard.getKeyName(key));
        }
        else {
            showSyntax(args[0]);
        }
    }
}
