package cz.dorsara.eroded.network;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class SafeNetworkUtil {
    private SafeNetworkUtil() {}

    /**
     * Sends only when the player's client can receive this payload, so clients without the mod are
     * not disconnected.
     */
    public static void safeSend(class_3222 player, class_8710 payload) {
        if (ServerPlayNetworking.canSend(player, payload.method_56479())) {
            ServerPlayNetworking.send(player, payload);
        }
    }
}
