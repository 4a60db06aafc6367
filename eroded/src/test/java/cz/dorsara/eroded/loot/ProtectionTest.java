/*
 * Tests the loot protection: containers that no player placed or opened cannot be broken, and
 * generated pressure plates react only to players. The breaks helper places a block at a fresh x
 * position, applies setup actions such as placing or opening through the block's own callbacks,
 * and then has the player try to break it. The marked helper writes the admin-placed and generated
 * marks into this world's loot state, keyed by normalized container identity.
 */
package cz.dorsara.eroded.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.dorsara.eroded.TestGame;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.LongConsumer;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.StandInContent;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

class ProtectionTest {
    private final class_3218 world = new class_3218(TestGame.SERVER, class_1937.field_25179);
    private final class_3222 player = new class_3222(TestGame.SERVER, world);
    private final ErodedLootState loot = ErodedLootState.get(world);
    /**
     * Next x for breaks, post-incremented on each call (0, 1, 2, …), so a block from an earlier
     * call never sits at the new position.
     */
    private int x;

    /** Places the block at a new position, does the actions at it, and tells whether the player broke it. */
    private boolean breaks(class_3222 breaker, class_2248 block, List<Consumer<class_2338>> actions) {
        class_2338 pos = new class_2338(x++, 64, 0);
        world.method_8652(pos, block.method_9564(), 3);
        actions.forEach(action -> action.accept(pos));
        boolean broke = breaker.field_13974.method_14266(pos);
        // Cross-checks the reported result against the world: a break must leave air, and a
        // refusal must leave the block in place.
        assertEquals(broke, world.method_8320(pos).method_26204() == StandInContent.AIR);
        return broke;
    }

    /** What the block item does after placing the block: it tells the block who placed it. */
    private void placed(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        state.method_26204().method_9567(world, pos, state, player, new class_1799(state.method_26204()));
    }

    private void opened(class_2338 pos) {
        world.method_8320(pos).method_55781(world, player, new class_3965(pos));
    }

    /** The admin-placed and mod-generated marks, which code outside this project writes. */
    private Consumer<class_2338> marked(LongConsumer marker) {
        // Marks are written as the long that loot.normalize gives for the position's container
        // identity, not as the raw position.
        return pos -> marker.accept(loot.normalize(new ErodedContainerIdentity(pos)));
    }

    @Test
    void containersNoPlayerPlacedOrOpenedCannotBeBroken() {
        // An untouched chest has had no placement or opening, so the break is refused.
        assertEquals(false, breaks(player, StandInContent.CHEST, List.of()));
        // Checked right after that first refusal, so the list holds only its action-bar key; the
        // refusals further down add messages that are never checked.
        assertEquals(List.of("[action bar] eroded.loot.chest.protected"), player.messages);
        assertTrue(breaks(player, StandInContent.BARREL, List.of(this::placed)));
        assertTrue(breaks(player, StandInContent.CHEST, List.of(this::opened)));
        // Opening alone allows the break (previous line), but an admin-placed mark protects the
        // same kind of chest again. In the next line, the generated mark likewise overrides the
        // player's placement.
        assertEquals(false, breaks(player, StandInContent.CHEST, List.of(this::opened, marked(loot::markAdminPlaced))));
        assertEquals(false, breaks(player, StandInContent.BARREL, List.of(this::placed, marked(loot::markErodedGenerated))));

        // Stone is no container, so it breaks with no marks or actions.
        assertTrue(breaks(player, StandInContent.STONE, List.of()));
        // At permission level 2, an untouched chest that was refused above now breaks.
        player.permissionLevel = 2;
        assertTrue(breaks(player, StandInContent.CHEST, List.of()));
        // In a client world the event returns true even for a chest with a null block entity, so
        // the protection refuses nothing there.
        assertTrue(PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(new class_1937(class_1937.field_25179, true), player,
                new class_2338(0, 0, 0), StandInContent.CHEST.method_9564(), null));
    }

    @Test
    void generatedPressurePlatesIgnoreAllButPlayers() {
        // Both plates sit at z 5, and only the first one gets the generated mark.
        class_2338 generated = new class_2338(0, 64, 5);
        class_2338 placed = new class_2338(1, 64, 5);
        world.method_8652(generated, StandInContent.OAK_PRESSURE_PLATE.method_9564(), 3);
        world.method_8652(placed, StandInContent.OAK_PRESSURE_PLATE.method_9564(), 3);
        loot.markErodedGenerated(loot.normalize(new ErodedContainerIdentity(generated)));
        class_1542 item = new class_1542(world, 0, 64, 5, new class_1799(StandInContent.STICK));

        // An item entity on the generated plate leaves its power at 0, while on the unmarked plate
        // the same item brings the power to 15.
        StandInContent.OAK_PRESSURE_PLATE.method_9548(world.method_8320(generated), world, generated, item, null, true);
        assertEquals(0, world.method_8320(generated).getPower());
        StandInContent.OAK_PRESSURE_PLATE.method_9548(world.method_8320(placed), world, placed, item, null, true);
        assertEquals(15, world.method_8320(placed).getPower());
        // A player on the generated plate still powers it to 15, so the mark filters which
        // entities count rather than disabling the plate.
        StandInContent.OAK_PRESSURE_PLATE.method_9548(world.method_8320(generated), world, generated, player, null, true);
        assertEquals(15, world.method_8320(generated).getPower());
    }
}
