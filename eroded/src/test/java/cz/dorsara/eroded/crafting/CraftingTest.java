/*
 * Drives the crafting table and the inventory grid through their menus as a player would. It
 * checks the quality and scaled durability on the previewed result, and the energy charge and
 * mastery gain when a result is taken. It also checks that the skills file is written after a
 * take, that payloads are sent when a take is refused, and that the mod's own items need level 10.
 * JUnit makes a new instance for each test, so each test gets its own player and table, starting
 * at 100 energy and no mastery.
 */
package cz.dorsara.eroded.crafting;

import static cz.dorsara.eroded.TestGame.click;
import static cz.dorsara.eroded.TestGame.energy;
import static cz.dorsara.eroded.TestGame.marked;
import static cz.dorsara.eroded.TestGame.put;
import static cz.dorsara.eroded.TestGame.setEnergy;
import static cz.dorsara.eroded.TestGame.shiftClick;
import static cz.dorsara.eroded.TestGame.stack;
import static net.minecraft.StandInContent.IRON_INGOT;
import static net.minecraft.StandInContent.IRON_PICKAXE;
import static net.minecraft.StandInContent.OAK_PLANKS;
import static net.minecraft.StandInContent.SHIELD;
import static net.minecraft.StandInContent.STICK;
import static net.minecraft.StandInContent.WHITE_BANNER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import cz.dorsara.eroded.TestGame;
import cz.dorsara.eroded.config.crafting.CraftingConfig;
import cz.dorsara.eroded.core.ErodedComponents;
import cz.dorsara.eroded.core.ErodedItems;
import cz.dorsara.eroded.death.block.ErodedBlocks;
import cz.dorsara.eroded.network.CraftingFailPacket;
import cz.dorsara.eroded.network.CraftingRequirementPacket;
import cz.dorsara.eroded.skills.SkillData;
import cz.dorsara.eroded.skills.SkillManager;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_1714;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2653;
import net.minecraft.class_3222;
import net.minecraft.class_5218;

import org.junit.jupiter.api.Test;

class CraftingTest {
    private final class_3222 player = TestGame.player();
    /**
     * Slot 0 of this menu holds the result, as result() reads it.
     */
    private final class_1714 table = new class_1714(1, player);

    /**
     * Fills slots 1 to 5 with three iron stacks and then two stick stacks, each of size sets, so
     * one shift-click can make up to sets pickaxes.
     */
    private void pickaxeRecipe(int sets) {
        put(table, 1, stack(IRON_INGOT, sets), stack(IRON_INGOT, sets), stack(IRON_INGOT, sets), stack(STICK, sets), stack(STICK, sets));
    }

    private class_1799 result() {
        return table.method_7611(0).method_7677();
    }

    private int pickaxesInInventory() {
        int count = 0;
        // Counts the slots among indices 0 to 35 that hold a pickaxe, not their stack sizes.
        for (int i = 0; i < 36; i++) count += player.method_31548().method_5438(i).method_7909() == IRON_PICKAXE ? 1 : 0;
        return count;
    }

    @Test
    void changingTheGridShowsTheQualityThePlayerWouldGet() {
        pickaxeRecipe(1);
        // Mastery predicted after this craft is 3, below poorToStandard: POOR, 250 durability x 0.75
        assertEquals(Quality.POOR, ItemQuality.get(result()));
        // 250 x 0.75 is 187.5, which comes out as 188.
        assertEquals(188, result().method_7936());
        // The newest entry in the connection's sent list must be a class_2653 carrying the same
        // stack object as the preview, so the new preview was sent out and not only set on the
        // server.
        class_2653 sent = (class_2653) player.field_13987.sent.get(player.field_13987.sent.size() - 1);
        assertSame(result(), sent.method_11449());

        // Adding the stick to slot 4 next changes the grid, and that change is what makes the
        // preview be worked out again with the new mastery.
        SkillManager.get(player).addMaterialMastery(CraftingMaterial.IRON, 1000f, 100f);
        put(table, 4, stack(STICK, 1));
        assertEquals(Quality.EXCELLENT, ItemQuality.get(result()));
        // 375 is 250 x 1.5, the durability EXCELLENT gives here.
        assertEquals(375, result().method_7936());

        // The inventory's 2x2 grid previews the same way; a result that is not damageable stays as the game made it
        class_1723 inventory = new class_1723(player);
        put(inventory, 1, stack(OAK_PLANKS, 1), stack(OAK_PLANKS, 1));
        // The count of 4 shows the game's own output went through untouched.
        assertEquals(4, inventory.method_7611(0).method_7677().method_7947());
        assertNull(inventory.method_7611(0).method_7677().method_58694(ErodedComponents.QUALITY));
    }

