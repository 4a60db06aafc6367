/*
 * Gates and charges energy for manual work. canTake checks whether the player's SkillData can
 * afford a cost and, when blocking at zero is configured and it cannot, sends a CraftingFailPacket
 * and refuses. consume deducts the cost and saves the player through SkillManager. Both do nothing
 * when the cost is zero or negative or when isEnabled is false, so callers can pass any cost.
 */
package cz.dorsara.eroded.crafting;

import cz.dorsara.eroded.config.crafting.CraftingConfig;
import cz.dorsara.eroded.config.energy.EnergyConfig;
import cz.dorsara.eroded.network.CraftingFailPacket;
import cz.dorsara.eroded.network.SafeNetworkUtil;
import cz.dorsara.eroded.skills.SkillData;
import cz.dorsara.eroded.skills.SkillManager;

import net.minecraft.class_3222;

public final class ManualWorkEnergy {
    private ManualWorkEnergy() {}

    public static boolean canTake(class_3222 player, int cost) {
        if (cost <= 0 || !isEnabled()) return true;

        SkillData data = SkillManager.get(player);
        EnergyConfig.Server.Core core = EnergyConfig.get().server.core;

        if (core.blockWorkAtZero && !data.canAffordEnergy(cost)) {
            SafeNetworkUtil.safeSend(player, new CraftingFailPacket());
            return false;
        }

        return true;
    }

    public static void consume(class_3222 player, int cost) {
        if (cost <= 0 || !isEnabled()) return;

        SkillData data = SkillManager.get(player);
        data.consumeEnergy(cost);
        SkillManager.save(player);
    }

    public static boolean isEnabled() {
        CraftingConfig crafting = CraftingConfig.get();
        EnergyConfig.Server energy = EnergyConfig.get().server;

        // All three switches must be on: the crafting toggle, its energy sub-toggle and the server
        // energy toggle.
        return crafting.enabled && crafting.energy.enabled && energy.enabled;
    }
}
