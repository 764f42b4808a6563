// Stand-in for FML's ModList: the loaded mods by id.
package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.Map;

import net.neoforged.neoforgespi.locating.IModFile;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    public void add(ModContainer container) {
        mods.put(container.getModId(), container);
    }

    public ModFileInfo getModFileById(String modId) {
        ModContainer container = mods.get(modId);
        return container == null ? null : new ModFileInfo(container.getFile());
    }

    public record ModFileInfo(IModFile getFile) {
    }
}
