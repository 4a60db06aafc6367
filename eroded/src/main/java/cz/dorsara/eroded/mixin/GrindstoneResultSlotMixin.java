/*
 * Gates and charges manual-work energy on class_3803$4, a class_1735 subclass. The method_7674
 * override lets a class_3222 player proceed only when ManualWorkEnergy.canTake allows the
 * grindstone cost. The HEAD injection into method_7667 then consumes that same cost, but only for
 * a non-null, non-empty stack. Other player types are neither blocked nor charged.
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

@Mixin(targets = "net.minecraft.class_3803$4")
public abstract class GrindstoneResultSlotMixin extends class_1735 {

    /**
     * This constructor is only there so the class compiles against class_1735's constructor.
     */
    protected GrindstoneResultSlotMixin(class_1263 container, int slot, int x, int y) {
        super(container, slot, x, y);
    }

    @Override
    public boolean method_7674(class_1657 player) {
        if (player instanceof class_3222 serverPlayer) {
            // The check uses the same eroded$getEnergyCost as the charge, so whatever canTake
            // approved is exactly what consume later deducts.
            return ManualWorkEnergy.canTake(serverPlayer, eroded$getEnergyCost());
        }
        return true;
    }

    @Inject(method = "method_7667", at = @At("HEAD"))
    private void eroded$consumeGrindstoneEnergy(class_1657 player, class_1799 stack, CallbackInfo ci) {
        if (player instanceof class_3222 serverPlayer) {
            if (stack != null && !stack.method_7960()) {
                ManualWorkEnergy.consume(serverPlayer, eroded$getEnergyCost());
            }
        }
    }

    /**
     * Returns 0 when crafting or its energy section is off, and otherwise clamps
     * grindstoneEnergyCost at 0 (-5 becomes 0, 12 stays 12). The config is looked up again on each
     * call.
     */
    private static int eroded$getEnergyCost() {
        CraftingConfig root = CraftingConfig.get();
        if (!root.enabled || !root.energy.enabled) {
            return 0;
        }

        return Math.max(0, root.energy.grindstoneEnergyCost);
    }
}
