/*
 * Prices stonecutter work on class_3971$2, a class_1735 subclass, using
 * StonecutterEnergyCostResolver for each stack instead of a fixed config value. For a class_3222
 * player, the method_7674 override asks ManualWorkEnergy.canTake with the price of the slot's
 * current stack from method_7677. The HEAD injection into method_7667 then consumes the price of
 * the stack passed in. No CraftingConfig switch is read here.
 */
package cz.dorsara.eroded.mixin;

import cz.dorsara.eroded.crafting.ManualWorkEnergy;
import cz.dorsara.eroded.crafting.StonecutterEnergyCostResolver;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.class_3971$2")
public abstract class StonecutterResultSlotMixin extends class_1735 {

    /**
     * This constructor exists only to match class_1735's constructor signature.
     */
    protected StonecutterResultSlotMixin(class_1263 container, int slot, int x, int y) {
        super(container, slot, x, y);
    }

    @Override
    public boolean method_7674(class_1657 player) {
        if (player instanceof class_3222 serverPlayer) {
            // The check prices the stack now sitting in the slot, while the charge below prices
            // the stack handed to method_7667.
            return ManualWorkEnergy.canTake(
                    serverPlayer,
                    StonecutterEnergyCostResolver.resolve(method_7677())
            );
        }

        return true;
    }

    @Inject(method = "method_7667", at = @At("HEAD"))
    private void eroded$consumeStonecutterEnergy(class_1657 player, class_1799 stack, CallbackInfo ci) {
        if (player instanceof class_3222 serverPlayer) {
            // Null or empty stacks are never priced or charged.
            if (stack != null && !stack.method_7960()) {
                ManualWorkEnergy.consume(
                        serverPlayer,
                        StonecutterEnergyCostResolver.resolve(stack)
                );
            }
        }
    }
}
