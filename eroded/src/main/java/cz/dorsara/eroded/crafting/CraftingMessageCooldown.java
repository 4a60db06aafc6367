package cz.dorsara.eroded.crafting;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class CraftingMessageCooldown {
    private static final Map<UUID, Long> LAST_ACQUIRED = new ConcurrentHashMap<>();

    private CraftingMessageCooldown() {}

    /**
     * True, recording nowMs, when the player's last acquire is at least cooldownMs ago or there is
     * none.
     */
    public static boolean tryAcquire(UUID player, long nowMs, long cooldownMs) {
        Long last = LAST_ACQUIRED.get(player);
        if (last != null && nowMs - last < cooldownMs) return false;
        LAST_ACQUIRED.put(player, nowMs);
        return true;
    }
}
