// Stand-in for NeoForge's IModFile: finds a path inside a mod's own file.
package net.neoforged.neoforgespi.locating;

import java.nio.file.Path;

@FunctionalInterface
public interface IModFile {
    Path findResource(String... path);
}
