/*
 * Checks energy costs at the cartography table, loom and stonecutter, each charged when the result
 * is taken; the stonecutter's cost follows its output block's hardness. It also checks the config
 * switches that let a take through at zero energy or make crafting free, and that food restores
 * energy up to a cap of 100.
 */
package cz.dorsara.eroded.crafting;

import static cz.dorsara.eroded.TestGame.click;
import static cz.dorsara.eroded.TestGame.energy;
import static cz.dorsara.eroded.TestGame.put;
import static cz.dorsara.eroded.TestGame.setEnergy;
import static cz.dorsara.eroded.TestGame.stack;
import static net.minecraft.StandInContent.BREAD;
import static net.minecraft.StandInContent.FILLED_MAP;
import static net.minecraft.StandInContent.PAPER;
import static net.minecraft.StandInContent.RED_DYE;
import static net.minecraft.StandInContent.STICK;
import static net.minecraft.StandInContent.STONE;
import static net.minecraft.StandInContent.STONE_SLAB;
import static net.minecraft.StandInContent.WHITE_BANNER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.dorsara.eroded.TestGame;
import cz.dorsara.eroded.config.crafting.CraftingConfig;
import cz.dorsara.eroded.config.energy.EnergyConfig;
import cz.dorsara.eroded.death.block.ErodedBlocks;
import cz.dorsara.eroded.network.CraftingFailPacket;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.StandInContent;
import net.minecraft.class_1726;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3910;
import net.minecraft.class_3971;
import net.minecraft.class_5218;

import org.junit.jupiter.api.Test;

class WorkEnergyTest {
    private final class_3222 player = TestGame.player();

    @Test
    void cartographyAndLoomChargeTheirCostOnTake() throws Exception {
        class_3910 cartography = new class_3910(1, player);
        put(cartography, 0, stack(FILLED_MAP, 1), stack(PAPER, 1));
        // The cartography take costs 1 energy.
        click(cartography, 2, player);
        assertEquals(FILLED_MAP, cartography.method_34255().method_7909());
        assertEquals(99, energy(player));

        class_1726 loom = new class_1726(2, player);
        put(loom, 0, stack(WHITE_BANNER, 1), stack(RED_DYE, 1));
        click(loom, 3, player);
        assertEquals(WHITE_BANNER, loom.method_34255().method_7909());
        // The loom also costs 1, and its take writes the skills file, whose pretty-printed JSON
        // shows "energy": 98.
        assertEquals(98, energy(player));
        assertTrue(Files.readString(TestGame.SERVER.method_27050(class_5218.field_24188)
                .resolve("eroded/skills/" + player.method_5667() + ".json")).contains("\"energy\": 98"));
    }

    @Test
    void stonecutterCostFollowsTheOutputBlocksHardness() {
        class_3971 stonecutter = new class_3971(1, player);
        put(stonecutter, 0, stack(STONE, 1));
        click(stonecutter, 1, player);
        assertEquals(STONE_SLAB.method_8389(), stonecutter.method_34255().method_7909());
        // Slab hardness 2 x 3
        assertEquals(94, energy(player));

        // 1.5 x 3 = 4.5 rounds up; 3.5 x 3 = 10.5 is held at the max 10; an item that is no block costs the min
        assertEquals(5, StonecutterEnergyCostResolver.resolve(new class_1799(STONE)));
        assertEquals(10, StonecutterEnergyCostResolver.resolve(new class_1799(ErodedBlocks.WARDING_LANTERN)));
        assertEquals(1, StonecutterEnergyCostResolver.resolve(new class_1799(STICK)));
    }

    @Test
    void aTiredPlayerIsRefusedOnlyWhileWorkIsBlockedAtZero() {
        setEnergy(player, 2);
        class_3910 cartography = new class_3910(1, player);
        put(cartography, 0, stack(FILLED_MAP, 1), stack(PAPER, 1));
        click(cartography, 2, player);
        assertEquals(1, energy(player));

        class_3971 stonecutter = new class_3971(2, player);
        put(stonecutter, 0, stack(STONE, 1));
        // 1 energy is short of the slab's cost of 6, so the output cannot be taken.
        assertFalse(stonecutter.method_7611(1).method_7674(player));
        assertEquals(List.of(new CraftingFailPacket()), player.payloads);

        // Both configs are shared objects, so the finally block restores them to keep later tests
        // unaffected.
        EnergyConfig.Server.Core core = EnergyConfig.get().server.core;
        CraftingConfig.Energy crafting = CraftingConfig.get().energy;
        core.blockWorkAtZero = false;
        try {
            // With blockWorkAtZero off, the 6-cost cut goes through at 1 energy, and energy stops
            // at 0 rather than going negative.
            click(stonecutter, 1, player);
            assertEquals(STONE_SLAB.method_8389(), stonecutter.method_34255().method_7909());
            assertEquals(0, energy(player));

            core.blockWorkAtZero = true;
            // With crafting energy off, the loom is free even at 0, although work at zero is
            // blocked again.
            crafting.enabled = false;
            class_1726 loom = new class_1726(3, player);
            put(loom, 0, stack(WHITE_BANNER, 1), stack(RED_DYE, 1));
            click(loom, 3, player);
            assertEquals(WHITE_BANNER, loom.method_34255().method_7909());
            assertEquals(0, energy(player));
        } finally {
            core.blockWorkAtZero = true;
            crafting.enabled = true;
        }
    }

    @Test
    void eatingRestoresEnergyUpToTheMaximum() {
        setEnergy(player, 90);
        new class_1799(BREAD).method_7910(TestGame.world(), player);
        // One bread gives 5 energy, from 90 to 95.
        assertEquals(95, energy(player));
        new class_1799(BREAD, 2).method_7910(TestGame.world(), player);
        new class_1799(BREAD, 2).method_7910(TestGame.world(), player);
        // The next two eats would pass 100, and energy is held at that maximum.
        assertEquals(100, energy(player));

        setEnergy(player, 50);
        // None of the next three eats restores energy: a stick, a bread eaten in a new class_1937
        // built with true, and a bread eaten by a skeleton instead of a player.
        new class_1799(STICK).method_7910(TestGame.world(), player);
        new class_1799(BREAD).method_7910(new class_1937(class_1937.field_25179, true), player);
        new class_1799(BREAD).method_7910(TestGame.world(), StandInContent.SKELETON.method_5883(TestGame.world(), null));
        assertEquals(50, energy(player));
    }
}
