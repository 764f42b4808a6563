// Stand-in for Mojang's Codec: turns a value into JSON and back.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = of(JsonElement::getAsString, JsonPrimitive::new);
    Codec<Integer> INT = of(JsonElement::getAsInt, JsonPrimitive::new);
    Codec<Boolean> BOOL = of(JsonElement::getAsBoolean, JsonPrimitive::new);

    A read(JsonElement json);

    JsonElement write(A value);

    static <A> Codec<A> of(Function<JsonElement, A> reader, Function<A, JsonElement> writer) {
        return new Codec<>() {
            public A read(JsonElement json) {
                return reader.apply(json);
            }

            public JsonElement write(A value) {
                return writer.apply(value);
            }
        };
    }

    /**
     * Unlike Mojang's Codec, ops is ignored, input is cast to JsonElement, and only a
     * RuntimeException thrown by read becomes an error result.
     */
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        try {
            return DataResult.success(read((JsonElement) input));
        } catch (RuntimeException e) {
            return DataResult.error(String.valueOf(e.getMessage()));
        }
    }

    @SuppressWarnings("unchecked")
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        return DataResult.success((T) write(value));
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(json -> to.apply(read(json)), value -> write(from.apply(value)));
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(obj -> {
            // A missing key throws here, where Mojang's field codec returns an error result; only
            // parse turns the throw into one.
            if (!obj.has(name)) throw new IllegalArgumentException("No key " + name);
            return read(obj.get(name));
        }, (value, obj) -> obj.add(name, write(value)));
    }

    default MapCodec<A> optionalFieldOf(String name, A fallback) {
        return MapCodec.of(obj -> obj.has(name) ? read(obj.get(name)) : fallback, (value, obj) -> obj.add(name, write(value)));
    }

    static <E extends Enum<E>> Codec<E> lowerCaseEnum(Class<E> type) {
        return of(json -> Enum.valueOf(type, json.getAsString().toUpperCase(java.util.Locale.ROOT)),
                value -> new JsonPrimitive(value.name().toLowerCase(java.util.Locale.ROOT)));
    }

    static <A> Codec<A> ofMap(MapCodec<A> map) {
        return of(json -> map.decode(json.getAsJsonObject()), value -> {
            JsonObject obj = new JsonObject();
            map.encode(value, obj);
            return obj;
        });
    }
}
