/* Stand-in for the game's CraftingRecipe: whether a grid matches, and what it crafts. */
package net.minecraft;

public interface class_3955 extends class_1860<class_8566> {
    boolean method_8115(class_8566 grid);

    class_1799 method_8116(class_8566 grid);
}
