/*
 * Per-player state that CraftingService and EnergyFoodHandler change through SkillManager, which
 * saves it. Energy is an int kept between 0 and maxEnergy. Mastery is a float per material, and an
 * absent material reads as 0.
 */
package cz.dorsara.eroded.skills;

import cz.dorsara.eroded.config.energy.EnergyConfig;
import cz.dorsara.eroded.crafting.CraftingMaterial;

import java.util.EnumMap;
import java.util.Map;

/**
 * One player's energy, which starts full, and mastery per material.
 */
public class SkillData {
    /**
     * Read when the object is built, so a new player starts at the maxEnergy loaded at startup.
     */
    private int energy = EnergyConfig.get().server.core.maxEnergy;
    private final Map<CraftingMaterial, Float> mastery = new EnumMap<>(CraftingMaterial.class);

    public int getEnergy() {
        return energy;
    }

    public boolean canAffordEnergy(int cost) {
        return energy >= cost;
    }

    public boolean hasEnoughEnergy(int cost) {
        return canAffordEnergy(cost);
    }

    /**
     * Never goes below 0.
     */
    public void consumeEnergy(int cost) {
        energy = Math.max(0, energy - cost);
    }

    /**
     * Never goes above maxEnergy.
     */
    public void addEnergy(int amount) {
        // If energy sits above a lowered maxEnergy, even a positive amount pulls it down to the
        // cap.
        energy = Math.min(EnergyConfig.get().server.core.maxEnergy, energy + amount);
    }

    public float getMaterialMastery(CraftingMaterial material) {
        return mastery.getOrDefault(material, 0f);
    }

    /**
     * The curve MaterialMasteryService.predictAfterResult predicts, so preview and take agree.
     */
    public void addMaterialMastery(CraftingMaterial material, float baseGain, float max) {
        // Clamping first means a stored value above max counts as full and is left as it is.
        float current = Math.min(getMaterialMastery(material), max);
        if (current >= max || baseGain <= 0f) return;
        // The curve ends 20% past max, so gains shrink as mastery rises but stay positive up to
        // the cap. The floor of 1 keeps the divisor from being zero.
        float curveEnd = Math.max(max * 1.2f, 1f);
        float gained = baseGain * Math.max(1f - (current / curveEnd), 0.05f);
        // With max 100, current 95 and base gain 8, the factor is 1 − 95/120 ≈ 0.208. That gives
        // about 1.67, so mastery ends near 96.67, capped at max.
        mastery.put(material, Math.min(current + gained, max));
    }
}
