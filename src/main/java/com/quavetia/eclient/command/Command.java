package com.quavetia.eclient.command;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.TextComponentString;

/**
 * Base of the chat commands: a name, a description and the syntax lines that showSyntax prints.
 */
public abstract class Command {
    protected Minecraft mc = Minecraft.func_71410_x();
    /**
     * Shared by all commands; changing it also changes which chat lines onChat treats as commands.
     */
    private static String prefix = ".";
    private final String name;
    private final String description;
    private final String[] syntax;

    public Command(String name, String description, String[] syntax) {
        this.name = name;
        this.description = description;
        this.syntax = syntax;
    }

    public abstract void execute(String[] args);

    /** Gets the whole split input, element 0 being the command's name. */
    public void syntaxCheck(String[] args) {
        execute(args);
    }

    public void showSyntax(String commandName) {
        // Each line gets the prefix and the name, e.g. ".macro del <key>".
        for (String line : syntax) {
            sendChatMessage(prefix + commandName + " " + line);
        }
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public static String getPrefix() {
        return prefix;
    }

    public static void setPrefix(String prefix) {
        Command.prefix = prefix;
    }

    public static String SECTIONSIGN() {
        return "\u00a7";
    }

    public static void sendChatMessage(String message) {
        Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(new TextComponentString(message));
    }
}
