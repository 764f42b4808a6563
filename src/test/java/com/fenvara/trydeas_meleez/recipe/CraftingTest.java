/*
 * Crafts through Host.craft on one server that is booted once for the whole class. It covers
 * refined chromite with a hammer, the spike bat, stone spears, the inventor table, strict
 * matching, and durability carry-over. In carry-over the input's worn fraction is moved to the
 * result at the result's maximum, with rounding, and a custom name is kept. craft throws when
 * nothing matches and none tests for no match. Two tests reload test packs and restore the default
 * data in finally, because SERVER is shared by every test here.
 */
package com.fenvara.trydeas_meleez.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvara.trydeas_meleez.block.ModBlocks;
import com.fenvara.trydeas_meleez.item.ModItems;
import com.fenvara.trydeas_meleez.weapon.ModWeapons;

import io.netty.buffer.Unpooled;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.level.ItemLike;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Host.CraftResult;
import standin.Loader;

class CraftingTest {
    /**
     * An empty grid cell.
     */
    private static final ItemStack E = ItemStack.EMPTY;
    private static final MinecraftServer SERVER = Loader.boot();

    /**
     * A null name leaves the custom name component unset, so name() returns null for that stack.
     */
    private static ItemStack s(ItemLike item, int damage, String name) {
        ItemStack stack = new ItemStack(item);
        stack.setDamageValue(damage);
        if (name != null) stack.set(DataComponents.CUSTOM_NAME, Component.literal(name));
        return stack;
    }

    private static ItemStack s(ItemLike item) {
        return s(item, 0, null);
    }

    /**
     * The grid is given row by row in a w × h layout; orElseThrow fails the test when no recipe
     * matches.
     */
    private static CraftResult craft(int w, int h, ItemStack... grid) {
        return Host.craft(SERVER, w, h, grid).orElseThrow();
    }

    private static boolean none(int w, int h, ItemStack... grid) {
        return Host.craft(SERVER, w, h, grid).isEmpty();
    }

    private static String name(ItemStack stack) {
        return stack.has(DataComponents.CUSTOM_NAME) ? stack.get(DataComponents.CUSTOM_NAME).getString() : null;
    }

    @Test
    void refinedChromiteFromTheStart() {
        // The hammer comes back one point more worn, 10 to 11, while the chromite slot is left
        // empty.
        CraftResult r = craft(2, 1, s(ModItems.CHROMITE.get()), s(ModWeapons.HAMMER.get(), 10, null));
        assertSame(ModItems.REFINED_CHROMITE.get(), r.result().getItem());
        assertTrue(r.remainders().get(0).isEmpty());
        assertSame(ModWeapons.HAMMER.get(), r.remainders().get(1).getItem());
        assertEquals(11, r.remainders().get(1).getDamageValue());
    }

    @Test
    void spikeBaseballBatFromTheStart() {
        // 61 of 122 is half; half of 163 rounds to 82
        CraftResult r = craft(3, 1, s(Items.IRON_NUGGET), s(ModWeapons.BASEBALL_BAT.get(), 61, "Slugger"), new ItemStack(Items.IRON_NUGGET, 3));
        assertSame(ModWeapons.SPIKE_BASEBALL_BAT.get(), r.result().getItem());
        assertEquals(82, r.result().getDamageValue());
        assertEquals("Slugger", name(r.result()));
    }

    @Test
    void stoneSpearFromTheStart() {
        // The default data holds nine durability-shaped recipes.
        assertEquals(9, SERVER.getRecipeManager().getRecipes().values().stream().filter(DurabilityShapedRecipe.class::isInstance).count());
        // 31 of 62 is half; half of 124 is 62
        CraftResult r = craft(3, 3, E, E, s(Items.COBBLESTONE), E, E, s(ModWeapons.OAK_SPEAR.get(), 31, "Poker"), E, E, E);
        assertSame(ModWeapons.OAK_SPEAR_WITH_STONE.get(), r.result().getItem());
        assertEquals(62, r.result().getDamageValue());
        assertEquals("Poker", name(r.result()));
    }

    @Test
    void inventorTableFromTheStart() {
        ItemStack a = s(ModItems.ALLOY_STEEL_INGOT.get()), st = s(Items.STICK);
        assertSame(ModBlocks.INVENTOR_TABLE.get().asItem(), craft(3, 3, E, E, E, a, a, a, st, E, st).result().getItem());
        assertTrue(none(3, 2, a, a, a, st, st, E));
    }

