/*
 * Checks the built-in client resource pack the mod adds with id trydeas_meleez:real_size. The
 * first test checks its title, description, built-in source and selection settings. The second
 * shows that no pack is offered for server data, and none for client resources when the mod's
 * resourcepacks/Real Size folder exists but has no pack metadata. It then shows the pack comes
 * back once the real mod container is restored.
 */
package com.fenvara.trydeas_meleez;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Host;
import standin.Loader;

class RealSizePackTest {
    @Test
    void theClientGetsTheBuiltInRealSizePack() {
        Loader.boot();
        // orElseThrow fails the test if no pack with that id was added.
        Pack pack = Minecraft.getInstance().resourcePacks.stream().filter(p -> p.getId().equals(ModMain.MOD_ID + ":real_size")).findFirst().orElseThrow();
        assertEquals("Trydeas: Meleez weapons at real size", pack.getDescription().getString());
        assertEquals("Trydeas: Meleez - Real Size", pack.getTitle().getString());
        assertEquals(PackSource.BUILT_IN, pack.location().source());
        // The arguments mean not required, placed at the top by default, and not fixed in
        // position.
        assertEquals(new PackSelectionConfig(false, Pack.Position.TOP, false), pack.selectionConfig());
    }

    @Test
    void noPackForServerDataOrWithoutPackMeta(@TempDir Path root) throws Exception {
        Loader.boot();
        // Server data never gets this pack.
        assertEquals(List.of(), Host.findPacks(PackType.SERVER_DATA));
        // The folder has the expected name but no pack metadata inside it.
        Files.createDirectories(root.resolve("resourcepacks/Real Size"));
        // Points the mod id at a container rooted in the temporary directory, so pack discovery
        // scans the empty folder.
        ModList.get().add(new ModContainer(ModMain.MOD_ID, root, root));
        try {
            assertTrue(Host.findPacks(PackType.CLIENT_RESOURCES).isEmpty());
        } finally {
            // Re-adds the original container even if the assertion fails, so later tests see the
            // real mod files.
            ModList.get().add(Loader.container);
        }
        // With the original container back, exactly one client pack is found again.
        assertEquals(1, Host.findPacks(PackType.CLIENT_RESOURCES).size());
    }
}
