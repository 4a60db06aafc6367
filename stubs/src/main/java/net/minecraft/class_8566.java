/* Stand-in for the game's RecipeInputInventory: a crafting grid. */
package net.minecraft;

public interface class_8566 extends class_1263 {
}
