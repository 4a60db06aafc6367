/*
 * The single place that builds a CraftingContext. It passes player, recipe (which may be null) and
 * grid input through unchanged.
 */
package cz.dorsara.eroded.crafting.context;

import net.minecraft.class_1860;
import net.minecraft.class_3222;
import net.minecraft.class_8566;

public final class CraftingContextFactory {
    private CraftingContextFactory() {}

    public static CraftingContext create(class_3222 player, class_1860<?> recipe, class_8566 input) {
        return new CraftingContext(player, recipe, input);
    }
}
