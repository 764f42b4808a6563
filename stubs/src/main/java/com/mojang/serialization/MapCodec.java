// Stand-in for Mojang's MapCodec: reads and writes a value as fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiConsumer;
import java.util.function.Function;

public abstract class MapCodec<A> {
    /**
     * Works on a gson JsonObject directly; Mojang's MapCodec goes through DynamicOps and MapLike
     * and reports failures as results, not exceptions.
     */
    public abstract A decode(JsonObject obj);

    public abstract void encode(A value, JsonObject into);

    public static <A> MapCodec<A> of(Function<JsonObject, A> reader, BiConsumer<A, JsonObject> writer) {
        return new MapCodec<>() {
            public A decode(JsonObject obj) {
                return reader.apply(obj);
            }

            public void encode(A value, JsonObject into) {
                writer.accept(value, into);
            }
        };
    }

    public static <A> MapCodec<A> unit(A value) {
        return of(obj -> value, (v, obj) -> { });
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(obj -> to.apply(decode(obj)), (value, obj) -> encode(from.apply(value), obj));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public Codec<A> codec() {
        return Codec.ofMap(this);
    }
}
