/* Stand-in for the game's AbstractCraftingScreenHandler: result slot 0, the grid, then the player's 36 slots. */
package net.minecraft;

public abstract class class_9884 extends class_1703 {
    protected final class_1657 player;
    protected final class_1715 craftingInventory;
    protected final class_1731 craftingResultInventory = new class_1731();

    protected class_9884(int syncId, class_1657 player, int gridSize) {
        super(syncId);
        this.player = player;
        this.craftingInventory = new class_1715(this, gridSize);
        // Every slot here sits at position 0,0, whereas the game's crafting handlers give each
        // slot its own spot in the screen layout.
        method_7621(new class_1734(player, craftingInventory, craftingResultInventory, 0, 0, 0));
        for (int i = 0; i < gridSize; i++) method_7621(new class_1735(craftingInventory, i, 0, 0));
        for (int i = 0; i < 36; i++) method_7621(new class_1735(player.method_31548(), i, 0, 0));
    }

    @Override
    public void method_7609(class_1263 inventory) {
        if (inventory == craftingInventory && player.method_73183() instanceof class_3218 world) {
            class_1714.method_17399(this, world, player, craftingInventory, craftingResultInventory, null);
        }
    }

    /** Shift-clicking the result moves it into the player's slots and crafts once, as the game does. */
    protected class_1799 quickMoveResult(class_1657 player, int index) {
        class_1735 slot = method_7611(index);
        if (index != 0 || !slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 copy = stack.method_7972();
        if (!method_7616(stack, field_7761.size() - 36, field_7761.size(), true)) return class_1799.field_8037;
        if (stack.method_7960()) slot.method_53512(class_1799.field_8037);
        if (stack.method_7947() == copy.method_7947()) return class_1799.field_8037;
        slot.method_7667(player, stack);
        return copy;
    }
}
