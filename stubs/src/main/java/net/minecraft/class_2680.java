/* Stand-in for the game's BlockState: a block, the redstone power it gives (pressure plates), and a player's use of it. */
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

    public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, hit.method_17777(), player, hit);
    }

    public int getPower() {
        return power;
    }
}
