/*
 * Removes expired death chests on the server. Once every 20 world ticks it scans the world's death
 * chest state and collects entries whose protection time has passed. For each one it spills the
 * stored items above the chest, breaks the block, removes its hologram and deletes the entry.
 * Chests whose position fails the world check, or that are currently open, are skipped and picked
 * up on a later pass.
 */
package cz.dorsara.eroded.death;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1542;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

public final class DeathChestExpiryTicker {
    private DeathChestExpiryTicker() {}

    public static void register() {
        ServerTickEvents.END_WORLD_TICK.register(DeathChestExpiryTicker::tick);
    }

    private static void tick(class_3218 world) {
        // Runs once per second
        if (world.method_8510() % 20 != 0) return;

        long now = System.currentTimeMillis();
        DeathChestState state = DeathChestState.getIfPresent(world);
        if (state == null) return;

        // Expired entries are gathered first and handled in a second loop, so state.remove is
        // never called while iterating state.all().
        List<DeathChestState.Entry> expired = new ArrayList<>();
        for (DeathChestState.Entry e : state.all()) {
            if (!world.method_22340(e.pos())) continue;
            if (state.isOpen(e.pos())) continue;

            if (now >= e.protectUntilEpochMs()) {
                expired.add(e);
            }
        }

        for (DeathChestState.Entry e : expired) {
            class_2338 pos = e.pos();
            if (state.isOpen(pos)) continue;
            // Identity comparison skips the entry if a different one now sits at this position.
            if (state.get(pos) != e) continue;

            for (DeathChestState.StoredStack s : e.items().values()) {
                if (!s.stack().method_7960()) {
                    // Each non-empty stack is spawned as a copy, centred on the block and 1.5 up,
                    // e.g. pos (10, 64, -3) gives (10.5, 65.5, -2.5).
                    class_1542 ent = new class_1542(world,
                            pos.method_10263() + 0.5,
                            pos.method_10264() + 1.5,
                            pos.method_10260() + 0.5,
                            s.stack().method_7972()
                    );
                    world.method_8649(ent);
                }
            }

            world.method_22352(pos, false);

            DeathHologramHandler.removeAt(world, pos, e.hologramId());
            state.remove(pos);
        }
    }
}
