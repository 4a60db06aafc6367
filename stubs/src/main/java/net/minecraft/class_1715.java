/* Stand-in for the game's CraftingInventory: a menu's grid, which tells its menu of every change. */
package net.minecraft;

public class class_1715 extends class_1277 implements class_8566 {
    private final class_1703 handler;

    public class_1715(class_1703 handler, int size) {
        super(size);
        this.handler = handler;
    }

    @Override
    public void method_5431() {
        handler.method_7609(this);
    }
}
