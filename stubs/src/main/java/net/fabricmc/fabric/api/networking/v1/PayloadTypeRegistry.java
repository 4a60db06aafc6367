/* Stand-in for Fabric API's PayloadTypeRegistry: the codec of each custom payload the server may send. */
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import java.util.HashMap;
import java.util.Map;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();
    final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playS2C() {
        return PLAY_S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        codecs.put(id, codec);
    }
}
