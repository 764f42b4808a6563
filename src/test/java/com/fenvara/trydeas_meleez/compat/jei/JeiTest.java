/*
 * Checks the JEI integration. After boot, the Inventor Table category is the only category
 * registered, it holds every table recipe, and it lists the table block as its catalyst. Each slot
 * layout is turned into a list of strings, so a whole layout is checked by one equality assertion.
 * The second test reloads a test data pack to reach a recipe with more than four inputs and a tag
 * ingredient. Its finally block reloads the default data so that later tests see the shipped
 * recipes again.
 */
package com.fenvara.trydeas_meleez.compat.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fenvara.trydeas_meleez.block.ModBlocks;
import com.fenvara.trydeas_meleez.recipe.GuiRecipeLoader;

import java.nio.file.Path;
import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.library.JeiStandIn;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Loader;

class JeiTest {
    private static InventorTableRecipeCategory category() {
        // The cast depends on the table category being the first one registered; the first test
        // asserts that exactly one category exists.
        return (InventorTableRecipeCategory) Loader.JEI.categories.get(0);
    }

    /** Each slot as "role x,y item*count|item*count". */
    private static List<String> layout(GuiRecipeLoader.RecipeDefinition recipe) {
        return Loader.JEI.layout(category(), recipe).stream().map(JeiTest::describe).toList();
    }

    private static String describe(JeiStandIn.Slot s) {
        // The item part keeps only the registry path and drops the namespace, so minecraft and mod
        // items read alike, e.g. "INPUT 20,16 alloy_steel_ingot*3"; a tag slot joins each
        // alternative item with "|".
        return s.role() + " " + s.x() + "," + s.y() + " " + String.join("|", s.stacks().stream()
                .map(st -> BuiltInRegistries.ITEM.getKey(st.getItem()).getPath() + "*" + st.getCount()).toList());
    }

    @Test
    void startRegistersCategoryRecipesAndTheTableAsCatalyst() {
        Loader.boot();
        assertEquals(1, Loader.JEI.categories.size());
        List<?> recipes = Loader.JEI.recipes.get(InventorTableRecipeCategory.RECIPE_TYPE);
        assertEquals(63, recipes.size());
        List<ItemStack> catalysts = Loader.JEI.catalysts.get(InventorTableRecipeCategory.RECIPE_TYPE);
        assertEquals(1, catalysts.size());
        assertEquals(ModBlocks.INVENTOR_TABLE.get().asItem(), catalysts.get(0).getItem());
        GuiRecipeLoader.RecipeDefinition katana = recipes.stream().map(r -> (GuiRecipeLoader.RecipeDefinition) r)
                .filter(r -> r.resultId().getPath().equals("katana")).findFirst().orElseThrow();
        // Two inputs share one row at y 16, placed 18 pixels apart starting from x 20, and the
        // output sits at 134,16.
        assertEquals(List.of("INPUT 20,16 alloy_steel_ingot*3", "INPUT 38,16 stick*1", "OUTPUT 134,16 katana*1"), layout(katana));
    }

    @Test
    void moreThanFourInputsGoInRowsOfFourAndATagSlotHoldsEveryItem() {
        MinecraftServer server = Loader.boot();
        try {
            Host.reload(server, Path.of("src/test/resources/table/pack"));
            // Six inputs wrap after four: the first row is at y 8 and the second at y 26, with x
            // starting again at 20; the tag slot lists stick and bone, each with the ingredient
            // count of 2, and the output stays at 134,16.
            assertEquals(List.of("INPUT 20,8 iron_ingot*1", "INPUT 38,8 stick*1", "INPUT 56,8 cobblestone*1", "INPUT 74,8 oak_planks*1",
                    "INPUT 20,26 oak_log*1", "INPUT 38,26 stick*2|bone*2", "OUTPUT 134,16 bone*1"),
                    layout(GuiRecipeLoader.getRecipeByItemId(ResourceLocation.parse("minecraft:bone"))));
        } finally {
            // Puts the default recipes back even if an assertion failed, because the server from
            // Loader.boot is shared with other tests.
            Host.reload(server);
        }
    }
}
