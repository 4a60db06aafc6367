/* Stand-in for the game's ServerWorld: ticks its entities and fires Fabric's END_WORLD_TICK. */
package net.minecraft;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.UUID;

public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server, class_5321<class_1937> registryKey) {
        super(registryKey, false);
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 entity : entities) {
            if (entity.method_5667().equals(uuid)) return entity;
        }
        return null;
    }

    /**
     * Only advances time and ticks entities; the game's world tick also runs blocks, weather and
     * chunks.
     */
    public void tick() {
        time++;
        setTimeOfDay(method_8532() + 1);
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (entity.method_31481()) continue;
            entity.method_5982();
            if (!entity.method_31481()) entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
