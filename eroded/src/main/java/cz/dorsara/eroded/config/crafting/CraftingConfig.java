/*
 * Crafting settings, read once from config/eroded/crafting.json through ConfigFiles.load. Gson
 * keeps the field initialiser for any key the file leaves out. Quality holds durability and repair
 * multipliers per tier, plus the material mastery thresholds and gain multipliers. Energy holds
 * the per-quality energy multipliers and the fixed station costs.
 */
package cz.dorsara.eroded.config.crafting;

import cz.dorsara.eroded.config.ConfigFiles;

public class CraftingConfig {
    private static CraftingConfig instance;

    public boolean enabled = true;
    public Quality quality = new Quality();
    public Energy energy = new Energy();

    /**
     * Read once; later calls return the same instance.
     */
    public static CraftingConfig get() {
        // The file is read on the first call only, so edits take effect after a restart.
        if (instance == null) instance = ConfigFiles.load("crafting", CraftingConfig.class, CraftingConfig::new);
        return instance;
    }

    public static class Quality {
        public boolean enabled = true;
        public float poorDurabilityMultiplier = 0.75f;
        public float standardDurabilityMultiplier = 1.0f;
        public float excellentDurabilityMultiplier = 1.5f;
        public float standardRepairMultiplier = 1.0f;
        public float excellentRepairMultiplier = 0.5f;
        public float inputQualityInfluence = 10f;
        public float poorInputBlockExcellentBelow = 1.0f;
        public MaterialMastery materialMastery = new MaterialMastery();

        /**
         * The recipe gain multipliers follow RecipeDifficulty's three values. The material gain
         * multipliers cover the eight materials that EnergyCostResolver switches over.
         */
        public static class MaterialMastery {
            public float maxMastery = 100f;
            public float poorToStandard = 20f;
            public float standardToExcellent = 60f;
            public float netheritePreserveStandardAt = 10f;
            public float netheritePreserveExcellentAt = 50f;
            public float simpleRecipeGainMultiplier = 0.5f;
            public float normalRecipeGainMultiplier = 1.0f;
            public float complexRecipeGainMultiplier = 1.5f;
            public float woodGainMultiplier = 1.0f;
            public float leatherGainMultiplier = 1.0f;
            public float stoneGainMultiplier = 1.0f;
            public float goldGainMultiplier = 0.75f;
            public float ironGainMultiplier = 1.0f;
            public float diamondGainMultiplier = 0.75f;
            public float netheriteGainMultiplier = 0.5f;
            public float otherGainMultiplier = 1.0f;
        }
    }

    public static class Energy {
        public boolean enabled = true;
        /**
         * This is a floor on segments, applied before the energyPerSegment multiply. Poor wood
         * gives 1 × 0.75 = 0.75, which rounds to 1 and stays 1. Excellent iron gives 3 × 1.5 =
         * 4.5, which Math.round makes 5.
         */
        public int minimumCraftCost = 1;
        public float poorQualityEnergyMultiplier = 0.75f;
        public float standardQualityEnergyMultiplier = 1.0f;
        public float excellentQualityEnergyMultiplier = 1.5f;
        public int grindstoneEnergyCost = 2;
        public int cartographyEnergyCost = 1;
        public int loomEnergyCost = 1;
        public int stonecutterMinEnergyCost = 1;
        public int stonecutterMaxEnergyCost = 10;
        public float stonecutterHardnessMultiplier = 3f;
    }
}
