/*
 * Works out the quality-tagged result shown for a crafting grid, returning an altered duplicate of
 * the vanilla result. It collects the non-empty inputs, then takes exactly one of three paths: a
 * grid repair of two matching damaged items, a quality transfer from one input, or a fresh quality
 * from the player's predicted mastery combined with the average input quality. Missing arguments,
 * disabled config or an inapplicable result return the vanilla result unchanged.
 */
package cz.dorsara.eroded.crafting;

import cz.dorsara.eroded.config.crafting.CraftingConfig;
import cz.dorsara.eroded.skills.SkillData;
import cz.dorsara.eroded.skills.SkillManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/**
 * Builds quality-aware crafting previews from the current input stacks.
 */
public final class CraftingPreviewService {

    private CraftingPreviewService() {}

    public static class_1799 preview(class_3222 player, class_1263 input, class_1799 vanillaResult) {
        // An empty vanilla result is handed back as is.
        if (player == null || input == null || vanillaResult == null || vanillaResult.method_7960()) {
            return vanillaResult;
        }

        CraftingConfig cfg = CraftingConfig.get();
        if (!cfg.enabled || !cfg.quality.enabled || !QualityApplicable.isApplicable(vanillaResult)) {
            return vanillaResult;
        }

        // Only non-empty slots are collected, so the resolvers never see gaps.
        List<class_1799> inputs = copyInputs(input);

        // Grid repair takes priority over everything else.
        CraftingRepairResolver.Repair gridRepair = CraftingRepairResolver.resolve(vanillaResult, inputs);

        // Without a repair, a quality transfer preserves the quality of one input.
        QualityTransferResolver.Transfer transfer = (gridRepair == null) ? QualityTransferResolver.resolve(vanillaResult, inputs) : null;

        class_1799 preview = vanillaResult.method_7972();

        if (gridRepair != null) {
            // If either repaired input is explicitly POOR, the output becomes
            // class_1799.field_8037 instead of any result.
            if (CraftingRepairResolver.isBlockedByPoorQuality(gridRepair)) {
                return class_1799.field_8037;
            }

            // Neither repaired input had an explicit quality, so the vanilla result is shown
            // untagged.
            if (gridRepair.quality() == null) {
                return vanillaResult;
            }

            CraftingQualityApplier.apply(preview, gridRepair.quality());
        } else if (transfer != null) {
            CraftingQualityApplier.preserveFrom(preview, transfer.source(), transfer.quality());
        } else {
            SkillData skills = SkillManager.get(player);
            // With neither a repair nor a transfer, quality comes from mastery plus the input
            // average.
            float mastery = MaterialMasteryService.predictAfterResult(cfg, skills, preview);

            // Inputs without explicit quality are ignored, so a grid with no tagged items averages
            // 1, the STANDARD value.
            float inputAverage = InputQualityResolver.resolveAverage(inputs);

            var quality = QualityResolver.resolveQuality(mastery, inputAverage);
            CraftingQualityApplier.apply(preview, quality);
        }

        return preview;
    }

    /**
     * Walks every slot index up to method_5439 and skips null or empty stacks.
     */
    private static List<class_1799> copyInputs(class_1263 input) {
        List<class_1799> out = new ArrayList<>();
        for (int i = 0; i < input.method_5439(); i++) {
            class_1799 in = input.method_5438(i);
            if (in == null || in.method_7960()) continue;
            out.add(in.method_7972());
        }
        return out;
    }
}
