package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.module.Module;

/**
 * Turns a module on or off by name.
 */
public class ToggleCommand extends Command {
    public ToggleCommand() {
        super("toggle", "Turns a module on or off", new String[] {"<module>"});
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
        module.toggle();
        // Reports the state after the toggle.
        sendChatMessage(module.getDisplayName() + (module.isToggled() ? " on" : " off"));
    }
}
