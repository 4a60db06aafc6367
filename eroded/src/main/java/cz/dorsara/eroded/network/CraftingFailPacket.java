/*
 * Payload with no fields, registered in Eroded under eroded:crafting_fail; its arrival is the
 * whole message.
 */
package cz.dorsara.eroded.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Tells the client a craft was refused for lack of energy.
 */
public record CraftingFailPacket() implements class_8710 {
    public static final class_8710.class_9154<CraftingFailPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("eroded", "crafting_fail"));
    /**
     * A unit codec: nothing goes on the wire, and every decode returns this one shared instance.
     */
    public static final class_9139<class_9129, CraftingFailPacket> CODEC = class_9139.method_56431(new CraftingFailPacket());

    @Override
    public class_8710.class_9154<CraftingFailPacket> method_56479() {
        return ID;
    }
}
