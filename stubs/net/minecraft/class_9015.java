// Stand-in for the game's score holder: anything with a name that scores are kept under.
package net.minecraft;

public interface class_9015 {
    String getName();

    static class_9015 method_55422(String name) {
        return () -> name;
    }
}
