/*
 * Checks the table recipe data. Each login sends the player PacketSyncRecipesS2C packets, and each
 * reload sends one to every online player. Loading the test pack drops some entries, keeps result
 * counts and tag names, and orders recipes as the test name says. WeaponList.WEAPONS_TO_DISPLAY
 * follows the loaded recipes, so it is compared while the pack is loaded and again after the
 * default data is restored in finally.
 */
package com.fenvara.trydeas_meleez.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fenvara.trydeas_meleez.network.PacketSyncRecipesS2C;
import com.fenvara.trydeas_meleez.util.WeaponList;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Loader;

class RecipeDataTest {
    static final Path PACK = Path.of("src/test/resources/table/pack");

    private static List<PacketSyncRecipesS2C> syncs() {
        // Reads every packet received so far in the run, so the tests compare counts before and
        // after an action rather than absolute totals.
        return NetworkRegistry.RECEIVED.stream().filter(p -> p instanceof PacketSyncRecipesS2C).map(p -> (PacketSyncRecipesS2C) p).toList();
    }

    private static List<String> shown() {
        return WeaponList.WEAPONS_TO_DISPLAY.stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).toString()).toList();
    }

    @Test
    void recipesReachPlayersAtLoginAndEveryPlayerAfterAReload() {
        MinecraftServer server = Loader.boot();
        int before = syncs().size();
        Host.login(server, "recipeA");
        // A login adds two sync packets, and the latest one carries all 63 default recipes.
        assertEquals(before + 2, syncs().size());
        assertEquals(63, syncs().get(syncs().size() - 1).recipes().size());
        try {
            before = syncs().size();
            Host.reload(server, PACK);
            // One packet per online player, and that includes players who logged in during earlier
            // tests.
            assertEquals(before + server.getPlayerList().getPlayers().size(), syncs().size());
            assertEquals(65, syncs().get(syncs().size() - 1).recipes().size());
            assertEquals(65, shown().size());
            // The first display entries follow the same order as the loaded recipe ids checked in
            // the next test.
            assertEquals(List.of("trydeas_meleez:oak_spear_with_stone", "minecraft:stick", "trydeas_meleez:baseball_bat"), shown().subList(0, 3));
        } finally {
            Host.reload(server);
        }
        assertEquals(63, shown().size());
        // After the restore, the katana is back at index 31 among 63 entries.
        assertEquals("trydeas_meleez:katana", shown().get(31));
    }

    @Test
    void loadingSkipsBadRecipesKeepsCountOrderAndTagsAndSortsByOrderThenId() {
        MinecraftServer server = Loader.boot();
        try {
            Host.reload(server, PACK);
            List<String> ids = GuiRecipeLoader.getAllRecipes().stream().map(d -> d.resultId().toString()).toList();
            assertEquals(65, ids.size());
            assertEquals(List.of("trydeas_meleez:oak_spear_with_stone", "minecraft:stick", "trydeas_meleez:baseball_bat", "trydeas_meleez:spike_baseball_bat"), ids.subList(0, 4));
            assertEquals(List.of("trydeas_meleez:bamboo_spear_with_stone", "minecraft:bone", "minecraft:oak_log"), ids.subList(62, 65));
            // None of these ids has a recipe once the pack is loaded.
            for (String gone : List.of("trydeas_meleez:katana", "minecraft:cobblestone", "tt:nothing")) assertNull(GuiRecipeLoader.getRecipeByItemId(ResourceLocation.parse(gone)));

            GuiRecipeLoader.RecipeDefinition spear = GuiRecipeLoader.getRecipeByItemId(ResourceLocation.parse(ids.get(0)));
            assertEquals(2, spear.resultCount());
            // The recipe's result count of 2 becomes the count of the first displayed stack.
            assertEquals(2, WeaponList.WEAPONS_TO_DISPLAY.get(0).getCount());
            GuiRecipeLoader.RecipeIngredient haft = spear.ingredients().get(1);
            assertEquals("tt:hafts", haft.tagName());
            assertEquals(2, haft.count());
            // The tag expands to stick and then bone, which is the order the JEI tag slot shows as
            // stick*2|bone*2.
            assertEquals(List.of("minecraft:stick", "minecraft:bone"), Arrays.stream(haft.ingredient().getItems()).map(ItemStack::getItem).map(i -> BuiltInRegistries.ITEM.getKey(i).toString()).toList());
            // A plain item ingredient has a null tag name.
            assertNull(spear.ingredients().get(0).tagName());
        } finally {
            Host.reload(server);
        }
    }
}
