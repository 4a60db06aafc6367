/*
 * Mod entry point that runs once at startup. It loads the three configs, then fills the game
 * registries: the quality data component, the items, the blocks, and a custom entity type with its
 * default attributes. Next it declares three server-to-client payload types, and finally hooks the
 * death chest expiry ticker and the container protection handler. The register() calls only force
 * their classes to load, because each class registers its entries in static initialisers.
 */
package cz.dorsara.eroded;

import cz.dorsara.eroded.config.crafting.CraftingConfig;
import cz.dorsara.eroded.config.death.DeathConfig;
import cz.dorsara.eroded.config.energy.EnergyConfig;
import cz.dorsara.eroded.core.ErodedComponents;
import cz.dorsara.eroded.core.ErodedItems;
import cz.dorsara.eroded.death.DeathChestExpiryTicker;
import cz.dorsara.eroded.death.block.ErodedBlocks;
import cz.dorsara.eroded.entity.ErodedSpecialSkeletonEntity;
import cz.dorsara.eroded.loot.ErodedContainerProtectionHandler;
import cz.dorsara.eroded.network.AnvilFeedbackPacket;
import cz.dorsara.eroded.network.CraftingFailPacket;
import cz.dorsara.eroded.network.CraftingRequirementPacket;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1547;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class Eroded implements ModInitializer {
    /**
     * The same id names both the registry entry and the registry key that is built into the entity
     * type.
     */
    private static final class_2960 SPECIAL_SKELETON_ID = class_2960.method_60655("eroded", "special_skeleton");
    /**
     * Null until onInitialize runs, so anything that reads it earlier gets null.
     */
    public static class_1299<ErodedSpecialSkeletonEntity> SPECIAL_SKELETON;

    @Override
    public void onInitialize() {
        // Configs are read first, so a broken file stops the start instead of the first craft.
        CraftingConfig.get();
        EnergyConfig.get();
        DeathConfig.get();

        // Each of these three methods is empty; calling it loads the class, whose static fields do
        // the registration.
        ErodedComponents.register();
        ErodedItems.register();
        ErodedBlocks.register();

        // The builder is given a key under the entity type registry with the same id, which build
        // needs before it can create the type.
        SPECIAL_SKELETON = class_2378.method_10230(class_7923.field_41177, SPECIAL_SKELETON_ID,
                class_1299.class_1300.method_5903(ErodedSpecialSkeletonEntity::new, class_1311.field_6302)
                        .method_5905(class_5321.method_29179(class_7924.field_41266, SPECIAL_SKELETON_ID)));
        // The default attribute set comes from class_1547.method_26905.
        FabricDefaultAttributeRegistry.register(SPECIAL_SKELETON, class_1547.method_26905());

        // A payload type has to be registered here before ServerPlayNetworking can send or check
        // it, as SafeNetworkUtil does.
        PayloadTypeRegistry.playS2C().register(CraftingFailPacket.ID, CraftingFailPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(AnvilFeedbackPacket.ID, AnvilFeedbackPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(CraftingRequirementPacket.ID, CraftingRequirementPacket.CODEC);

        DeathChestExpiryTicker.register();
        ErodedContainerProtectionHandler.register();
    }
}
