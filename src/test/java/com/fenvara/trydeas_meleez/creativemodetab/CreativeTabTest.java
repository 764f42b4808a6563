/*
 * Builds the mod's creative tab through Host and checks its icon, its title, a fixed order at the
 * start, middle and end, and that it lists every item in the trydeas_meleez namespace exactly
 * once.
 */
package com.fenvara.trydeas_meleez.creativemodetab;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fenvara.trydeas_meleez.weapon.ModWeapons;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Loader;

class CreativeTabTest {
    @Test
    void hostBuildsTheTabWithIconTitleAndEveryItemOnceInOrder() {
        Loader.boot();
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "trydeas_meleez_tab"));
        List<String> ids = Host.buildCreativeTab(tab).stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList();
        assertEquals(ModWeapons.METAL_PIPE.get(), tab.getIconItem().getItem());
        assertEquals("Trydeas: Meleez", tab.getDisplayName().getString());
        assertEquals(List.of("baseball_bat", "spike_baseball_bat", "alloy_steel_bat", "golf_club", "hockey_stick", "plank"), ids.subList(0, 6));
        // The hammer group is found by index rather than by a fixed position, so only the three
        // being adjacent and in this order is checked.
        assertEquals(List.of("hammer", "sledge_hammer", "metal_pipe"), ids.subList(ids.indexOf("hammer"), ids.indexOf("hammer") + 3));
        assertEquals(List.of("alloy_steel_block", "inventor_table", "pried_iron_door", "pried_iron_trapdoor"), ids.subList(ids.size() - 4, ids.size()));
        List<String> all = BuiltInRegistries.ITEM.keySet().stream().filter(k -> k.getNamespace().equals("trydeas_meleez")).map(ResourceLocation::getPath).sorted().toList();
        // Both lists are sorted before comparing, so order plays no part here, while any missing,
        // extra or duplicated entry changes the tab's list and fails.
        assertEquals(all, ids.stream().sorted().toList());
    }
}
