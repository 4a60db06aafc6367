/*
 * Stand-in for Fabric API's ServerPlayNetworking: a payload is encoded and decoded through its registered
 * codec and kept on the stand-in player, whose client accepts it only when that client has the mod.
 */
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> id) {
        return player.moddedClient && PayloadTypeRegistry.playS2C().codecs.containsKey(id);
    }

    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        if (!canSend(player, payload.method_56479())) throw new IllegalStateException("Client cannot receive " + payload.method_56479());
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playS2C().codecs.get(payload.method_56479());
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        player.payloads.add(codec.decode(buf));
    }
}
