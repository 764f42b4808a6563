// Stand-in for Minecraft's Pack: a resource or data pack with the metadata read from its pack.mcmeta.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;

public class Pack {
    private final PackLocationInfo location;
    private final ResourcesSupplier resources;
    private final PackType type;
    private final PackSelectionConfig selectionConfig;
    private final Component description;

    private Pack(PackLocationInfo location, ResourcesSupplier resources, PackType type, PackSelectionConfig selectionConfig, Component description) {
        this.location = location;
        this.resources = resources;
        this.type = type;
        this.selectionConfig = selectionConfig;
        this.description = description;
    }

    /** Reads pack.mcmeta through the supplier; null when the pack has none or it can't be read. */
    public static Pack readMetaAndCreate(PackLocationInfo location, ResourcesSupplier resources, PackType type, PackSelectionConfig selectionConfig) {
        Path meta = resources.openPrimary(location).getRootResource("pack.mcmeta");
        if (meta == null) return null;
        try (Reader reader = Files.newBufferedReader(meta)) {
            // Only the description is read, as plain text, so a pack whose description is a JSON
            // text object gives null here; Minecraft parses it as a component and also reads
            // pack_format.
            JsonObject pack = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("pack");
            return new Pack(location, resources, type, selectionConfig, Component.literal(pack.get("description").getAsString()));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public String getId() {
        return location.id();
    }

    public PackLocationInfo location() {
        return location;
    }

    public Component getTitle() {
        return location.title();
    }

    public Component getDescription() {
        return description;
    }

    public PackType getType() {
        return type;
    }

    public PackSelectionConfig selectionConfig() {
        return selectionConfig;
    }

    public PackResources open() {
        return resources.openPrimary(location);
    }

    public interface ResourcesSupplier {
        PackResources openPrimary(PackLocationInfo info);
    }

    public enum Position {
        TOP,
        BOTTOM
    }
}
