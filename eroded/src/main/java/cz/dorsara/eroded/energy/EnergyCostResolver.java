/*
 * Maps a result's material, as CraftingMaterialResolver resolves it, to the base segment count
 * that CraftingService scales.
 */
package cz.dorsara.eroded.energy;

import cz.dorsara.eroded.crafting.CraftingMaterialResolver;

import net.minecraft.class_1799;

public final class EnergyCostResolver {
    private EnergyCostResolver() {}

    /**
     * Base energy segments of one craft, by the result's material tier.
     */
    public static int getBaseCraftingCost(class_1799 stack) {
        // The switch has no default, so a new CraftingMaterial constant fails to compile until it
        // gets a cost here.
        return switch (CraftingMaterialResolver.resolve(stack)) {
            case WOOD, LEATHER, OTHER -> 1;
            case STONE -> 2;
            case GOLD, IRON -> 3;
            case DIAMOND -> 4;
            case NETHERITE -> 5;
        };
    }
}
