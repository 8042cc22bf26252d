// Stand-in for the game's dedicated server with its mod loader: the start that a user runs. It
// loads the mods named by fabric.mod.json, builds the command tree through the registration event,
// makes a scoreboard from the program arguments ("name" or "name=N": an objective, and the
// player's starting score in it), then runs each line of standard input as a command of the player
// "Player". Feedback prints as it is, errors behind "error: ", and every score at the end.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_3222;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

public class MinecraftServer {
    private final class_269 scoreboard = new class_269();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** As the server building its command tree: every registered callback registers on it. */
    public MinecraftServer() {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
    }

    /** As the mod loader: creates each entrypoints.main class of every fabric.mod.json and starts it. */
    public static void loadMods() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Enumeration<URL> manifests = loader.getResources("fabric.mod.json");
        while (manifests.hasMoreElements()) {
            JsonObject manifest;
            try (Reader reader = new InputStreamReader(manifests.nextElement().openStream(), StandardCharsets.UTF_8)) {
                manifest = JsonParser.parseReader(reader).getAsJsonObject();
            }
            JsonObject entrypoints = manifest.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has("main")) {
                continue;
            }
            for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
                Class<?> type = Class.forName(entrypoint.getAsString(), true, loader);
                ((ModInitializer) type.getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
    }

    public class_269 method_3845() {
        return scoreboard;
    }

    /** What a world's datapack does: each "name" or "name=N" is an objective, =N the player's score. */
    public void addObjectives(class_3222 player, String... specs) {
        for (String spec : specs) {
            String[] parts = spec.split("=", 2);
            class_266 objective = scoreboard.addObjective(parts[0]);
            if (parts.length == 2) {
                scoreboard.method_1180(player, objective).method_55410(Integer.parseInt(parts[1]));
            }
        }
    }

    /** Runs one command line, with or without the leading "/" typed in chat. */
    public int execute(String line, class_2168 source) throws CommandSyntaxException {
        String command = line.trim();
        return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
    }

    public static void main(String[] args) throws Exception {
        loadMods();
        MinecraftServer server = new MinecraftServer();
        class_3222 player = new class_3222("Player");
        server.addObjectives(player, args);
        class_2168 source = new class_2168(server, player, System.out::println,
                message -> System.out.println("error: " + message));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (line.isBlank()) {
                continue;
            }
            try {
                server.execute(line, source);
            } catch (CommandSyntaxException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
        server.scoreboard.scoreLines().forEach(System.out::println);
    }
}
