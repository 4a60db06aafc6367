/*
 * Server-to-client payload carrying two strings, registered in Eroded under eroded:anvil_feedback.
 */
package cz.dorsara.eroded.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * An anvil message by translation key, with the quality it concerns ("NONE" when there is none).
 */
public record AnvilFeedbackPacket(String key, String quality) implements class_8710 {
    /**
     * method_56479 returns this id, which SafeNetworkUtil checks before sending.
     */
    public static final class_8710.class_9154<AnvilFeedbackPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("eroded", "anvil_feedback"));
    /**
     * Writes key and then quality with the same string codec, and reads them back in that order
     * into the constructor, so both sides must agree on the order.
     */
    public static final class_9139<class_9129, AnvilFeedbackPacket> CODEC = class_9139.method_56435(
            class_9135.field_48554, AnvilFeedbackPacket::key,
            class_9135.field_48554, AnvilFeedbackPacket::quality,
            AnvilFeedbackPacket::new);

    @Override
    public class_8710.class_9154<AnvilFeedbackPacket> method_56479() {
        return ID;
    }
}
