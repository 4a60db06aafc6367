/* Stand-in for the game's PlayerInventory: the 36 slots of a player's main inventory. */
package net.minecraft;

public class class_1661 extends class_1277 {
    public class_1661() {
        super(36);
    }
}
