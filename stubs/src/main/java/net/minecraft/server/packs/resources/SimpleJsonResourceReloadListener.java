// Stand-in for Minecraft's SimpleJsonResourceReloadListener: parses every data/<ns>/<dir>/**.json and hands the map to apply.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener {
    private final Gson gson;
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    protected abstract void apply(Map<ResourceLocation, JsonElement> jsonMap, ResourceManager resourceManager, ProfilerFiller profiler);

    /**
     * Parses and applies in one call on the caller's thread, where Minecraft prepares on a
     * background thread and applies afterwards.
     */
    @Override
    public void reload(ResourceManager manager) {
        Map<ResourceLocation, JsonElement> map = new LinkedHashMap<>();
        for (Map.Entry<ResourceLocation, Path> e : manager.listResources("data", directory).entrySet()) {
            try (Reader reader = Files.newBufferedReader(e.getValue())) {
                map.put(e.getKey(), gson.fromJson(reader, JsonElement.class));
            } catch (IOException | RuntimeException ex) {
                org.slf4j.LoggerFactory.getLogger(getClass()).error("Couldn't parse data file {}", e.getKey(), ex);
            }
        }
        apply(map, manager, ProfilerFiller.EMPTY);
    }
}
