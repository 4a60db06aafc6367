/*
 * Computes material mastery gains from a crafted result. addForResult records a gain in SkillData,
 * while predictAfterResult only estimates the mastery after the craft without changing anything.
 * Both return early when config or data is null, quality is disabled, or QualityApplicable rejects
 * the result. Both take the raw gain from baseGainForResult for the material that
 * CraftingMaterialResolver picks.
 */
package cz.dorsara.eroded.crafting;

import cz.dorsara.eroded.config.crafting.CraftingConfig;
import cz.dorsara.eroded.skills.SkillData;

import net.minecraft.class_1799;

public final class MaterialMasteryService {
    private MaterialMasteryService() {
    }

    public static void addForResult(CraftingConfig cfg, SkillData data, class_1799 result) {
        if (cfg == null || data == null || !cfg.quality.enabled) return;
        if (!QualityApplicable.isApplicable(result)) return;

        CraftingMaterial material = CraftingMaterialResolver.resolve(result);
        float baseGain = baseGainForResult(cfg, result, material);
        data.addMaterialMastery(material, baseGain, cfg.quality.materialMastery.maxMastery);
    }

    public static float predictAfterResult(CraftingConfig cfg, SkillData data, class_1799 result) {
        if (cfg == null || data == null || !cfg.quality.enabled) return 0f;
        if (!QualityApplicable.isApplicable(result)) return 0f;

        CraftingMaterial material = CraftingMaterialResolver.resolve(result);
        CraftingConfig.Quality.MaterialMastery masteryCfg = cfg.quality.materialMastery;
        // Stored mastery above the configured cap is treated as the cap, so lowering the cap still
        // gives a prediction in range.
        float current = Math.min(data.getMaterialMastery(material), masteryCfg.maxMastery);

        if (current >= masteryCfg.maxMastery) {
            return current;
        }

        float baseGain = baseGainForResult(cfg, result, material);
        if (baseGain <= 0f) {
            return current;
        }

        // The gain shrinks as mastery rises. For maxMastery 100, curveEnd is 120, so at current 60
        // the multiplier is 0.5 and a baseGain of 4 adds 2. The 0.05 floor keeps a minimum gain
        // near the cap, and the lower bound of 1 keeps curveEnd positive when maxMastery is zero
        // or small.
        float curveEnd = Math.max(masteryCfg.maxMastery * 1.2f, 1f);
        float multiplier = 1f - (current / curveEnd);
        float gained = baseGain * Math.max(multiplier, 0.05f);

        return Math.min(current + gained, masteryCfg.maxMastery);
    }

    private static float baseGainForResult(CraftingConfig cfg, class_1799 result, CraftingMaterial material) {
        RecipeDifficulty difficulty = RecipeDifficultyResolver.resolve(result);
        float baseCg = CraftingCgResolver.getBaseCg(result);

        CraftingConfig.Quality.MaterialMastery masteryCfg = cfg.quality.materialMastery;
        float difficultyMult = switch (difficulty) {
            case SIMPLE -> masteryCfg.simpleRecipeGainMultiplier;
            case NORMAL -> masteryCfg.normalRecipeGainMultiplier;
            case COMPLEX -> masteryCfg.complexRecipeGainMultiplier;
        };

        float materialMult = switch (material) {
            case WOOD -> masteryCfg.woodGainMultiplier;
            case LEATHER -> masteryCfg.leatherGainMultiplier;
            case STONE -> masteryCfg.stoneGainMultiplier;
            case GOLD -> masteryCfg.goldGainMultiplier;
            case IRON -> masteryCfg.ironGainMultiplier;
            case DIAMOND -> masteryCfg.diamondGainMultiplier;
            case NETHERITE -> masteryCfg.netheriteGainMultiplier;
            case OTHER -> masteryCfg.otherGainMultiplier;
        };

        // The base CG is scaled by both multipliers, for example 2 × 1.5 × 0.8 = 2.4.
        return baseCg * difficultyMult * materialMult;
    }
}
