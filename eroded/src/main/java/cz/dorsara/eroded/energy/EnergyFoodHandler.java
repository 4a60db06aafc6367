/*
 * Turns eaten food into energy, saving the player's skill data afterwards.
 */
package cz.dorsara.eroded.energy;

import cz.dorsara.eroded.config.energy.EnergyConfig;
import cz.dorsara.eroded.skills.SkillManager;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

public final class EnergyFoodHandler {
    private EnergyFoodHandler() {}

    /**
     * Restores the food's nutrition times energyPerSegment, up to the maximum, and saves.
     */
    public static void onEat(class_1657 player, class_1799 stack) {
        // Only class_3222 players are handled, since that is the type SkillManager takes.
        if (!(player instanceof class_3222 serverPlayer)) return;
        class_4174 food = stack.method_58694(class_9334.field_50075);
        // A stack without the food component changes nothing.
        if (food == null) return;

        EnergyConfig.Server.Core core = EnergyConfig.get().server.core;
        // With nutrition 6 and energyPerSegment 1, this adds 6. At 98 of 100 the player ends at
        // 100, because addEnergy caps the result.
        SkillManager.get(serverPlayer).addEnergy(food.comp_2491() * Math.max(1, core.energyPerSegment));
        SkillManager.save(serverPlayer);
    }
}
