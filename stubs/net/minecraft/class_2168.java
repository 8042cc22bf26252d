// Stand-in for the game's command source: who runs a command, on which server, and where its
// feedback and errors go.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final Consumer<String> feedback;
    private final Consumer<String> errors;

    /** player may be null, for a source such as the console. */
    public class_2168(MinecraftServer server, class_3222 player, Consumer<String> feedback, Consumer<String> errors) {
        this.server = server;
        this.player = player;
        this.feedback = feedback;
        this.errors = errors;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command");
        }
        return player;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public void method_9213(class_2561 message) {
        errors.accept(message.toString());
    }

    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
        feedback.accept(message.get().toString());
    }
}
