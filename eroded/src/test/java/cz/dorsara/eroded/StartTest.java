/*
 * Checks that booting the shared test server has started the mod. Its entries must exist in the
 * game's registries under the eroded namespace and must be the very objects held in the mod's
 * static fields. A fresh player must be able to receive the mod's three payload ids, and
 * class_1734 must implement the mod's CraftingBatchCounter interface.
 */
package cz.dorsara.eroded;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.dorsara.eroded.core.ErodedComponents;
import cz.dorsara.eroded.core.ErodedItems;
import cz.dorsara.eroded.crafting.CraftingBatchCounter;
import cz.dorsara.eroded.death.block.ErodedBlocks;
import cz.dorsara.eroded.network.AnvilFeedbackPacket;
import cz.dorsara.eroded.network.CraftingFailPacket;
import cz.dorsara.eroded.network.CraftingRequirementPacket;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1734;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * Each lookup below uses the eroded namespace, so it finds only what the mod registered.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("eroded", path);
    }

    @Test
    void bootingTheServerStartsTheModWithItsMixinsWoven() {
        // Asking TestGame for a player runs its static setup, which boots TestGame.SERVER.
        class_3222 player = TestGame.player();
        // Read before the mod's classes are touched, so only the start can have registered them
        Object quality = class_7923.field_49658.method_63535(id("quality"));
        Object drink = class_7923.field_41178.method_63535(id("energy_drink"));
        Object shot = class_7923.field_41178.method_63535(id("adrenaline_shot"));
        Object lanternItem = class_7923.field_41178.method_63535(id("warding_lantern"));
        Object lantern = class_7923.field_41175.method_63535(id("warding_lantern"));

        // assertSame rather than assertEquals: an entry built from a different object than the one
        // in the mod's field fails here even if the two are equal.
        assertSame(ErodedComponents.QUALITY, quality);
        assertSame(ErodedItems.ENERGY_DRINK, drink);
        assertSame(ErodedItems.ADRENALINE_SHOT, shot);
        assertSame(ErodedBlocks.WARDING_LANTERN, lantern);
        // The entry read from the same registry as the drink and the shot must be whatever
        // method_8389 returns on the lantern block.
        assertSame(ErodedBlocks.WARDING_LANTERN.method_8389(), lanternItem);
        assertSame(Eroded.SPECIAL_SKELETON, class_7923.field_41177.method_63535(id("special_skeleton")));
        // The entity type must also build an instance in the test world, not just be registered.
        assertNotNull(Eroded.SPECIAL_SKELETON.method_5883(TestGame.world(), null));
        // A fresh player must be able to receive each of the three payload ids.
        assertTrue(ServerPlayNetworking.canSend(player, CraftingFailPacket.ID));
        assertTrue(ServerPlayNetworking.canSend(player, AnvilFeedbackPacket.ID));
        assertTrue(ServerPlayNetworking.canSend(player, CraftingRequirementPacket.ID));
        assertTrue(CraftingBatchCounter.class.isAssignableFrom(class_1734.class));
    }
}
