// Stand-in for Minecraft's ResourceManager: finds data and asset files on the classpath and in datapack folders.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    private final List<Path> roots;

    /** Roots are searched in order; a later root overrides an earlier one, as a datapack does. */
    public ResourceManager(List<Path> roots) {
        this.roots = roots;
    }

    /** Every classpath root (folder or jar) that holds this top-level path, the first on the classpath last. */
    public static List<Path> classpathRoots(String top) {
        List<Path> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(top))) {
                String s = url.toString();
                if (s.startsWith("jar:")) {
                    URI jar = URI.create(s.substring(0, s.indexOf("!/")));
                    FileSystem fs;
                    try {
                        fs = FileSystems.newFileSystem(jar, Map.of());
                    } catch (FileSystemAlreadyExistsException e) {
                        fs = FileSystems.getFileSystem(jar);
                    }
                    found.add(fs.getPath("/"));
                } else {
                    Path root = Path.of(url.toURI());
                    for (String ignored : top.split("/")) root = root.getParent();
                    found.add(root);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Collections.reverse(found);
        return found;
    }

    /** Files under type/namespace/dir, keyed namespace:path without the .json ending. */
    public Map<ResourceLocation, Path> listResources(String type, String dir) {
        // Minecraft's listResources keeps the directory and the .json ending in each key, such as
        // minecraft:recipes/stick.json, and its JSON listener strips them; here the keys come
        // already stripped.
        Map<ResourceLocation, Path> out = new LinkedHashMap<>();
        for (Path root : roots) {
            Path top = root.resolve(type);
            if (!Files.isDirectory(top)) continue;
            try (Stream<Path> namespaces = Files.list(top)) {
                for (Path ns : namespaces.toList()) {
                    Path base = ns.resolve(dir);
                    if (!Files.isDirectory(base)) continue;
                    try (Stream<Path> files = Files.walk(base)) {
                        for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                            String rel = base.relativize(file).toString().replace('\\', '/');
                            // A folder or file name outside the allowed characters throws here;
                            // Minecraft's folder packs log it and skip that entry.
                            out.put(ResourceLocation.fromNamespaceAndPath(ns.getFileName().toString().replace("/", ""),
                                    rel.substring(0, rel.length() - 5)), file);
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    public Optional<Path> getResource(String type, ResourceLocation id) {
        Path hit = null;
        for (Path root : roots) {
            Path p = root.resolve(type).resolve(id.getNamespace()).resolve(id.getPath());
            if (Files.exists(p)) hit = p;
        }
        return Optional.ofNullable(hit);
    }
}