    @Test
    void onlyTheExactItemsMatch() {
        Item chromite = ModItems.CHROMITE.get(), hammer = ModWeapons.HAMMER.get(), bat = ModWeapons.BASEBALL_BAT.get(), nugget = Items.IRON_NUGGET;
        Item spear = ModWeapons.OAK_SPEAR.get(), cobble = Items.COBBLESTONE, stick = Items.STICK;
        // chromite: any slot of a 3x3 grid, the sledge hammer too; a second item of either kind or anything else fails
        assertSame(ModItems.REFINED_CHROMITE.get(), craft(3, 3, E, E, E, E, s(ModWeapons.SLEDGE_HAMMER.get()), E, E, E, s(chromite)).result().getItem());
        assertTrue(none(3, 1, s(chromite), s(hammer), s(chromite)));
        assertTrue(none(3, 1, s(chromite), s(hammer), s(hammer)));
        assertTrue(none(3, 1, s(chromite), s(hammer), s(stick)));
        assertTrue(none(2, 1, s(chromite), s(stick)));
        assertTrue(none(2, 1, s(chromite), E));
        // A bat with a nugget plus any extra item fails, as do two nuggets without a bat.
        assertTrue(none(3, 1, s(bat), s(nugget), s(stick)));
        assertTrue(none(3, 1, s(bat), s(nugget), s(bat)));
        assertTrue(none(2, 1, s(bat), E));
        assertTrue(none(2, 1, s(nugget), s(nugget)));
        assertTrue(none(1, 2, s(spear), s(cobble)));
        assertTrue(none(2, 2, s(cobble), E, s(spear), s(stick)));
        assertTrue(none(1, 2, s(cobble), s(ModWeapons.OAK_SPEAR_WITH_STONE.get())));
    }

    @Test
    void undamagedInputsStayUndamagedAndKeepTheirNameAndAFullyWornOneGivesMaxMinusOne() {
        Item bat = ModWeapons.BASEBALL_BAT.get(), spear = ModWeapons.OAK_SPEAR.get();
        CraftResult r = craft(2, 1, s(bat, 0, "Fresh"), s(Items.IRON_NUGGET));
        // Zero damage stays zero, and the given name is carried to the result.
        assertEquals(0, r.result().getDamageValue());
        assertEquals("Fresh", name(r.result()));
        assertEquals(null, name(craft(2, 1, s(bat), s(Items.IRON_NUGGET)).result()));
        assertEquals(0, craft(1, 2, s(Items.COBBLESTONE), s(spear)).result().getDamageValue());
        // A spear at 62 of 62 would scale to 124 of 124, a fully broken result, so the result is
        // kept at 123.
        assertEquals(123, craft(1, 2, s(Items.COBBLESTONE), s(spear, 62, null)).result().getDamageValue());
    }

    @Test
    void hammerComesBackOnePointMoreWornOrIsUsedUpAndGivesNeitherWearNorName() throws Exception {
        Item sword = ModWeapons.LONGSWORD.get(), hammer = ModWeapons.HAMMER.get();
        // at its last point (max 237) the chromite recipe uses the hammer up
        assertTrue(craft(2, 1, s(hammer, 236, null), s(ModItems.CHROMITE.get())).remainders().get(0).isEmpty());
        try {
            // The test pack is loaded from the test classpath at /recipe/pack.
            Host.reload(SERVER, Path.of(CraftingTest.class.getResource("/recipe/pack").toURI()));
            // a durability_shaped test recipe, longsword and hammer: the sword's 1 of 815 rounds to 0 on the
            // spear's 62 and is clamped to 1; the hammer's 200 of 237 and its name are not taken
            CraftResult r = craft(2, 1, s(sword, 1, "Blade"), s(hammer, 200, "Thor"));
            assertEquals(1, r.result().getDamageValue());
            assertEquals("Blade", name(r.result()));
            assertTrue(r.remainders().get(0).isEmpty());
            // The hammer keeps its name and comes back with 200 + 1 = 201 damage.
            assertEquals(201, r.remainders().get(1).getDamageValue());
            assertEquals("Thor", name(r.remainders().get(1)));
            // A hammer at its last point is used up by this recipe too.
            assertTrue(craft(2, 1, s(sword), s(hammer, 236, null)).remainders().get(1).isEmpty());
        } finally {
            // Restores the default recipes because SERVER serves all the tests in this class.
            Host.reload(SERVER);
        }
    }

    @Test
    void durabilityShapedRecipeSurvivesItsStreamCodec() {
        Object loaded = SERVER.getRecipeManager().getRecipes().get(ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "mangrove_spear_with_stone"));
        var serializer = ModRecipes.DURABILITY_SHAPED_SERIALIZER.get();
        assertSame(serializer, ((DurabilityShapedRecipe) loaded).getSerializer());
        // Encodes the loaded recipe and decodes it again through a registry-aware buffer; the copy
        // must still match and carry wear over, giving 62 from 31 just as the oak spear does.
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.INSTANCE);
        serializer.streamCodec().encode(buf, (DurabilityShapedRecipe) loaded);
        DurabilityShapedRecipe copy = serializer.streamCodec().decode(buf);
        CraftingInput input = CraftingInput.of(1, 2, List.of(s(Items.COBBLESTONE), s(ModWeapons.MANGROVE_SPEAR.get(), 31, null)));
        assertTrue(copy.matches(input, SERVER.overworld()));
        ItemStack result = copy.assemble(input, SERVER.overworld().registryAccess());
        assertSame(ModWeapons.MANGROVE_SPEAR_WITH_STONE.get(), result.getItem());
        assertEquals(62, result.getDamageValue());
    }
}
