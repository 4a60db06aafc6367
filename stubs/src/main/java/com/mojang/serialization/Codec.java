/* Stand-in for DataFixerUpper's Codec: a value and its serialized string form, mapped both ways. */
package com.mojang.serialization;

import java.util.function.Function;

public final class Codec<A> {
    public static final Codec<String> STRING = new Codec<>(Function.identity(), Function.identity());

    private final Function<A, String> encoder;
    private final Function<String, A> decoder;

    private Codec(Function<A, String> encoder, Function<String, A> decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    public <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new Codec<>(value -> encoder.apply(from.apply(value)), text -> to.apply(decoder.apply(text)));
    }
}
