package cz.dorsara.eroded.death;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/**
 * The death chests of one world, by position, and which of them a player has open.
 */
public final class DeathChestState {
    private static final Map<class_3218, DeathChestState> STATES = new WeakHashMap<>();

    private final Map<class_2338, Entry> entries = new LinkedHashMap<>();
    private final Set<class_2338> open = new HashSet<>();

    public record StoredStack(class_1799 stack) {}

    /**
     * items maps a slot of the dead player's inventory to its stack; hologramId is the UUID of the
     * hologram entity above the chest.
     */
    public record Entry(class_2338 pos, long protectUntilEpochMs, Map<Integer, StoredStack> items, UUID hologramId) {}

    /**
     * Null when the world has no death chests yet.
     */
    public static DeathChestState getIfPresent(class_3218 world) {
        return STATES.get(world);
    }

    public static DeathChestState getOrCreate(class_3218 world) {
        return STATES.computeIfAbsent(world, w -> new DeathChestState());
    }

    public Collection<Entry> all() {
        return entries.values();
    }

    public Entry get(class_2338 pos) {
        return entries.get(pos);
    }

    public void put(Entry entry) {
        entries.put(entry.pos(), entry);
    }

    public Entry remove(class_2338 pos) {
        open.remove(pos);
        return entries.remove(pos);
    }

    public boolean isOpen(class_2338 pos) {
        return open.contains(pos);
    }

    public void setOpen(class_2338 pos, boolean isOpen) {
        if (isOpen) open.add(pos);
        else open.remove(pos);
    }
}
