/*
 * Sorts an item stack into a material category using substring and exact-match tests on its
 * identifier path. The tests run in a fixed order and the first match returns, so order decides
 * ties. Anything unmatched becomes OTHER.
 */
package cz.dorsara.eroded.crafting;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class CraftingMaterialResolver {
    private CraftingMaterialResolver() {}

    public static CraftingMaterial resolve(class_1799 stack) {
        // Null or empty stacks give OTHER before any lookup happens.
        if (stack == null || stack.method_7960()) return CraftingMaterial.OTHER;

        // Every test below works on the path part of the item's identifier.
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        String path = id.method_12832();

        // Checked in order; the first match wins
        if (path.contains("netherite")) return CraftingMaterial.NETHERITE;
        if (path.contains("diamond")) return CraftingMaterial.DIAMOND;

        // Iron tier / iron-like
        if (path.contains("iron")
                || path.contains("chainmail")
                || path.equals("shears")
                || path.equals("flint_and_steel")) {
            // Shears and flint_and_steel must match exactly. This runs before the gold test, so a
            // path containing both "iron" and "gold" resolves to IRON.
            return CraftingMaterial.IRON;
        }

        // For example, "golden_sword" contains "gold" and lands here unless an earlier test
        // matched.
        if (path.contains("gold")) return CraftingMaterial.GOLD;

        // Stone tier
        if (path.startsWith("stone_") || path.contains("_stone_")) return CraftingMaterial.STONE;

        // Leather
        if (path.startsWith("leather_") || path.contains("_leather_")) return CraftingMaterial.LEATHER;

        // Wood / wooden tools and common wood-coded items
        if (path.startsWith("wooden_")
                || path.contains("wood")
                || path.contains("oak")
                || path.contains("spruce")
                || path.contains("birch")
                || path.contains("jungle")
                || path.contains("acacia")
                || path.contains("bamboo")
                || path.equals("bow")
                || path.equals("crossbow")
                || path.equals("fishing_rod")
                || path.equals("shield")) {
            // The broad substrings such as "oak" or "bamboo" catch any path left over that
            // contains them, for example "oak_planks".
            return CraftingMaterial.WOOD;
        }

        // Reached when nothing matched, for example "cobblestone", which neither starts with
        // "stone_" nor contains "_stone_".
        return CraftingMaterial.OTHER;
    }
}
