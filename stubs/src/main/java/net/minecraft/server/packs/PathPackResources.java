// Stand-in for Minecraft's PathPackResources: a pack read from a folder.
package net.minecraft.server.packs;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.packs.repository.Pack;

public class PathPackResources implements PackResources {
    private final Path root;

    public PathPackResources(PackLocationInfo info, Path root) {
        this.root = root;
    }

    /**
     * Returns the Path itself here, where Minecraft returns a supplier that opens the file.
     */
    @Override
    public Path getRootResource(String name) {
        Path file = root == null ? null : root.resolve(name);
        return file != null && Files.exists(file) ? file : null;
    }

    public static class PathResourcesSupplier implements Pack.ResourcesSupplier {
        private final Path content;

        public PathResourcesSupplier(Path content) {
            this.content = content;
        }

        @Override
        public PackResources openPrimary(PackLocationInfo info) {
            return new PathPackResources(info, content);
        }
    }
}
