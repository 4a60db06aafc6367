/*
 * Checks the mod's rules at the other work stations through their menus: anvil rename and repair,
 * smithing upgrade and trim, and grindstone repair. It also checks a crafter block making a
 * pickaxe with no player involved. At each station, quality is kept or dropped by rule, energy is
 * charged on take, and the take is refused with a payload or a message when the player lacks
 * energy or the repair input is POOR.
 */
package cz.dorsara.eroded.crafting;

import static cz.dorsara.eroded.TestGame.click;
import static cz.dorsara.eroded.TestGame.energy;
import static cz.dorsara.eroded.TestGame.marked;
import static cz.dorsara.eroded.TestGame.put;
import static cz.dorsara.eroded.TestGame.setEnergy;
import static cz.dorsara.eroded.TestGame.stack;
import static net.minecraft.StandInContent.DIAMOND_SWORD;
import static net.minecraft.StandInContent.IRON_CHESTPLATE;
import static net.minecraft.StandInContent.IRON_INGOT;
import static net.minecraft.StandInContent.IRON_PICKAXE;
import static net.minecraft.StandInContent.IRON_SWORD;
import static net.minecraft.StandInContent.NETHERITE_INGOT;
import static net.minecraft.StandInContent.NETHERITE_SWORD;
import static net.minecraft.StandInContent.NETHERITE_UPGRADE_SMITHING_TEMPLATE;
import static net.minecraft.StandInContent.SENTRY_ARMOR_TRIM_SMITHING_TEMPLATE;
import static net.minecraft.StandInContent.STICK;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.dorsara.eroded.TestGame;
import cz.dorsara.eroded.network.AnvilFeedbackPacket;
import cz.dorsara.eroded.network.CraftingFailPacket;
import cz.dorsara.eroded.network.CraftingRequirementPacket;
import cz.dorsara.eroded.skills.SkillManager;

import java.util.List;

import net.minecraft.StandInContent;
import net.minecraft.class_1542;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3803;
import net.minecraft.class_4862;
import net.minecraft.class_8887;

import org.junit.jupiter.api.Test;

class StationsTest {
    private final class_3222 player = TestGame.player();

    @Test
    void anvilKeepsQualityOnRenameAndLosesATierOnRepair() {
        class_1706 anvil = new class_1706(1, player);
        // Slot 0 alone with a new name is a pure rename, which keeps EXCELLENT.
        put(anvil, 0, marked(IRON_SWORD, Quality.EXCELLENT, 0));
        anvil.method_7625("Blade");
        assertEquals(Quality.EXCELLENT, ItemQuality.get(anvil.method_7611(2).method_7677()));
        click(anvil, 2, player);
        // 375 is 250 x 1.5, so the renamed sword keeps EXCELLENT's durability.
        assertEquals(375, anvil.method_34255().method_7936());
        // Work at mastery 0 is POOR: round(3 segments x 0.75 x 1.5) = 3
        assertEquals(97, energy(player));

        class_1706 repair = new class_1706(2, player);
        put(repair, 0, marked(IRON_SWORD, Quality.EXCELLENT, 300), stack(IRON_INGOT, 1));
        class_1799 shown = repair.method_7611(2).method_7677();
        assertEquals(Quality.STANDARD, ItemQuality.get(shown));
        // An ingot repairs 375 / 4 = 93, halved for EXCELLENT to 47: damage 253 of 375 is 169 of 250
        assertEquals(169, shown.method_7919());
        click(repair, 2, player);
        assertEquals(Quality.STANDARD, ItemQuality.get(repair.method_34255()));
        // The degrade payload names the new tier as text, STANDARD here.
        assertEquals(List.of(new AnvilFeedbackPacket("eroded.anvil.quality_degraded", "STANDARD")), player.payloads);
    }

    @Test
    void anvilRefusesPoorRepairsAndTiredPlayers() {
        class_1706 anvil = new class_1706(1, player);
        put(anvil, 0, marked(IRON_SWORD, Quality.POOR, 100), stack(IRON_INGOT, 1));
        // Changing the ingot stack checks the repair again, yet the list below holds only one
        // too_damaged payload after both changes.
        put(anvil, 1, stack(IRON_INGOT, 2));
        assertTrue(anvil.method_7611(2).method_7677().method_7960());
        assertEquals(List.of(new AnvilFeedbackPacket("eroded.anvil.too_damaged", "NONE")), player.payloads);

        class_3222 tired = TestGame.player();
        // 1 is below the 3 that the rename in the test above cost.
        setEnergy(tired, 1);
        class_1706 rename = new class_1706(2, tired);
        put(rename, 0, marked(IRON_SWORD, null, 0));
        rename.method_7625("Blade");
        click(rename, 2, tired);
        assertTrue(rename.method_34255().method_7960());
        // The sword stays in slot 0, so the refused rename consumed nothing.
        assertFalse(rename.method_7611(0).method_7677().method_7960());
        // The anvil reports the refusal twice, as an action-bar message and as a requirement
        // payload, where the crafting table sends a CraftingFailPacket.
        assertEquals(List.of("[action bar] eroded.crafting.not_enough_energy"), tired.messages);
        assertEquals(List.of(new CraftingRequirementPacket("eroded.crafting.not_enough_energy")), tired.payloads);
    }

