/*
 * Checks loot injection into vanilla chest tables. Each of the six listed tables loads with
 * exactly one pool, whose first entry references the mod's inject table named after the last
 * segment of the chest path, and that inject table exists as a data file. A table not on the list,
 * and the same path under the mod's own namespace, both load with no pools.
 */
package com.fenvara.trydeas_meleez.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvara.trydeas_meleez.ModMain;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.NestedLootTable;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Loader;

class LootInjectionTest {
    @Test
    void eachChestTableGainsOnePoolReferencingTheModsInjectTable() {
        MinecraftServer server = Loader.boot();
        for (String chest : List.of("simple_dungeon", "pillager_outpost", "ancient_city", "village/village_weaponsmith", "village/village_toolsmith", "village/village_armorer")) {
            List<LootPool> pools = Host.loadLootTable(ResourceLocation.withDefaultNamespace("chests/" + chest)).getPools();
            assertEquals(1, pools.size());
            ResourceLocation ref = ((NestedLootTable) pools.get(0).getEntries().get(0)).reference().location();
            // For "village/village_weaponsmith" the name after the slash gives
            // "inject/village_weaponsmith"; for "simple_dungeon" indexOf returns -1, so the
            // substring starts at 0 and keeps the whole name.
            assertEquals(ModMain.MOD_ID + ":inject/" + chest.substring(chest.indexOf('/') + 1), ref.toString());
            assertTrue(server.getResourceManager().getResource("data", ResourceLocation.fromNamespaceAndPath(ref.getNamespace(), "loot_table/" + ref.getPath() + ".json")).isPresent());
        }
    }

    @Test
    void otherTablesAndOtherNamespacesStayUnchanged() {
        Loader.boot();
        // Neither an unlisted vanilla chest table nor a listed path under another namespace gains
        // a pool.
        assertTrue(Host.loadLootTable(ResourceLocation.withDefaultNamespace("chests/end_city_treasure")).getPools().isEmpty());
        assertTrue(Host.loadLootTable(ResourceLocation.fromNamespaceAndPath(ModMain.MOD_ID, "chests/simple_dungeon")).getPools().isEmpty());
    }
}
