package cz.dorsara.eroded.crafting;

import net.minecraft.class_1799;
import net.minecraft.class_7923;

public final class CraftingCgResolver {
    private CraftingCgResolver() {}

    /**
     * Base mastery gain of one craft: the material units of the usual recipe, 1 for anything else.
     */
    public static float getBaseCg(class_1799 stack) {
        if (stack == null || stack.method_7960()) return 1f;
        String path = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        if (path.endsWith("_pickaxe") || path.endsWith("_axe")) return 3f;
        if (path.endsWith("_sword") || path.endsWith("_hoe")) return 2f;
        if (path.endsWith("_helmet")) return 5f;
        if (path.endsWith("_chestplate")) return 8f;
        if (path.endsWith("_leggings")) return 7f;
        if (path.endsWith("_boots")) return 4f;
        return 1f;
    }
}
