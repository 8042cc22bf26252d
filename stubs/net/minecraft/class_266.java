// Stand-in for the game's scoreboard objective: its name and one score per holder name.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_266 {
    final String name;
    final Map<String, class_9014> scores = new LinkedHashMap<>();

    class_266(String name) {
        this.name = name;
    }
}
