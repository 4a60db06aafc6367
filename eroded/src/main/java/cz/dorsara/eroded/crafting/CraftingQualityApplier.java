package cz.dorsara.eroded.crafting;

import net.minecraft.class_1799;
import net.minecraft.class_9334;

public final class CraftingQualityApplier {
    private CraftingQualityApplier() {}

    /**
     * Stores the quality and scales the item's own durability (a fresh stack's), keeping the
     * damaged fraction, so a scale is never applied twice and neither a max copied from another
     * item (smithing) nor a rounded scale is taken for the base.
     */
    public static void apply(class_1799 stack, Quality quality) {
        ItemQuality.set(stack, quality);
        if (!stack.method_7963()) return;
        int base = new class_1799(stack.method_7909()).method_7936();
        int damage = Math.round(stack.method_7919() * base / (float) stack.method_7936());
        stack.method_57379(class_9334.field_50072, base);
        stack.method_7974(damage);
        QualityEffectsApplier.apply(stack, quality);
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