    @Test
    void oneSameItemInputHandsOnItsQuality() {
        // A banner on a shield gives the shield back: it stays EXCELLENT where mastery 0 would make it POOR
        put(table, 1, marked(SHIELD, Quality.EXCELLENT, 10), stack(WHITE_BANNER, 1));
        assertEquals(Quality.EXCELLENT, ItemQuality.get(result()));
        // 504 is 336 x 1.5, the same factor as for EXCELLENT above, so a quality that is handed on
        // still rescales durability.
        assertEquals(504, result().method_7936());
    }

    @Test
    void gridRepairCostsOneTierAndRefusesPoor() {
        // marked applies EXCELLENT before the damage, so 300 is taken from 375 and leaves 75 on
        // each pickaxe.
        put(table, 1, marked(IRON_PICKAXE, Quality.EXCELLENT, 300), marked(IRON_PICKAXE, Quality.EXCELLENT, 300));
        assertEquals(Quality.STANDARD, ItemQuality.get(result()));
        // The game's repair: 75 + 75 remaining, 12 more, of a fresh pickaxe's 250
        assertEquals(88, result().method_7919());

        // EXCELLENT with STANDARD comes out POOR, one tier below the STANDARD input.
        put(table, 1, marked(IRON_PICKAXE, Quality.EXCELLENT, 300), marked(IRON_PICKAXE, Quality.STANDARD, 200));
        assertEquals(Quality.POOR, ItemQuality.get(result()));

        // Unmarked items stay unmarked and get the game's plain repair: 50 + 50 remaining plus 12
        // is 112 of 250, which leaves damage 138.
        put(table, 1, marked(IRON_PICKAXE, null, 200), marked(IRON_PICKAXE, null, 200));
        assertFalse(ItemQuality.hasExplicitQuality(result()));
        assertEquals(138, result().method_7919());

        // A POOR input blocks the repair even next to an unmarked one.
        put(table, 1, marked(IRON_PICKAXE, Quality.POOR, 100), marked(IRON_PICKAXE, null, 200));
        assertTrue(result().method_7960());
    }

    @Test
    void takingTheResultChargesEnergyAndAddsThePredictedMastery() throws Exception {
        pickaxeRecipe(1);
        // The prediction is read from the preview before the click, so the checks below prove that
        // the take adds exactly the mastery the preview used.
        float predicted = MaterialMasteryService.predictAfterResult(CraftingConfig.get(), SkillManager.get(player), result());
        click(table, 0, player);

        assertEquals(Quality.POOR, ItemQuality.get(table.method_34255()));
        // Slot 1 held one ingot, so an empty slot shows that the ingredients were used up.
        assertTrue(table.method_7611(1).method_7677().method_7960());
        // Iron costs 3 segments, scaled by POOR's 0.75: round(2.25) = 2
        assertEquals(98, energy(player));
        assertEquals(predicted, SkillManager.get(player).getMaterialMastery(CraftingMaterial.IRON));

        // The take alone must write the skills file, at the path SkillManager builds, with the
        // values held in memory.
        String saved = Files.readString(TestGame.SERVER.method_27050(class_5218.field_24188)
                .resolve("eroded/skills/" + player.method_5667() + ".json"));
        // A plain Gson reads it back, so the file must match SkillData's own field layout.
        SkillData read = new Gson().fromJson(saved, SkillData.class);
        assertEquals(98, read.getEnergy());
        assertEquals(predicted, read.getMaterialMastery(CraftingMaterial.IRON));
    }

