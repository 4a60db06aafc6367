/*
 * Rewrites the stack returned by method_58070 on class_3803 so that quality carries over. It acts
 * only when crafting and quality config are on, the result is non-empty and QualityApplicable, and
 * at least one input has explicit quality. Two non-empty inputs of the same item that both pass
 * method_7963 count as a repair, and their worse quality decides the outcome. In any other case
 * the quality of an input that has it is copied with CraftingQualityApplier.preserveFrom.
 */
package cz.dorsara.eroded.mixin;

import cz.dorsara.eroded.config.crafting.CraftingConfig;
import cz.dorsara.eroded.crafting.CraftingQualityApplier;
import cz.dorsara.eroded.crafting.ItemQuality;
import cz.dorsara.eroded.crafting.Quality;
import cz.dorsara.eroded.crafting.QualityApplicable;

import net.minecraft.class_1799;
import net.minecraft.class_3803;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3803.class)
public class GrindstoneMenuMixin {

    @Inject(method = "method_58070", at = @At("RETURN"), cancellable = true)
    private void eroded$applyGrindstoneQuality(class_1799 firstInput, class_1799 secondInput, CallbackInfoReturnable<class_1799> cir) {
        CraftingConfig root = CraftingConfig.get();
        if (!root.enabled || !root.quality.enabled) return;

        class_1799 result = cir.getReturnValue();
        if (result == null || result.method_7960()) return;
        if (!QualityApplicable.isApplicable(result)) return;

        boolean firstHasQuality = ItemQuality.hasExplicitQuality(firstInput);
        boolean secondHasQuality = ItemQuality.hasExplicitQuality(secondInput);

        if (!firstHasQuality && !secondHasQuality) return;

        // All seven conditions must hold; a single input, or two different items, skips the repair
        // branch and uses the preserve path below.
        boolean repair = firstInput != null
                && secondInput != null
                && !firstInput.method_7960()
                && !secondInput.method_7960()
                && firstInput.method_7909() == secondInput.method_7909()
                && firstInput.method_7963()
                && secondInput.method_7963();

        if (repair) {
            // ItemQuality.get is called on both inputs even when only one of them has explicit
            // quality.
            Quality firstQuality = ItemQuality.get(firstInput);
            Quality secondQuality = ItemQuality.get(secondInput);

            // The smaller ordinal is taken as the worse quality; on a tie the first input's
            // quality is used.
            Quality worseInputQuality = firstQuality.ordinal() <= secondQuality.ordinal()
                    ? firstQuality
                    : secondQuality;

            // A repair that involves a POOR input has its result replaced with
            // class_1799.field_8037, so no quality is stamped.
            if (worseInputQuality == Quality.POOR) {
                cir.setReturnValue(class_1799.field_8037);
                return;
            }

            // Each repair drops one step, so EXCELLENT gives STANDARD and STANDARD gives POOR; the
            // POOR label only makes the switch exhaustive, since POOR has already returned above.
            Quality repairedQuality = switch (worseInputQuality) {
                case EXCELLENT -> Quality.STANDARD;
                case STANDARD, POOR -> Quality.POOR;
            };

            CraftingQualityApplier.apply(result, repairedQuality);
            cir.setReturnValue(result);
            return;
        }

        // The first input wins when both carry quality.
        class_1799 source = firstHasQuality ? firstInput : secondHasQuality ? secondInput : null;
        if (source == null || source.method_7960()) return;

        CraftingQualityApplier.preserveFrom(result, source, ItemQuality.get(source));
        cir.setReturnValue(result);
    }
}
