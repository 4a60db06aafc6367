/* Stand-in for the game's BlockState: a block and the redstone power it gives (pressure plates). */
package net.minecraft;

public final class class_2680 {
    private final class_2248 block;
    final int power;

    class_2680(class_2248 block, int power) {
        this.block = block;
        this.power = power;
    }

    public class_2248 method_26204() {
        return block;
    }

    public int getPower() {
        return power;
    }
}
