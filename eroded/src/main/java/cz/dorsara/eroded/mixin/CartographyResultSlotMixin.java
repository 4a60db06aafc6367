/*
 * Makes taking from this result slot cost manual-work energy. The take-permission check
 * (method_7674) asks ManualWorkEnergy whether a server player can afford the configured cost, and
 * the take hook (method_7667) then consumes that cost. Players that are not class_3222 are always
 * allowed and never charged.
 */
package cz.dorsara.eroded.mixin;

import cz.dorsara.eroded.config.crafting.CraftingConfig;
import cz.dorsara.eroded.crafting.ManualWorkEnergy;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net/minecraft/class_3910$5")
public abstract class CartographyResultSlotMixin extends class_1735 {
    protected CartographyResultSlotMixin(class_1263 container, int index, int x, int y) {
        super(container, index, x, y);
    }

    @Override
    public boolean method_7674(class_1657 player) {
        // Players that are not server players pass unchecked; server players must be able to
        // afford the current cost.
        return !(player instanceof class_3222 serverPlayer) || ManualWorkEnergy.canTake(serverPlayer, eroded$getEnergyCost());
    }

    @Inject(method = "method_7667", at = @At("HEAD"))
    private void eroded$consumeCartographyEnergy(class_1657 player, class_1799 stack, CallbackInfo ci) {
        if (!(player instanceof class_3222 serverPlayer) || stack == null || stack.method_7960()) {
            return;
        }

        // Charges the same cost that method_7674 checked, at the start of the take and only for a
        // non-empty stack.
        ManualWorkEnergy.consume(serverPlayer, eroded$getEnergyCost());
    }

    /**
     * The cost is 0 when crafting or crafting energy is disabled, and negative configured values
     * are clamped to 0.
     */
    private static int eroded$getEnergyCost() {
        CraftingConfig root = CraftingConfig.get();
        if (!root.enabled || !root.energy.enabled) {
            return 0;
        }
        return Math.max(0, root.energy.cartographyEnergyCost);
    }
}
