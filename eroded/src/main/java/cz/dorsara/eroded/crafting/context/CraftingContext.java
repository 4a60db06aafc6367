package cz.dorsara.eroded.crafting.context;

import net.minecraft.class_1860;
import net.minecraft.class_3222;
import net.minecraft.class_8566;

/**
 * The recipe is null when the caller does not know it.
 */
public record CraftingContext(class_3222 player, class_1860<?> recipe, class_8566 input) {
}
