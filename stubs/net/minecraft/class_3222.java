// Stand-in for the game's server-side player, a score holder under the player's name.
package net.minecraft;

public class class_3222 implements class_9015 {
    private final String name;

    public class_3222(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
