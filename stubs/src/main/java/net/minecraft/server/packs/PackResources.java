// Stand-in for Minecraft's PackResources: the files of one pack.
package net.minecraft.server.packs;

import java.nio.file.Path;

public interface PackResources {
    /** The file at this path inside the pack, or null when it has none. */
    Path getRootResource(String name);
}
