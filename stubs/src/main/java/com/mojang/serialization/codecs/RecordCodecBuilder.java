// Stand-in for Mojang's RecordCodecBuilder: builds a map codec from named fields and a constructor.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        /**
         * Only one-field groups exist here; Mojang's Instance.group takes up to sixteen fields.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(f1);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public MapCodec<O> apply(Instance<O> instance, Function<F1, O> constructor) {
            return MapCodec.of(obj -> constructor.apply(f1.field.decode(obj)),
                    (value, obj) -> f1.field.encode(f1.getter.apply(value), obj));
        }
    }
}
