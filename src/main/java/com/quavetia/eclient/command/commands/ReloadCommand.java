package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.util.Wrapper;

/**
 * Reads the config file back.
 */
public class ReloadCommand extends Command {
    public ReloadCommand() {
        super("reload", "Loads the saved config", new String[0]);
    }

    @Override
    public void execute(String[] args) {
        try {
            // False means no config file was there. Exceptions are reported in chat, not thrown.
            if (Wrapper.getFileManager().loadConfig()) {
                sendChatMessage("Loaded the config from " + Wrapper.getFileManager().getConfigFile());
            }
            else {
                sendChatMessage("No config at " + Wrapper.getFileManager().getConfigFile());
            }
        }
        catch (Exception e) {
            sendChatMessage("Could not load the config: " + e);
        }
    }
}
