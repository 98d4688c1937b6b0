package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.command.SetBox;
import com.quavetia.eclient.module.Module;

import dev.xulu.settings.Value;

/**
 * Opens a window to type a module's string setting into.
 */
public class SetStringCommand extends Command {
    public SetStringCommand() {
        super("setstring", "Opens a window to edit a text setting", new String[] {"<module> <setting>"});
    }

    @Override
    public void execute(String[] args) {
        if (args.length < 3) {
            showSyntax(args[0]);
            return;
        }
        Module module = Xulu.MODULE_MANAGER.getModuleByName(args[1]);
        if (module == null) {
            sendChatMessage("No module named " + args[1]);
            return;
        }
        for (Value value : Xulu.VALUE_MANAGER.getValuesByMod(module)) {
            // Setting names match ignoring case, and only settings holding a String qualify. The
            // first match opens the box.
            if (args[2].equalsIgnoreCase(value.getName()) && value.getValue() instanceof String) {
                SetBox.initTextBox(value);
                sendChatMessage("Editing " + value.getName() + " of " + module.getDisplayName());
                return;
            }
        }
        // Also reached when a setting of that name exists but does not hold text.
        sendChatMessage(module.getDisplayName() + " has no text setting " + args[2]);
    }
}
