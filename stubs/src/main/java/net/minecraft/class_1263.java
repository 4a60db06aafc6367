/* Stand-in for the game's Inventory. */
package net.minecraft;

/**
 * Counts, reads, writes and splits slots; marking dirty does nothing unless an implementation
 * overrides it.
 */
public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    class_1799 method_5434(int slot, int amount);

    default void method_5431() {
    }
}
