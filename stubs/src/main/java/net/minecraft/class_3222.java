/* Stand-in for the game's ServerPlayerEntity: its connection, its respawn point and the payloads its client got. */
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244();
    public final class_3225 field_13974 = new class_3225(this);
    /** Custom payloads received by the client, after their codec's round trip. */
    public final List<class_8710> payloads = new ArrayList<>();
    /** Whether the client has the mod, so that it accepts the mod's payloads. */
    public boolean moddedClient = true;
    private Respawn respawn;

    public class_3222(MinecraftServer server, class_3218 world) {
        super(world);
        world.method_8649(this);
    }

    public class_3218 method_51469() {
        return (class_3218) method_73183();
    }

    public Respawn method_67564() {
        return respawn;
    }

    public void setRespawn(Respawn respawn) {
        this.respawn = respawn;
    }

    /** The player's respawn point (a bed or anchor), in its own dimension. */
    public record Respawn(class_1937.SpawnPoint comp_4913) {
    }
}
