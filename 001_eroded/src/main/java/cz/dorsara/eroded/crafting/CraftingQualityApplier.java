package cz.dorsara.eroded.crafting;

import net.minecraft.class_1799;
import net.minecraft.class_9334;

public final class CraftingQualityApplier {
    private CraftingQualityApplier() {}

    /**
     * Stores the quality and rescales durability from the stack's previous explicit quality, so a
     * scale is never applied twice.
     */
    public static void apply(class_1799 stack, Quality quality) {
        Quality previous = ItemQuality.hasExplicitQuality(stack) ? ItemQuality.get(stack) : null;
        ItemQuality.set(stack, quality);
        QualityEffectsApplier.apply(stack, quality, previous);
    }

    /**
     * The stack ends with the given quality and the source's durability scale.
     */
    public static void preserveFrom(class_1799 stack, class_1799 source, Quality quality) {
        ItemQuality.set(stack, quality);
        if (stack.method_7963() && source.method_7963()) {
            stack.method_57379(class_9334.field_50072, source.method_7936());
        }
    }
}
