/*
 * Adds quality and energy rules to class_4862. After method_24928 runs, the stack in slot 3 is
 * restamped. It gets a predicted quality when the base in slot 1 and the result resolve to
 * different CraftingMaterial values, and otherwise the base's explicit quality. The changed stack
 * is then sent to the server player. When method_24923 runs for a server player with a non-empty
 * stack, energy is checked and deducted first; on a real upgrade, mastery is added and the final
 * quality is stamped on that stack. Both paths resolve quality through
 * SmithingQualityResolver.resolveUpgrade.
 */
package cz.dorsara.eroded.mixin;

import cz.dorsara.eroded.config.crafting.CraftingConfig;
import cz.dorsara.eroded.config.energy.EnergyConfig;
import cz.dorsara.eroded.crafting.CraftingMaterial;
import cz.dorsara.eroded.crafting.CraftingMaterialResolver;
import cz.dorsara.eroded.crafting.CraftingMessageCooldown;
import cz.dorsara.eroded.crafting.CraftingQualityApplier;
import cz.dorsara.eroded.crafting.ItemQuality;
import cz.dorsara.eroded.crafting.MaterialMasteryService;
import cz.dorsara.eroded.crafting.Quality;
import cz.dorsara.eroded.crafting.QualityApplicable;
import cz.dorsara.eroded.crafting.SmithingQualityResolver;
import cz.dorsara.eroded.energy.EnergyCostResolver;
import cz.dorsara.eroded.network.CraftingRequirementPacket;
import cz.dorsara.eroded.network.SafeNetworkUtil;
import cz.dorsara.eroded.skills.SkillData;
import cz.dorsara.eroded.skills.SkillManager;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2653;
import net.minecraft.class_3222;
import net.minecraft.class_4862;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4862.class)
public class SmithingScreenHandlerMixin {

    @Inject(method = "method_24928", at = @At("TAIL"))
    private void eroded$previewSmithingQuality(CallbackInfo ci) {
        CraftingConfig root = CraftingConfig.get();
        if (!root.enabled || !root.quality.enabled) return;

        class_4862 self = (class_4862) (Object) this;

        // Slot 1 is read as the base and slot 3 as the output; these indexes must match
        // class_4862's slot layout and the 3 sent in the sync packet.
        class_1799 baseInput = self.method_7611(1).method_7677();
        class_1799 result = self.method_7611(3).method_7677();

        if (baseInput.method_7960() || result.method_7960()) return;
        if (!QualityApplicable.isApplicable(result)) return;

        class_1657 owner = ((ItemCombinerMenuAccessor) self).eroded$getPlayer();
        // The preview needs the owner's SkillData and a connection, so it is skipped for any
        // player that is not a class_3222.
        if (!(owner instanceof class_3222 serverPlayer)) return;

        CraftingMaterial resultMaterial = CraftingMaterialResolver.resolve(result);
        CraftingMaterial baseMaterial = CraftingMaterialResolver.resolve(baseInput);

        // A change of material counts as an upgrade and gets a fresh quality; the same material
        // only carries the base's quality over.
        boolean realMaterialUpgrade = baseMaterial != resultMaterial;

        if (realMaterialUpgrade) {
            SkillData data = SkillManager.get(serverPlayer);

            // Prediction uses MaterialMasteryService.predictAfterResult rather than the player's
            // current mastery.
            Quality predicted = eroded$resolvePredictedSmithingQuality(root, data, baseInput, result);

            CraftingQualityApplier.apply(result, predicted);
            // method_53512 writes the stamped stack back into slot 3 before the packet is built
            // from it.
            self.method_7611(3).method_53512(result);
            eroded$syncSmithingPreview(self, serverPlayer, result);
            return;
        }

        // If the base has no explicit quality, the result is left exactly as produced.
        if (!ItemQuality.hasExplicitQuality(baseInput)) return;

        CraftingQualityApplier.preserveFrom(result, baseInput, ItemQuality.get(baseInput));
        self.method_7611(3).method_53512(result);
        eroded$syncSmithingPreview(self, serverPlayer, result);
    }

    /**
     * Sends a class_2653 built from the menu's field_7763, its method_37422 value, slot index 3
     * and the stamped stack, so the player's client receives the rewritten output.
     */
    private static void eroded$syncSmithingPreview(class_4862 self, class_3222 serverPlayer, class_1799 result) {
        serverPlayer.field_13987.method_14364(new class_2653(
                self.field_7763,
                self.method_37422(),
                3,
                result
        ));
    }

