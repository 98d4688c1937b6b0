package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.module.Module;

/**
 * Shows or hides a module in the module list.
 */
public class DrawnCommand extends Command {
    public DrawnCommand() {
        super("drawn", "Shows or hides a module in the module list", new String[] {"<module>"});
    }

    @Override
    public void execute(String[] args) {
        // Element 0 is the command name, so a length under 2 means no module was given.
        if (args.length < 2) {
            showSyntax(args[0]);
            return;
        }
        Module module = Xulu.MODULE_MANAGER.getModuleByName(args[1]);
        if (module == null) {
            sendChatMessage("No module named " + args[1]);
            return;
        }
        // Flips the flag, so running the command twice restores it.
        module.setDrawn(!module.isDrawn());
        sendChatMessage(module.getDisplayName() + (module.isDrawn() ? " is drawn" : " is hidden"));
    }
}
