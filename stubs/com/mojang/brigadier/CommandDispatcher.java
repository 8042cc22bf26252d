// Stand-in for the command library's dispatcher (brigadier), which no reachable registry serves.
// It holds the registered command trees and parses and runs one command line against them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.put(command.getName(), command);
    }

    /**
     * Parses the words of input from the root literal down the tree and runs the command of the
     * node the last word reaches. Refuses an unknown, missing, extra or unparsable word before any
     * handler runs; otherwise returns the handler's result.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        String command = input.trim();
        String[] words = command.split("\\s+");
        ArgumentBuilder<S, ?> node = roots.get(words[0]);
        if (node == null) {
            throw new CommandSyntaxException("Unknown command: " + words[0]);
        }
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 1; i < words.length; i++) {
            if (node.getChildren().isEmpty()) {
                throw new CommandSyntaxException("Unexpected argument: " + words[i]);
            }
            CommandSyntaxException refusal = null;
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : node.getChildren()) {
                try {
                    arguments.put(child.getName(), child.parse(words[i]));
                    next = child;
                    break;
                } catch (CommandSyntaxException e) {
                    refusal = e;
                }
            }
            if (next == null) {
                throw refusal;
            }
            node = next;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: " + command);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
