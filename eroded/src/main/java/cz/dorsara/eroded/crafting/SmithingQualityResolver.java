/*
 * Decides the quality of a smithing upgrade, starting from the base input's explicit quality, or
 * STANDARD if it has none. Diamond-to-netherite upgrades use dedicated preserve thresholds. Every
 * other material pairing goes to QualityResolver, with the input quality converted to a numeric
 * input average.
 */
package cz.dorsara.eroded.crafting;

import cz.dorsara.eroded.config.crafting.CraftingConfig;

import net.minecraft.class_1799;

public final class SmithingQualityResolver {
    private SmithingQualityResolver() {
    }

    public static Quality resolveUpgrade(CraftingConfig root, float materialMasteryAfterUpgrade,
                                         class_1799 baseInput,
                                         CraftingMaterial baseMaterial,
                                         CraftingMaterial resultMaterial) {
        Quality inputQuality = ItemQuality.hasExplicitQuality(baseInput) ? ItemQuality.get(baseInput) : Quality.STANDARD;
        if (baseMaterial == CraftingMaterial.DIAMOND && resultMaterial == CraftingMaterial.NETHERITE) {
            return resolveDiamondToNetherite(root, materialMasteryAfterUpgrade, inputQuality);
        }
        return QualityResolver.resolveQuality(materialMasteryAfterUpgrade, numericQuality(inputQuality));
    }

    private static Quality resolveDiamondToNetherite(CraftingConfig root, float netheriteMastery, Quality diamondQuality) {
        CraftingConfig.Quality.MaterialMastery masteryCfg = root.quality.materialMastery;
        float mastery = Math.min(Math.max(0f, netheriteMastery), masteryCfg.maxMastery);
        return switch (diamondQuality) {
            case POOR -> Quality.POOR;
            // This path can only keep or lower diamond quality. POOR stays POOR, and STANDARD or
            // EXCELLENT drop one step unless clamped mastery reaches the matching threshold.
            case STANDARD -> mastery >= masteryCfg.netheritePreserveStandardAt ? Quality.STANDARD : Quality.POOR;
            case EXCELLENT -> mastery >= masteryCfg.netheritePreserveExcellentAt ? Quality.EXCELLENT : Quality.STANDARD;
        };
    }

    private static float numericQuality(Quality quality) {
        return switch (quality) {
            // Because POOR maps to 0, the input-quality term in QualityResolver becomes negative
            // for it, while STANDARD at 1 adds nothing.
            case POOR -> 0f;
            case STANDARD -> 1f;
            case EXCELLENT -> 2f;
        };
    }
}
