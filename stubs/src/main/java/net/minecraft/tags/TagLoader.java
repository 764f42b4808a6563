// Stand-in for Minecraft's TagLoader: reads data/<ns>/tags/<registry>/**.json into each registry on reload.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public final class TagLoader {
    private TagLoader() {
    }

    public static void loadAll(ResourceManager manager) {
        for (Registry<?> registry : BuiltInRegistries.all()) load(manager, registry);
    }

    private static <T> void load(ResourceManager manager, Registry<T> registry) {
        Map<ResourceLocation, List<String>> raw = new HashMap<>();
        for (Map.Entry<ResourceLocation, Path> e : manager.listResources("data", "tags/" + registry.key().location().getPath()).entrySet()) {
            try (Reader reader = Files.newBufferedReader(e.getValue())) {
                var json = JsonParser.parseReader(reader).getAsJsonObject();
                List<String> values = json.has("replace") && json.get("replace").getAsBoolean()
                        ? new ArrayList<>() : raw.getOrDefault(e.getKey(), new ArrayList<>());
                for (JsonElement v : json.getAsJsonArray("values")) {
                    values.add(v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString());
                }
                raw.put(e.getKey(), values);
            } catch (IOException ex) {
                // A file that can't be read stops the whole load here; Minecraft logs it and goes
                // on.
                throw new IllegalStateException(ex);
            }
        }
        Map<ResourceLocation, Set<T>> resolved = new HashMap<>();
        for (ResourceLocation tag : raw.keySet()) resolved.put(tag, resolve(tag, raw, registry, new LinkedHashSet<>()));
        registry.bindTags(resolved);
    }

    private static <T> Set<T> resolve(ResourceLocation tag, Map<ResourceLocation, List<String>> raw, Registry<T> registry, Set<ResourceLocation> seen) {
        Set<T> out = new LinkedHashSet<>();
        if (!seen.add(tag)) return out;
        for (String value : raw.getOrDefault(tag, List.of())) {
            if (value.startsWith("#")) {
                out.addAll(resolve(ResourceLocation.parse(value.substring(1)), raw, registry, seen));
            } else if (registry.containsKey(ResourceLocation.parse(value))) {
                out.add(registry.get(ResourceLocation.parse(value)));
            }
        }
        return out;
    }
}
