package cz.dorsara.eroded;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.dorsara.eroded.core.ErodedComponents;
import cz.dorsara.eroded.core.ErodedItems;
import cz.dorsara.eroded.crafting.CraftingBatchCounter;
import cz.dorsara.eroded.death.block.ErodedBlocks;
import cz.dorsara.eroded.network.CraftingFailPacket;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1734;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void bootingTheServerStartsTheModWithItsMixinsWoven() {
        TestGame.SERVER.hashCode();

        assertEquals(ErodedComponents.QUALITY, class_7923.field_49658.method_63535(class_2960.method_60655("eroded", "quality")));
        assertEquals(ErodedItems.ENERGY_DRINK, class_7923.field_41178.method_63535(class_2960.method_60655("eroded", "energy_drink")));
        assertEquals(ErodedItems.ADRENALINE_SHOT, class_7923.field_41178.method_63535(class_2960.method_60655("eroded", "adrenaline_shot")));
        assertEquals(ErodedBlocks.WARDING_LANTERN.method_8389(), class_7923.field_41178.method_63535(class_2960.method_60655("eroded", "warding_lantern")));
        assertNotNull(Eroded.SPECIAL_SKELETON.method_5883(TestGame.world(), null));
        assertTrue(ServerPlayNetworking.canSend(TestGame.player(), CraftingFailPacket.ID));
        assertTrue(CraftingBatchCounter.class.isAssignableFrom(class_1734.class));
    }
}
