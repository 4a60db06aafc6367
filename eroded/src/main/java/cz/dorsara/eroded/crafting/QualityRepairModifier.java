/*
 * Maps a Quality to a repair multiplier. POOR is fixed at 1.0, and STANDARD and EXCELLENT read
 * their values from the crafting quality config.
 */
package cz.dorsara.eroded.crafting;

import cz.dorsara.eroded.config.crafting.CraftingConfig;

public class QualityRepairModifier {
    public static float getRepairMultiplier(Quality quality) {
        CraftingConfig.Quality cfg = CraftingConfig.get().quality;

        return switch (quality) {
            case POOR -> 1.0f;

            case STANDARD -> cfg.standardRepairMultiplier;

            case EXCELLENT -> cfg.excellentRepairMultiplier;
        };
    }
}
