package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.module.render.Search;

import net.minecraft.block.Block;

/**
 * Edits the blocks the Search module boxes.
 */
public class SearchCommand extends Command {
    public SearchCommand() {
        super("search", "Edits the blocks Search shows", new String[] {"add <block>", "del <block>", "list"});
    }

    @Override
    public void execute(String[] args) {
        // "list" needs no block name, so it is checked before the length check.
        if (args.length >= 2 && args[1].equalsIgnoreCase("list")) {
            sendChatMessage("Search blocks: " + Search.getBLOCKS().size());
            StringBuilder list = new StringBuilder();
            for (Block block : Search.getBLOCKS()) {
                // The separator goes only between names.
                list.append(list.length() == 0 ? "" : ", ").append(block.func_149732_F());
            }
            sendChatMessage(list.toString());
        }
        else if (args.length < 3) {
            showSyntax(args[0]);
        }
        else if (args[1].equalsIgnoreCase("add")) {
            // Only args[2] is used, so further words are ignored. False covers both an unknown
            // block and one already listed.
            sendChatMessage(Search.addBlock(args[2]) ? "Added " + args[2] + " to Search" : "Unknown block or already listed: " + args[2]);
        }
        else if (args[1].equalsIgnoreCase("del")) {
            sendChatMessage(Search.delBlock(args[2]) ? "Removed " + args[2] + " from Search" : "Not listed: " + args[2]);
        }
        else {
            showSyntax(args[0]);
        }
    }
}
