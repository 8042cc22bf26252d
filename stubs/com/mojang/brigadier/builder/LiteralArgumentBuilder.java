// Stand-in for the command library's (brigadier's) literal builder: a word matched exactly.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    public LiteralArgumentBuilder(String literal) {
        super(literal);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    /**
     * Brigadier's literal builder has no parse; its literal node does this exact, case-sensitive
     * match.
     */
    @Override
    public Object parse(String word) throws CommandSyntaxException {
        if (!word.equals(getName())) {
            throw new CommandSyntaxException("Unknown argument: " + word);
        }
        return word;
    }
}
