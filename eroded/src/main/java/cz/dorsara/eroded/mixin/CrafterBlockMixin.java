/*
 * Forces POOR quality onto stacks passed to class_8886's method_54476. The change is made at the
 * head of the method, so the rest of it works with the downgraded stack. It applies only when
 * crafting and quality are enabled and the stack accepts quality.
 */
package cz.dorsara.eroded.mixin;

import cz.dorsara.eroded.config.crafting.CraftingConfig;
import cz.dorsara.eroded.crafting.CraftingQualityApplier;
import cz.dorsara.eroded.crafting.Quality;
import cz.dorsara.eroded.crafting.QualityApplicable;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_8786;
import net.minecraft.class_8886;
import net.minecraft.class_8887;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_8886.class)
public class CrafterBlockMixin {

    @Inject(method = "method_54476", at = @At("HEAD"))
    private void eroded$applyPoorQualityToAutomatedCraft(
            class_3218 level,
            class_2338 pos,
            class_8887 crafter,
            class_1799 stack,
            class_2680 state,
            class_8786<?> recipe,
            CallbackInfo ci
    ) {
        CraftingConfig root = CraftingConfig.get();
        if (!root.enabled || !root.quality.enabled || !QualityApplicable.isApplicable(stack)) {
            return;
        }

        // No player or skill is involved here, so every qualifying stack gets POOR regardless of
        // who built or powers the block.
        CraftingQualityApplier.apply(stack, Quality.POOR);
    }
}
