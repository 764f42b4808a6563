// Stand-in for Minecraft's Holder: a registered value with its key and tags.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    default Optional<ResourceKey<T>> unwrapKey() {
        return Optional.empty();
    }

    default boolean is(ResourceKey<T> key) {
        return unwrapKey().map(key::equals).orElse(false);
    }

    default boolean is(TagKey<T> tag) {
        return false;
    }

    static <T> Holder<T> direct(T value) {
        return () -> value;
    }

    final class Reference<T> implements Holder<T> {
        private final Registry<T> registry;
        private final ResourceKey<T> key;
        private final T value;

        Reference(Registry<T> registry, ResourceKey<T> key, T value) {
            this.registry = registry;
            this.key = key;
            this.value = value;
        }

        public T value() {
            return value;
        }

        public ResourceKey<T> key() {
            return key;
        }

        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.of(key);
        }

        public boolean is(TagKey<T> tag) {
            return registry.isInTag(tag, value);
        }

        @Override
        public String toString() {
            return "Reference{" + key.location() + "}";
        }
    }
}
