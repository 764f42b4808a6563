/*
 * Boots the mod through the test loader and checks four things. The deferred registers must have
 * filled the item, block, mob effect and entity type registries under the mod id, resolving to the
 * same instances the holders return. The weapon display list must have its fixed size, start and
 * end. The common config file must have been written to the configured directory.
 */
package com.fenvara.trydeas_meleez;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvara.trydeas_meleez.effect.ModEffects;
import com.fenvara.trydeas_meleez.entity.ModEntities;
import com.fenvara.trydeas_meleez.util.WeaponList;
import com.fenvara.trydeas_meleez.weapon.ModWeapons;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Loader;

class LoadTest {
    private static ResourceLocation id(String path) {
        // Every id here is in the mod's namespace.
        return ResourceLocation.fromNamespaceAndPath(ModMain.MOD_ID, path);
    }

    @Test
    void bootFillsEveryRegistryAndTheWeaponListInItsFixedOrder() {
        Loader.boot();
        // assertSame checks that the registry and the holder give back the very same object, not
        // only that the key exists.
        assertSame(ModWeapons.HAMMER.get(), BuiltInRegistries.ITEM.get(id("hammer")));
        assertTrue(BuiltInRegistries.ITEM.containsKey(id("katana")));
        assertTrue(BuiltInRegistries.ITEM.containsKey(id("weapon_box")));
        assertTrue(BuiltInRegistries.BLOCK.containsKey(id("inventor_table")));
        assertSame(ModEffects.BLEEDING.get(), BuiltInRegistries.MOB_EFFECT.get(id("bleeding")));
        assertSame(ModEntities.TOMAHAWK.get(), BuiltInRegistries.ENTITY_TYPE.get(id("tomahawk")));

        // Each display stack becomes its item's registry path, so the ordering can be compared as
        // plain strings.
        List<String> shown = WeaponList.WEAPONS_TO_DISPLAY.stream().map(ItemStack::getItem).map(i -> BuiltInRegistries.ITEM.getKey(i).getPath()).toList();
        // 63 entries: indexes 0 to 2 are the three bats and index 62, the last, is the bamboo
        // spear.
        assertEquals(63, shown.size());
        assertEquals(List.of("baseball_bat", "spike_baseball_bat", "alloy_steel_bat"), shown.subList(0, 3));
        assertEquals("bamboo_spear_with_stone", shown.get(62));
        // The config directory comes from a system property that the loader sets.
        assertTrue(Files.exists(Path.of(System.getProperty("standin.configDir"), "trydeas_meleez-common.toml")));
    }
}