    @Test
    void smithingUpgradeQualityComesFromNetheriteMastery() {
        class_4862 smithing = new class_4862(1, player);
        // Template, base and addition go into slots 0 to 2, and the upgraded sword shows in slot
        // 3.
        put(smithing, 0, stack(NETHERITE_UPGRADE_SMITHING_TEMPLATE, 1), stack(DIAMOND_SWORD, 1), stack(NETHERITE_INGOT, 1));
        class_1799 shown = smithing.method_7611(3).method_7677();
        assertEquals(NETHERITE_SWORD, shown.method_7909());
        // Mastery 1 after the upgrade keeps no STANDARD diamond tier
        assertEquals(Quality.POOR, ItemQuality.get(shown));
        click(smithing, 3, player);
        assertEquals(Quality.POOR, ItemQuality.get(smithing.method_34255()));
        assertEquals(1f, SkillManager.get(player).getMaterialMastery(CraftingMaterial.NETHERITE));
        // round(5 segments x 0.75 x 2) = 8
        assertEquals(92, energy(player));

        // An EXCELLENT diamond sword drops to STANDARD: the netherite sword's own 2031, not the diamond's 1561
        put(smithing, 0, stack(NETHERITE_UPGRADE_SMITHING_TEMPLATE, 1), marked(DIAMOND_SWORD, Quality.EXCELLENT, 0), stack(NETHERITE_INGOT, 1));
        assertEquals(Quality.STANDARD, ItemQuality.get(smithing.method_7611(3).method_7677()));
        assertEquals(2031, smithing.method_7611(3).method_7677().method_7936());

        // With high netherite mastery, the same EXCELLENT base keeps EXCELLENT, so the drop above
        // comes from low mastery and not from the upgrade itself.
        SkillManager.get(player).addMaterialMastery(CraftingMaterial.NETHERITE, 1000f, 60f);
        put(smithing, 0, stack(NETHERITE_UPGRADE_SMITHING_TEMPLATE, 1), marked(DIAMOND_SWORD, Quality.EXCELLENT, 0), stack(NETHERITE_INGOT, 1));
        assertEquals(Quality.EXCELLENT, ItemQuality.get(smithing.method_7611(3).method_7677()));

        // The same material keeps the base's quality
        class_4862 trim = new class_4862(2, player);
        put(trim, 0, stack(SENTRY_ARMOR_TRIM_SMITHING_TEMPLATE, 1), marked(IRON_CHESTPLATE, Quality.STANDARD, 0), stack(IRON_INGOT, 1));
        assertEquals(Quality.STANDARD, ItemQuality.get(trim.method_7611(3).method_7677()));

        // At 1 energy the trim take is refused and the chestplate stays in slot 1.
        setEnergy(player, 1);
        click(trim, 3, player);
        assertTrue(trim.method_34255().method_7960());
        assertFalse(trim.method_7611(1).method_7677().method_7960());
    }

    @Test
    void grindstoneRepairLosesATierAndCostsEnergy() {
        class_3803 grindstone = new class_3803(1, player);
        // Two EXCELLENT swords combine to STANDARD, one tier down, as in the crafting grid.
        put(grindstone, 0, marked(IRON_SWORD, Quality.EXCELLENT, 300), marked(IRON_SWORD, Quality.EXCELLENT, 300));
        assertEquals(Quality.STANDARD, ItemQuality.get(grindstone.method_7611(2).method_7677()));
        // Replacing the second sword makes the preview run again: a STANDARD partner gives POOR,
        // and a POOR partner gives no result.
        put(grindstone, 1, marked(IRON_SWORD, Quality.STANDARD, 200));
        assertEquals(Quality.POOR, ItemQuality.get(grindstone.method_7611(2).method_7677()));
        put(grindstone, 1, marked(IRON_SWORD, Quality.POOR, 100));
        assertTrue(grindstone.method_7611(2).method_7677().method_7960());
        // A single sword is no repair, so its EXCELLENT tier is kept.
        put(grindstone, 1, class_1799.field_8037);
        assertEquals(Quality.EXCELLENT, ItemQuality.get(grindstone.method_7611(2).method_7677()));

        click(grindstone, 2, player);
        // Even this single-sword take costs 2 energy.
        assertEquals(98, energy(player));

        setEnergy(player, 1);
        // At 1 energy that same result cannot be taken, and the refusal is the CraftingFailPacket
        // the crafting table also sends.
        put(grindstone, 0, marked(IRON_SWORD, Quality.EXCELLENT, 300));
        assertFalse(grindstone.method_7611(2).method_7674(player));
        assertEquals(List.of(new CraftingFailPacket()), player.payloads);
    }

    @Test
    void crafterMakesDamageableCraftsPoor() {
        class_2338 pos = new class_2338(40, 64, 40);
        // A block must be placed first, so that the world returns a block entity at that position.
        TestGame.world().method_8652(pos, StandInContent.CRAFTER.method_9564(), 3);
        class_8887 crafter = (class_8887) TestGame.world().method_8321(pos);
        // Ingots in slots 0 to 2 and sticks in slots 4 and 7 give the pickaxe asserted below.
        for (int i = 0; i < 3; i++) crafter.method_5447(i, stack(IRON_INGOT, 1));
        crafter.method_5447(4, stack(STICK, 1));
        crafter.method_5447(7, stack(STICK, 1));
        StandInContent.CRAFTER.method_54478(StandInContent.CRAFTER.method_9564(), TestGame.world(), pos);

        // The made item is read from the newest entity in the world, so this relies on the craft
        // spawning an item entity last.
        class_1799 made = ((class_1542) TestGame.world().getEntities().get(TestGame.world().getEntities().size() - 1)).method_6983();
        assertEquals(IRON_PICKAXE, made.method_7909());
        // With no player behind the craft, the damageable result is POOR.
        assertEquals(Quality.POOR, ItemQuality.get(made));
    }
}
