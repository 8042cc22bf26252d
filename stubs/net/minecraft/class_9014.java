// Stand-in for the game's stored score of one holder in one objective.
package net.minecraft;

public class class_9014 {
    private int value;

    public int method_55409() {
        return value;
    }

    public void method_55410(int value) {
        this.value = value;
    }
}
