package cz.dorsara.eroded;

import cz.dorsara.eroded.crafting.CraftingQualityApplier;
import cz.dorsara.eroded.crafting.Quality;
import cz.dorsara.eroded.skills.SkillManager;

import java.nio.file.Path;

import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * One stand-in server for all tests, booted as the game boots it, so the mod starts once with its
 * mixins woven; each test takes a new player, with full energy and no mastery.
 */
public final class TestGame {
    public static final MinecraftServer SERVER = new MinecraftServer(Path.of("target", "test-world"));

    private TestGame() {}

    public static class_3218 world() {
        return SERVER.method_30002();
    }

    public static class_3222 player() {
        return new class_3222(SERVER, world());
    }

    public static class_1799 stack(class_1935 item, int count) {
        return new class_1799(item, count);
    }

    /** A stack with that quality applied, then that damage. */
    public static class_1799 marked(class_1935 item, Quality quality, int damage) {
        class_1799 stack = new class_1799(item);
        if (quality != null) CraftingQualityApplier.apply(stack, quality);
        stack.method_7974(damage);
        return stack;
    }

    public static void click(class_1703 menu, int slot, class_3222 player) {
        menu.method_7593(slot, 0, class_1713.field_7790, player);
    }

    public static void shiftClick(class_1703 menu, int slot, class_3222 player) {
        menu.method_7593(slot, 0, class_1713.field_7794, player);
    }

    /** Puts the stacks into the menu's slots from the first given index on, as the player would. */
    public static void put(class_1703 menu, int firstSlot, class_1799... stacks) {
        for (int i = 0; i < stacks.length; i++) menu.method_7611(firstSlot + i).method_53512(stacks[i]);
    }

    public static int energy(class_3222 player) {
        return SkillManager.get(player).getEnergy();
    }

    public static void setEnergy(class_3222 player, int energy) {
        SkillManager.get(player).consumeEnergy(energy(player) - energy);
    }
}