    @Inject(method = "method_24923", at = @At("HEAD"), cancellable = true)
    private void eroded$smithingEnergyCost(class_1657 player, class_1799 stack, CallbackInfo ci) {
        if (!(player instanceof class_3222 serverPlayer)) return;
        if (stack == null || stack.method_7960()) return;

        SkillData data = SkillManager.get(serverPlayer);

        EnergyConfig energyRoot = EnergyConfig.get();
        EnergyConfig.Server.Core energyCfg = energyRoot.server.core;

        CraftingConfig root = CraftingConfig.get();
        CraftingConfig.Energy craftingCfg = root.energy;
        // SkillData and the energy config are fetched before this check, but nothing is charged,
        // stamped or saved while crafting is disabled.
        if (!root.enabled) return;

        class_4862 self = (class_4862) (Object) this;

        class_1799 baseInput = self.method_7611(1).method_7677();

        CraftingMaterial resultMaterial = CraftingMaterialResolver.resolve(stack);
        CraftingMaterial baseMaterial = CraftingMaterialResolver.resolve(baseInput);

        // Energy applies only when both the EnergyConfig server switch and the crafting energy
        // section are on.
        boolean energyEnabled = energyRoot.server.enabled && craftingCfg.enabled;

        if (energyEnabled) {
            int baseCost = EnergyCostResolver.getBaseCraftingCost(stack);

            // The predicted quality selects the cost multiplier; with quality off, the standard
            // multiplier is used.
            Quality quality = root.quality.enabled
                    ? eroded$resolvePredictedSmithingQuality(root, data, baseInput, stack)
                    : Quality.STANDARD;

            float modifier = switch (quality) {
                case POOR -> craftingCfg.poorQualityEnergyMultiplier;
                case STANDARD -> craftingCfg.standardQualityEnergyMultiplier;
                case EXCELLENT -> craftingCfg.excellentQualityEnergyMultiplier;
            };

            // The base cost is doubled, scaled and rounded, floored at minimumCraftCost, and then
            // multiplied by energyPerSegment (at least 1). For example, baseCost 3, modifier 1.5
            // and minimum 2 give round(9.0) = 9 segments, and 9 × 4 = 36 when energyPerSegment is
            // 4.
            int segmentCost = Math.max(
                    craftingCfg.minimumCraftCost,
                    Math.round(baseCost * modifier * 2.0f)
            );

            int energyCost = segmentCost * Math.max(1, energyCfg.energyPerSegment);

            // A shortfall blocks the work only when blockWorkAtZero is set; otherwise the code
            // still calls consumeEnergy.
            if (!data.hasEnoughEnergy(energyCost) && energyCfg.blockWorkAtZero) {
                // The player's method_5667 value and a 900 ms window go to
                // CraftingMessageCooldown.tryAcquire; the message and CraftingRequirementPacket
                // are sent only when it returns true.
                if (CraftingMessageCooldown.tryAcquire(
                        serverPlayer.method_5667(),
                        System.currentTimeMillis(),
                        900L
                )) {
                    serverPlayer.method_7353(
                            class_2561.method_43471("eroded.crafting.not_enough_energy")
                                    .method_27692(class_124.field_1061),
                            true
                    );
                    SafeNetworkUtil.safeSend(
                            serverPlayer,
                            new CraftingRequirementPacket("eroded.crafting.not_enough_energy")
                    );
                }

                // Setting the stack's count to 0 empties it, and cancelling skips the rest of
                // method_24923; SkillManager.save is not called on this path.
                stack.method_7939(0);
                ci.cancel();
                return;
            }

            data.consumeEnergy(energyCost);
        }

        // An empty base is never an upgrade, even when the materials differ.
        boolean realMaterialUpgrade = !baseInput.method_7960() && baseMaterial != resultMaterial;
        if (!realMaterialUpgrade) {
            // SkillManager.save is called here because energy may already have been deducted
            // above.
            SkillManager.save(serverPlayer);
            return;
        }

        if (!root.quality.enabled || !QualityApplicable.isApplicable(stack)) {
            SkillManager.save(serverPlayer);
            return;
        }

        // Mastery is added before the quality is resolved, so getMaterialMastery already includes
        // this result.
        MaterialMasteryService.addForResult(root, data, stack);

        Quality finalQuality = SmithingQualityResolver.resolveUpgrade(
                root,
                data.getMaterialMastery(resultMaterial),
                baseInput,
                baseMaterial,
                resultMaterial
        );

        // The final quality is stamped on the stack passed into method_24923, replacing the
        // preview stamp.
        CraftingQualityApplier.apply(stack, finalQuality);
        SkillManager.save(serverPlayer);
    }

    /**
     * Returns STANDARD when quality is off or the result is empty, and the base's explicit quality
     * (or STANDARD) when there is no real upgrade. Otherwise it returns resolveUpgrade computed
     * with the mastery that predictAfterResult gives for this result.
     */
    private static Quality eroded$resolvePredictedSmithingQuality(
            CraftingConfig root,
            SkillData data,
            class_1799 baseInput,
            class_1799 result
    ) {
        if (!root.quality.enabled) {
            return Quality.STANDARD;
        }

        if (result == null || result.method_7960()) {
            return Quality.STANDARD;
        }

        CraftingMaterial resultMaterial = CraftingMaterialResolver.resolve(result);
        CraftingMaterial baseMaterial = CraftingMaterialResolver.resolve(baseInput);

        boolean realMaterialUpgrade = !baseInput.method_7960() && baseMaterial != resultMaterial;

        if (!realMaterialUpgrade) {
            return ItemQuality.hasExplicitQuality(baseInput)
                    ? ItemQuality.get(baseInput)
                    : Quality.STANDARD;
        }

        float predictedMastery = MaterialMasteryService.predictAfterResult(root, data, result);

        return SmithingQualityResolver.resolveUpgrade(
                root,
                predictedMastery,
                baseInput,
                baseMaterial,
                resultMaterial
        );
    }
}
