/*
 * Stand-in for the game's server main class: boots the stand-in server with the mods, opens one world
 * with one player, plays a short session of that player's actions and prints what came of them.
 */
package net.minecraft.server;

import net.minecraft.StandInContent;
import net.minecraft.class_1542;
import net.minecraft.class_1706;
import net.minecraft.class_1713;
import net.minecraft.class_1714;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;

public final class Main {
    /**
     * Unlike the game's server Main, this ignores its arguments and reads no server settings: it
     * boots a server on a new temporary folder, plays a fixed series of one player's actions and
     * prints the results, with no running server loop or network.
     */
    public static void main(String[] args) throws Exception {
        Path saveDir = Files.createTempDirectory("world");
        MinecraftServer server = new MinecraftServer(saveDir);
        class_3218 world = server.method_30002();
        class_3222 player = new class_3222(server, world);
        System.out.println("World opened in " + saveDir + "; player " + player.method_5667() + " joined");

        class_1714 table = new class_1714(1, player);
        for (int slot = 1; slot <= 3; slot++) table.method_7611(slot).method_53512(new class_1799(StandInContent.IRON_INGOT, 9));
        table.method_7611(5).method_53512(new class_1799(StandInContent.STICK, 9));
        table.method_7611(8).method_53512(new class_1799(StandInContent.STICK, 9));
        System.out.println("Crafting table result: " + table.method_7611(0).method_7677());
        table.method_7593(0, 0, class_1713.field_7794, player);
        for (int slot = 27; slot < 36; slot++) System.out.println("Shift-click crafted: " + player.method_31548().method_5438(slot));
        for (int slot = 1; slot <= 3; slot++) table.method_7611(slot).method_53512(new class_1799(StandInContent.IRON_INGOT));
        table.method_7611(5).method_53512(new class_1799(StandInContent.STICK));
        table.method_7611(8).method_53512(new class_1799(StandInContent.STICK));
        System.out.println("Crafting table result: " + table.method_7611(0).method_7677());
        table.method_7593(0, 0, class_1713.field_7790, player);
        class_1799 pickaxe = table.method_34255();
        System.out.println("Crafted: " + pickaxe);

        pickaxe.method_7974(pickaxe.method_7936() - 10);
        class_1706 anvil = new class_1706(2, player);
        anvil.method_7611(0).method_53512(pickaxe);
        anvil.method_7611(1).method_53512(new class_1799(StandInContent.IRON_INGOT));
        System.out.println("Anvil result: " + anvil.method_7611(2).method_7677());
        anvil.method_7593(2, 0, class_1713.field_7790, player);
        System.out.println("Repaired: " + anvil.method_34255());

        new class_1799(StandInContent.BREAD).method_7910(world, player);
        System.out.println("Ate a bread");

        // Chests are placed on death by code outside this mod's project; the session places one
        // whose protection has run out, through the mod's own state, as that code would.
        class_2338 chestPos = new class_2338(10, 64, -3);
        world.method_8652(chestPos, StandInContent.CHEST.method_9564(), 3);
        Class<?> state = Class.forName("cz.dorsara.eroded.death.DeathChestState");
        Class<?> entry = Class.forName("cz.dorsara.eroded.death.DeathChestState$Entry");
        Object stored = Class.forName("cz.dorsara.eroded.death.DeathChestState$StoredStack").getConstructors()[0].newInstance(new class_1799(StandInContent.IRON_SWORD));
        Object chest = entry.getConstructors()[0].newInstance(chestPos, System.currentTimeMillis() - 1, Map.of(0, stored), null);
        state.getMethod("put", entry).invoke(state.getMethod("getOrCreate", class_3218.class).invoke(null, world), chest);
        for (int tick = 0; tick < 20; tick++) server.tick();
        System.out.println("After a second, the death chest block is " + world.method_8320(chestPos).method_26204()
                + " and on the ground lie " + world.getEntities().stream().filter(class_1542.class::isInstance).map(e -> ((class_1542) e).method_6983()).toList());

        System.out.println("Payloads the client got: " + player.payloads);
        System.out.println("Messages the player got: " + player.messages);
        try (Stream<Path> files = Files.walk(saveDir)) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                System.out.println("Saved " + saveDir.relativize(file) + ": " + Files.readString(file).replaceAll("\\s+", " "));
            }
        }
    }
}
