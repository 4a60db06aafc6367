/*
 * Turns a stonecutter result's block hardness into an energy cost: hardness is scaled by a
 * multiplier, rounded up and clamped to the configured range. If the configured maximum is lower
 * than the minimum, it is raised to the minimum. Empty results and non-block items cost the
 * minimum.
 */
package cz.dorsara.eroded.crafting;

import cz.dorsara.eroded.config.crafting.CraftingConfig;

import net.minecraft.class_1747;
import net.minecraft.class_1799;

public final class StonecutterEnergyCostResolver {
    private StonecutterEnergyCostResolver() {
    }

    public static int resolve(class_1799 result) {
        CraftingConfig.Energy cfg = CraftingConfig.get().energy;
        int min = Math.max(0, cfg.stonecutterMinEnergyCost);
        int max = Math.max(min, cfg.stonecutterMaxEnergyCost);
        if (result == null || result.method_7960()) return min;
        if (!(result.method_7909() instanceof class_1747 blockItem)) return min;
        float hardness = blockItem.method_7711().method_36555();
        // Non-finite or negative hardness costs the maximum. Otherwise, hardness 1.5 with a
        // multiplier of 2 gives a cost of 3.
        if (!Float.isFinite(hardness) || hardness < 0f) return max;
        int cost = (int) Math.ceil(hardness * cfg.stonecutterHardnessMultiplier);
        return Math.max(min, Math.min(max, cost));
    }
}
