/* Stand-in for the game's ComponentType: a key of an item stack's data components. */
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9331<T> {
    private final Codec<T> codec;

    private class_9331(Codec<T> codec) {
        this.codec = codec;
    }

    public static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_49658.method_10221(this));
    }

    public static final class class_9332<T> {
        private Codec<T> codec;

        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        /**
         * Builds even with no codec set, whereas the game's builder throws when neither a codec
         * nor a packet codec is given.
         */
        public class_9331<T> method_57880() {
            return new class_9331<>(codec);
        }
    }
}
