/* Stand-in for the game's CrafterBlockEntity: the crafter's 3x3 grid. */
package net.minecraft;

public class class_8887 extends class_2586 implements class_8566 {
    /**
     * No slot can be disabled here, unlike the game's crafter.
     */
    private final class_1277 grid = new class_1277(9);

    @Override
    public int method_5439() {
        return grid.method_5439();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return grid.method_5438(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        grid.method_5447(slot, stack);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return grid.method_5434(slot, amount);
    }
}
