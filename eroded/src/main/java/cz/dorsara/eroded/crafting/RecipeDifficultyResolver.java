/*
 * Classifies a crafted stack by the path of its item's registry id and by whether it is
 * damageable.
 */
package cz.dorsara.eroded.crafting;

import net.minecraft.class_1799;
import net.minecraft.class_7923;

public final class RecipeDifficultyResolver {
    private RecipeDifficultyResolver() {}

    /**
     * Armour pieces are COMPLEX, other damageable items NORMAL, everything else SIMPLE.
     */
    public static RecipeDifficulty resolve(class_1799 stack) {
        // A null or empty stack is SIMPLE.
        if (stack == null || stack.method_7960()) return RecipeDifficulty.SIMPLE;
        // Only the path is checked, not the namespace. For example, iron_boots gives COMPLEX,
        // iron_pickaxe gives NORMAL and stick gives SIMPLE.
        String path = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        if (path.endsWith("_helmet") || path.endsWith("_chestplate") || path.endsWith("_leggings") || path.endsWith("_boots")) {
            return RecipeDifficulty.COMPLEX;
        }
        return stack.method_7963() ? RecipeDifficulty.NORMAL : RecipeDifficulty.SIMPLE;
    }
}
