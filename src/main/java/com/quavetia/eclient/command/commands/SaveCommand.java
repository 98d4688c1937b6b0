package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.util.Wrapper;

import java.io.IOException;

/**
 * Writes the config file.
 */
public class SaveCommand extends Command {
    public SaveCommand() {
        super("save", "Saves the config", new String[0]);
    }

    @Override
    public void execute(String[] args) {
        try {
            // Only an IOException is reported; other exceptions pass out to the caller.
            Wrapper.getFileManager().saveConfig();
            sendChatMessage("Saved the config to " + Wrapper.getFileManager().getConfigFile());
        }
        catch (IOException e) {
            sendChatMessage("Could not save the config: " + e);
        }
    }
}
