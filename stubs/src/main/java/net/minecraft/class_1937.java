/* Stand-in for the game's World: blocks, block entities, entities, time, spawn point and loaded chunks. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Blocks and block entities live in maps keyed by position, entities in a list, and unloaded
 * chunks in a set of keys.
 */
public class class_1937 {
    public static final class_5321<class_1937> field_25179 = dimension("overworld");
    public static final class_5321<class_1937> field_25180 = dimension("the_nether");

    public final boolean field_9236;
    private final class_5321<class_1937> registryKey;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    final Set<Long> unloadedChunks = new HashSet<>();
    long time;
    private long timeOfDay;
    private SpawnPoint spawnPoint;

    public class_1937(class_5321<class_1937> registryKey, boolean isClient) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
        this.spawnPoint = new SpawnPoint(registryKey, new class_2338(0, 64, 0));
    }

    private static class_5321<class_1937> dimension(String path) {
        return new class_5321<>(class_2960.method_60656("dimension"), class_2960.method_60656(path));
    }

    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public long method_8510() {
        return time;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public void setTimeOfDay(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    /**
     * Day is the first half of each 24000-tick cycle by time alone, unlike the game, which goes by
     * sky darkness.
     */
    public boolean method_8530() {
        return timeOfDay % 24000 < 12000;
    }

    /** The sky is visible when no block stands above the position. */
    public boolean method_8311(class_2338 pos) {
        for (class_2338 other : blocks.keySet()) {
            if (other.method_10263() == pos.method_10263() && other.method_10260() == pos.method_10260()
                    && other.method_10264() > pos.method_10264()) return false;
        }
        return true;
    }

    public SpawnPoint method_74854() {
        return spawnPoint;
    }

    public void setSpawnPoint(SpawnPoint spawnPoint) {
        this.spawnPoint = spawnPoint;
    }

    public boolean method_22340(class_2338 pos) {
        return !unloadedChunks.contains(chunkKey(pos));
    }

    public void unloadChunk(class_2338 pos) {
        unloadedChunks.add(chunkKey(pos));
    }

    private static long chunkKey(class_2338 pos) {
        return ((long) (pos.method_10263() >> 4) << 32) | ((pos.method_10260() >> 4) & 0xFFFFFFFFL);
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, StandInContent.AIR.method_9564());
    }

    /**
     * Ignores the flags and always answers true, where the game answers false for an unchanged
     * state.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2248 previous = method_8320(pos).method_26204();
        if (state.method_26204() == StandInContent.AIR) blocks.remove(pos);
        else blocks.put(pos, state);
        if (state.method_26204() != previous) blockEntities.remove(pos);
        if (state.method_26204() != previous && state.method_26204() instanceof class_2343 provider) blockEntities.put(pos, provider.method_10123(pos, state));
        return true;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** Breaks the block; with drops, its item falls where the block was. */
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26204() == StandInContent.AIR) return false;
        method_8652(pos, StandInContent.AIR.method_9564(), 3);
        // The drop is one of the block's own item, not a loot-table roll as in the game.
        if (drop && state.method_26204().method_8389() != null) {
            method_8649(new class_1542(this, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, new class_1799(state.method_26204())));
        }
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public List<class_1297> getEntities() {
        return entities;
    }

    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 closest = null;
        double best = maxDistance * maxDistance;
        for (class_1297 other : entities) {
            if (other instanceof class_1657 player && !player.method_31481() && entity.method_5858(player) <= best) {
                best = entity.method_5858(player);
                closest = player;
            }
        }
        return closest;
    }

    /** The world spawn point; since 1.21.9 it names its own dimension. */
    public record SpawnPoint(class_5321<class_1937> method_74894, class_2338 method_74897) {
    }
}
