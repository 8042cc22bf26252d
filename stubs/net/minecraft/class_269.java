// Stand-in for the game's scoreboard: objectives by exact name, each with its holders' scores.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_269 {
    private final Map<String, class_266> objectives = new LinkedHashMap<>();

    /** What a world's datapack does: creates the objective, or returns it if it exists. */
    public class_266 addObjective(String name) {
        return objectives.computeIfAbsent(name, class_266::new);
    }

    public class_266 method_1170(String name) {
        return objectives.get(name);
    }

    public class_9014 method_1180(class_9015 holder, class_266 objective) {
        return objective.scores.computeIfAbsent(holder.getName(), name -> new class_9014());
    }

    /** Every score, one "objective holder value" line each. */
    public List<String> scoreLines() {
        List<String> lines = new ArrayList<>();
        for (class_266 objective : objectives.values()) {
            objective.scores.forEach((holder, score) ->
                    lines.add(objective.name + " " + holder + " " + score.method_55409()));
        }
        return lines;
    }
}
