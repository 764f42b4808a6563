// Stand-in for FML's IConfigSpec: a config layout that can load its file.
package net.neoforged.fml.config;

import java.nio.file.Path;

public interface IConfigSpec {
    void load(Path file);
}
