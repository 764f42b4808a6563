// Stand-in for FML's ModContainer: one loaded mod, its file and its config files.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforgespi.locating.IModFile;

public class ModContainer {
    private final String modId;
    private final IModFile file;
    private final Path configDir;
    private final Map<Path, IConfigSpec> configs = new LinkedHashMap<>();

    public ModContainer(String modId, Path root, Path configDir) {
        this.modId = modId;
        this.file = parts -> root.resolve(String.join("/", parts));
        this.configDir = configDir;
    }

    public String getModId() {
        return modId;
    }

    public IModFile getFile() {
        return file;
    }

    /** Creates the file with the spec's defaults when it is missing, else reads it. */
    public void registerConfig(ModConfig.Type type, IConfigSpec spec, String fileName) {
        Path path = configDir.resolve(fileName);
        configs.put(path, spec);
        spec.load(path);
    }

    /** Reads every config file again, as the game does when one changes on disk. */
    public void reloadConfigs() {
        configs.forEach((path, spec) -> spec.load(path));
    }
}
