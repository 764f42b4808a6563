// Stand-in for Minecraft's RegistryAccess: the level's view of every registry.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess implements HolderLookup.Provider {
    public static final RegistryAccess INSTANCE = new RegistryAccess();

    @SuppressWarnings("unchecked")
    @Override
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
        // Searches only built-in registries, unlike Minecraft's, which also holds data-driven
        // ones.
        Registry<T> registry = (Registry<T>) BuiltInRegistries.byName(registryKey.location());
        if (registry == null) throw new IllegalStateException("Missing registry: " + registryKey);
        return registry;
    }
}
