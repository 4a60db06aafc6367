package cz.dorsara.eroded.crafting;

import cz.dorsara.eroded.config.crafting.CraftingConfig;
import cz.dorsara.eroded.config.energy.EnergyConfig;
import cz.dorsara.eroded.crafting.context.CraftingContext;
import cz.dorsara.eroded.energy.EnergyCostResolver;
import cz.dorsara.eroded.skills.SkillManager;

import net.minecraft.class_1799;

public final class CraftingService {
    private CraftingService() {}

    /**
     * ManualWorkEnergy.canTake for the craft's cost; on refusal the player has already been told.
     */
    public static boolean canCraft(CraftingContext context, class_1799 result) {
        return ManualWorkEnergy.canTake(context.player(), energyCost(result));
    }

    /**
     * Charges the craft and adds its mastery; false, with nothing changed, when the craft is
     * refused.
     */
    public static boolean process(CraftingContext context, class_1799 result) {
        if (!canCraft(context, result)) return false;
        ManualWorkEnergy.consume(context.player(), energyCost(result));
        MaterialMasteryService.addForResult(CraftingConfig.get(), SkillManager.get(context.player()), result);
        SkillManager.save(context.player());
        return true;
    }

    /**
     * Base segments scaled by the result's quality, at least minimumCraftCost, times
     * energyPerSegment (below 1 counts as 1).
     */
    private static int energyCost(class_1799 result) {
        CraftingConfig.Energy cfg = CraftingConfig.get().energy;
        float multiplier = switch (ItemQuality.get(result)) {
            case POOR -> cfg.poorQualityEnergyMultiplier;
            case STANDARD -> cfg.standardQualityEnergyMultiplier;
            case EXCELLENT -> cfg.excellentQualityEnergyMultiplier;
        };
        int segments = Math.max(cfg.minimumCraftCost, Math.round(EnergyCostResolver.getBaseCraftingCost(result) * multiplier));
        return segments * Math.max(1, EnergyConfig.get().server.core.energyPerSegment);
    }
}
