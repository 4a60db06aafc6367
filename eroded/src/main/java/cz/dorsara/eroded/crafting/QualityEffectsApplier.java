/*
 * Rescales a stack's maximum durability to the configured multiplier for a Quality while keeping
 * the same damage fraction. When a previous quality is given, the current maximum is first divided
 * by that quality's multiplier to recover the base. This means re-applying a quality replaces the
 * old multiplier instead of stacking on top of it.
 */
package cz.dorsara.eroded.crafting;

import cz.dorsara.eroded.config.crafting.CraftingConfig;

import net.minecraft.class_1799;
import net.minecraft.class_9334;

public class QualityEffectsApplier {
    public static void apply(class_1799 stack, Quality quality) {
        apply(stack, quality, null);
    }

    public static void apply(class_1799 stack, Quality quality, Quality previousQuality) {
        if (!stack.method_7963()) return;

        CraftingConfig.Quality cfg = CraftingConfig.get().quality;

        int currentMax = stack.method_7936();
        if (currentMax <= 0) return;

        float previousMultiplier = previousQuality == null
                ? 1.0f
                : durabilityMultiplier(cfg, previousQuality);

        float targetMultiplier = durabilityMultiplier(cfg, quality);

        // For example, a current maximum of 300 with a previous multiplier of 1.5 gives a base of
        // 200, and a target of 0.8 then gives 160. The 0.0001 floor avoids division by zero.
        int vanillaBase = previousQuality == null
                ? currentMax
                : Math.max(1, Math.round(currentMax / Math.max(0.0001f, previousMultiplier)));

        int newMax = Math.max(1, Math.round(vanillaBase * targetMultiplier));
        if (newMax == currentMax) return;

        int currentDamage = stack.method_7919();

        float ratio = currentDamage / (float) currentMax;

        int newDamage = Math.round(ratio * newMax);

        stack.method_57379(class_9334.field_50072, newMax);
        // Damage keeps its ratio, so 150 of 300 becomes 80 of 160. It is capped at newMax - 1 so
        // it always stays below the new maximum.
        stack.method_7974(Math.min(newDamage, Math.max(0, newMax - 1)));
    }

    private static float durabilityMultiplier(CraftingConfig.Quality cfg, Quality quality) {
        return switch (quality) {
            case POOR -> cfg.poorDurabilityMultiplier;
            case STANDARD -> cfg.standardDurabilityMultiplier;
            case EXCELLENT -> cfg.excellentDurabilityMultiplier;
        };
    }
}
