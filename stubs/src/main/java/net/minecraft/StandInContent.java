/*
 * Stand-in for the game's vanilla content, in one place: the items, blocks, entity types and recipes
 * that the mod's jobs, the tests and the start use, registered as the game's bootstrap does.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class StandInContent {
    public static final class_2248 AIR = block("air", class_2248::new, 0);
    public static final class_2248 STONE = block("stone", class_2248::new, 1.5f);
    public static final class_2248 STONE_SLAB = block("stone_slab", class_2248::new, 2.0f);
    public static final class_2248 OAK_PLANKS = block("oak_planks", class_2248::new, 2.0f);
    public static final class_2281 CHEST = block("chest", class_2281::new, 2.5f);
    public static final class_3708 BARREL = block("barrel", class_3708::new, 2.5f);
    public static final class_2231 OAK_PRESSURE_PLATE = block("oak_pressure_plate", class_2231::new, 0.5f);
    public static final class_8886 CRAFTER = block("crafter", class_8886::new, 1.5f);

    public static final class_1792 STICK = item("stick", new class_1792.class_1793());
    public static final class_1792 IRON_INGOT = item("iron_ingot", new class_1792.class_1793());
    public static final class_1792 DIAMOND = item("diamond", new class_1792.class_1793());
    public static final class_1792 NETHERITE_INGOT = item("netherite_ingot", new class_1792.class_1793());
    public static final class_1792 IRON_PICKAXE = item("iron_pickaxe", new class_1792.class_1793().method_7895(250).method_61648(IRON_INGOT));
    public static final class_1792 IRON_SWORD = item("iron_sword", new class_1792.class_1793().method_7895(250).method_61648(IRON_INGOT));
    public static final class_1792 DIAMOND_SWORD = item("diamond_sword", new class_1792.class_1793().method_7895(1561).method_61648(DIAMOND));
    public static final class_1792 NETHERITE_SWORD = item("netherite_sword", new class_1792.class_1793().method_7895(2031).method_61648(NETHERITE_INGOT));
    public static final class_1792 IRON_CHESTPLATE = item("iron_chestplate", new class_1792.class_1793().method_7895(240).method_61648(IRON_INGOT));
    public static final class_1792 NETHERITE_UPGRADE_SMITHING_TEMPLATE = item("netherite_upgrade_smithing_template", new class_1792.class_1793());
    public static final class_1792 SENTRY_ARMOR_TRIM_SMITHING_TEMPLATE = item("sentry_armor_trim_smithing_template", new class_1792.class_1793());
    public static final class_1792 BREAD = item("bread", new class_1792.class_1793().method_19265(new class_4174(5)));
    public static final class_1792 PAPER = item("paper", new class_1792.class_1793());
    public static final class_1792 FILLED_MAP = item("filled_map", new class_1792.class_1793());
    public static final class_1792 SHIELD = item("shield", new class_1792.class_1793().method_7895(336));
    public static final class_1792 WHITE_BANNER = item("white_banner", new class_1792.class_1793());
    public static final class_1792 RED_DYE = item("red_dye", new class_1792.class_1793());

    public static final class_1299<class_1613> SKELETON = class_2378.method_10230(class_7923.field_41177, class_2960.method_60656("skeleton"),
            class_1299.class_1300.method_5903(class_1613::new, class_1311.field_6302).method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60656("skeleton"))));

    /**
     * These three recipes are given as bare ingredient lists, whereas the game's pickaxe, sword
     * and stick recipes are shaped patterns.
     */
    private static final List<class_3955> CRAFTING = List.of(
            new class_1867(new class_1799(IRON_PICKAXE), List.of(IRON_INGOT, IRON_INGOT, IRON_INGOT, STICK, STICK)),
            new class_1867(new class_1799(IRON_SWORD), List.of(IRON_INGOT, IRON_INGOT, STICK)),
            new class_1867(new class_1799(STICK, 4), List.of(OAK_PLANKS.method_8389(), OAK_PLANKS.method_8389())),
            new RepairItemRecipe(), new ShieldDecorationRecipe());

    public static final Map<class_1792, class_1799> STONECUTTING = Map.of(STONE.method_8389(), new class_1799(STONE_SLAB, 2));

    static {
        class_5135.ATTRIBUTES.put(SKELETON, class_1547.method_26905().method_26866());
    }

    private StandInContent() {
    }

    /** Loads the content, as the game's bootstrap does before any mod starts. */
    public static void bootstrap() {
    }

    private static <T extends class_2248> T block(String path, Function<class_4970.class_2251, T> factory, float hardness) {
        class_2960 id = class_2960.method_60656(path);
        T block = class_2378.method_10230(class_7923.field_41175, id,
                factory.apply(class_4970.class_2251.method_9637().method_9632(hardness).method_63500(class_5321.method_29179(class_7924.field_41254, id))));
        // AIR is still null only while air itself is being registered, so every block except air
        // gets a block item here; the game also registers an item for air.
        if (AIR != null) class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id))));
        return block;
    }

    private static class_1792 item(String path, class_1792.class_1793 settings) {
        class_2960 id = class_2960.method_60656(path);
        return class_2378.method_10230(class_7923.field_41178, id, new class_1792(settings.method_63686(class_5321.method_29179(class_7924.field_41197, id))));
    }

    static class_8786<class_3955> findCraftingRecipe(class_8566 grid) {
        for (class_3955 recipe : CRAFTING) {
            if (recipe.method_8115(grid)) return new class_8786<>(recipe);
        }
        return null;
    }

    /** The netherite upgrade turns a diamond item into its netherite form; a trim keeps the item. */
    static class_1799 smith(class_1799 template, class_1799 base, class_1799 addition) {
        if (template.method_7960() || base.method_7960() || addition.method_7960()) return class_1799.field_8037;
        // Any trim template returns a plain copy of the base, whatever the base and addition are.
        // The game applies the trim and accepts only trimmable armor with a trim material.
        if (template.method_7909() == SENTRY_ARMOR_TRIM_SMITHING_TEMPLATE) return base.method_7972();
        String path = class_7923.field_41178.method_10221(base.method_7909()).method_12832();
        class_1792 upgraded = class_7923.field_41178.method_63535(class_2960.method_60656(path.replace("diamond_", "netherite_")));
        if (template.method_7909() != NETHERITE_UPGRADE_SMITHING_TEMPLATE || addition.method_7909() != NETHERITE_INGOT
                || !path.startsWith("diamond_") || upgraded == null) return class_1799.field_8037;
        return base.copyComponentsToNewItem(upgraded);
    }

    /** The game's shield decoration: a shield and a banner give that shield (the stand-in has no banner patterns to add). */
    private static final class ShieldDecorationRecipe implements class_3955 {
        @Override
        public boolean method_8115(class_8566 grid) {
            List<class_1799> found = RepairItemRecipe.stacks(grid);
            // Only a white banner matches here, while the game accepts a banner of any colour.
            return found.size() == 2 && found.stream().anyMatch(stack -> stack.method_7909() == SHIELD)
                    && found.stream().anyMatch(stack -> stack.method_7909() == WHITE_BANNER);
        }

        @Override
        public class_1799 method_8116(class_8566 grid) {
            return RepairItemRecipe.stacks(grid).stream().filter(stack -> stack.method_7909() == SHIELD).findFirst().orElseThrow().method_7972();
        }
    }

    /** The game's repair of two damaged copies of one item: their durability together, and 5% more. */
    private static final class RepairItemRecipe implements class_3955 {
        @Override
        public boolean method_8115(class_8566 grid) {
            List<class_1799> found = stacks(grid);
            return found.size() == 2 && found.get(0).method_7909() == found.get(1).method_7909()
                    && found.get(0).method_7963() && found.get(0).method_7947() == 1 && found.get(1).method_7947() == 1;
        }

        @Override
        public class_1799 method_8116(class_8566 grid) {
            List<class_1799> found = stacks(grid);
            class_1799 result = new class_1799(found.get(0).method_7909());
            int max = result.method_7936();
            int remaining = found.get(0).method_7936() - found.get(0).method_7919() + found.get(1).method_7936() - found.get(1).method_7919() + max * 5 / 100;
            result.method_7974(max - remaining);
            return result;
        }

        private static List<class_1799> stacks(class_8566 grid) {
            List<class_1799> found = new ArrayList<>();
            for (int i = 0; i < grid.method_5439(); i++) {
                if (!grid.method_5438(i).method_7960()) found.add(grid.method_5438(i));
            }
            return found;
        }
    }
}
