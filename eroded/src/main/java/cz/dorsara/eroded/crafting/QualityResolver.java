/*
 * Picks a crafted item's Quality from clamped material mastery plus an input-quality adjustment.
 * The SkillData overload looks up and caps the mastery for a material, then delegates to the
 * numeric overload.
 */
package cz.dorsara.eroded.crafting;

import cz.dorsara.eroded.config.crafting.CraftingConfig;
import cz.dorsara.eroded.skills.SkillData;

public final class QualityResolver {
    private QualityResolver() {
    }

    public static Quality resolveQuality(SkillData data, CraftingMaterial material, float inputQualityAvg) {
        CraftingConfig.Quality qualityCfg = CraftingConfig.get().quality;
        CraftingConfig.Quality.MaterialMastery masteryCfg = qualityCfg.materialMastery;
        float mastery = Math.min(data.getMaterialMastery(material), masteryCfg.maxMastery);
        return resolveQuality(mastery, inputQualityAvg);
    }

    public static Quality resolveQuality(float mastery, float inputQualityAvg) {
        CraftingConfig.Quality qualityCfg = CraftingConfig.get().quality;
        CraftingConfig.Quality.MaterialMastery masteryCfg = qualityCfg.materialMastery;

        mastery = Math.min(Math.max(0f, mastery), masteryCfg.maxMastery);
        // An input average of 1 adds nothing, and each point above or below it shifts the score by
        // inputQualityInfluence. For example, mastery 40, average 2 and influence 10 give a score
        // of 50.
        float effectiveScore = mastery + ((inputQualityAvg - 1f) * qualityCfg.inputQualityInfluence);

        // A low input average caps the result at STANDARD even when the score reaches the
        // excellent threshold.
        if (inputQualityAvg < qualityCfg.poorInputBlockExcellentBelow && effectiveScore >= masteryCfg.standardToExcellent) {
            return Quality.STANDARD;
        }

        if (effectiveScore >= masteryCfg.standardToExcellent) return Quality.EXCELLENT;
        if (effectiveScore >= masteryCfg.poorToStandard) return Quality.STANDARD;

        return Quality.POOR;
    }
}