    @Test
    void aTiredPlayerCannotTakeTheResult() {
        // 1 is below the 2 that the POOR iron craft costs.
        setEnergy(player, 1);
        pickaxeRecipe(1);
        click(table, 0, player);
        // Nothing reaches the cursor and the ingot stays in slot 1, so a refused take consumes
        // nothing.
        assertTrue(table.method_34255().method_7960());
        assertEquals(1, table.method_7611(1).method_7677().method_7947());
        // This list comparison relies on CraftingFailPacket instances being equal to one another.
        assertEquals(List.of(new CraftingFailPacket()), player.payloads);
        assertFalse(table.method_7611(0).method_7674(player));

        // A client without the mod gets no payload, and is not disconnected for one
        int received = player.payloads.size();
        player.moddedClient = false;
        click(table, 0, player);
        assertEquals(received, player.payloads.size());
    }

    @Test
    void levelTenItemsNeedLevelTen() {
        // Each gated item gets a fresh player and menu, so the payload list and level start empty
        // for every item.
        for (class_1935 item : List.of(ErodedBlocks.WARDING_LANTERN, ErodedItems.ENERGY_DRINK, ErodedItems.ADRENALINE_SHOT)) {
            class_3222 crafter = TestGame.player();
            class_1714 menu = new class_1714(1, crafter);
            // The result is put straight into slot 0 with an empty grid, so only the take rule is
            // under test.
            menu.method_7611(0).method_53512(new class_1799(item));
            click(menu, 0, crafter);
            click(menu, 0, crafter);
            assertTrue(menu.method_34255().method_7960());
            // At most one message a second, however often the take is tried
            assertEquals(List.of(new CraftingRequirementPacket("eroded.crafting.requires_level_10")), crafter.payloads);

            // Setting field_7520 to 10 is what lets the same click through.
            crafter.field_7520 = 10;
            click(menu, 0, crafter);
            assertEquals(item.method_8389(), menu.method_34255().method_7909());
        }
    }

    @Test
    void shiftClickChargesEachCraftOnceAfterItsTransfer() {
        pickaxeRecipe(3);
        shiftClick(table, 0, player);

        assertEquals(3, pickaxesInInventory());
        // Predicted mastery stays under 9, far below the STANDARD range, so each craft is POOR at
        // 2 energy: 100 - 6 = 94.
        assertEquals(94, energy(player));
        float mastery = 0f;
        // Each craft adds 3, shrunk by how close mastery already is to 120, which gives 3, then
        // 5.925, then about 8.777.
        for (int i = 0; i < 3; i++) mastery += 3f * (1f - mastery / 120f);
        // The tolerance allows for small float differences between this sum and the mod's own
        // arithmetic.
        assertEquals(mastery, SkillManager.get(player).getMaterialMastery(CraftingMaterial.IRON), 1e-4f);
        assertTrue(result().method_7960());
    }

    @Test
    void shiftClickStopsWhenEnergyRunsOut() {
        // 2 energy pays for exactly one POOR craft.
        setEnergy(player, 2);
        // Mastery 17 predicts 19.6 after this craft (POOR) and 22.1 after the next (STANDARD, 3 segments)
        SkillManager.get(player).addMaterialMastery(CraftingMaterial.IRON, 17f, 17f);
        pickaxeRecipe(3);
        shiftClick(table, 0, player);

        // The first craft costs 2 and leaves 0. The second, STANDARD at 3 segments, cannot be
        // paid, so only one pickaxe is made.
        assertEquals(1, pickaxesInInventory());
        assertEquals(0, energy(player));
        // Two of each three ingredients remain, so the refused craft took nothing.
        assertEquals(2, table.method_7611(1).method_7677().method_7947());
        // The refilled slot shows the next craft's own preview, from the pickaxe's own 250, not 188 / 0.75
        assertEquals(Quality.STANDARD, ItemQuality.get(result()));
        assertEquals(250, result().method_7936());
        // Only one fail packet is sent, even though the shift-click went on past the first craft.
        assertEquals(List.of(new CraftingFailPacket()), player.payloads);
    }
}
