/* Stand-in for the game's PlayerScreenHandler: the inventory's 2x2 grid. */
package net.minecraft;

public class class_1723 extends class_9884 {
    public class_1723(class_1657 player) {
        super(0, player, 4);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return quickMoveResult(player, slot);
    }
}
