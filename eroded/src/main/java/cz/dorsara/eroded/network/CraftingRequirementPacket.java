/*
 * Server-to-client payload holding a single string, registered in Eroded under
 * eroded:crafting_requirement.
 */
package cz.dorsara.eroded.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * A requirement the player does not meet, by translation key.
 */
public record CraftingRequirementPacket(String key) implements class_8710 {
    public static final class_8710.class_9154<CraftingRequirementPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("eroded", "crafting_requirement"));
    /**
     * With one string field, the wire form is just that string, and the canonical constructor
     * rebuilds the record from it.
     */
    public static final class_9139<class_9129, CraftingRequirementPacket> CODEC = class_9139.method_56434(
            class_9135.field_48554, CraftingRequirementPacket::key, CraftingRequirementPacket::new);

    @Override
    public class_8710.class_9154<CraftingRequirementPacket> method_56479() {
        return ID;
    }
}
