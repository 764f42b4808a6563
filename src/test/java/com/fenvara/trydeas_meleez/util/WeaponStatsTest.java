/*
 * Checks weapon reach against a datapack: the pack's value beats reach registered in code, the
 * inventor table screen still leaves reach out while it shows damage, and reach falls back to the
 * registered value, or to 0.0, when the pack is unloaded or gives nothing usable. Both tests
 * reload the default data in finally, so the pack does not leak into other tests.
 */
package com.fenvara.trydeas_meleez.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvara.trydeas_meleez.block.ModBlocks;
import com.fenvara.trydeas_meleez.weapon.ModWeapons;
import com.fenvara.trydeas_meleez.weapon.ModWeaponsGeckolib;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Loader;

class WeaponStatsTest {
    private static final Path PACK = Path.of("src/test/resources/reach");

    @Test
    void reachComesFromTheDatapackAndTheScreenHidesItWithoutBetterCombat() {
        MinecraftServer server = Loader.boot();
        try {
            Host.reload(server, PACK);
            // 3.5 comes from the pack.
            assertEquals(3.5, WeaponStats.getReach(new ItemStack(ModWeapons.BASEBALL_BAT.get())));
            BlockPos pos = new BlockPos(7000, 64, 0);
            // Flag 3 sets the block with neighbour and client updates, so the table exists without
            // being placed from a hand.
            server.overworld().setBlock(pos, ModBlocks.INVENTOR_TABLE.get().defaultBlockState(), 3);
            Host.rightClickBlock(Host.login(server, "reach"), InteractionHand.MAIN_HAND, pos, Direction.UP);
            GuiGraphics g = new GuiGraphics();
            Minecraft.getInstance().screen.render(g, 0, 0, 0);
            assertTrue(g.texts().stream().anyMatch(t -> t.startsWith("Damage")));
            // Damage is listed, but no line may start with Reach even though the bat has reach
            // 3.5.
            assertFalse(g.texts().stream().anyMatch(t -> t.startsWith("Reach")));
        } finally {
            Host.reload(server);
        }
    }

    @Test
    void datapackBeatsFallbackAndBadOrMissingRangesFallThrough() {
        MinecraftServer server = Loader.boot();
        Item bat = ModWeapons.BASEBALL_BAT.get(), kukri = ModWeaponsGeckolib.KUKRI.get(), machete = ModWeapons.MACHETE.get();
        // Reach registered in code, 3.0 for the bat and 2.0 for the kukri, serves as a fallback.
        WeaponStats.registerReach(bat, 3.0);
        WeaponStats.registerReach(kukri, 2.0);
        try {
            Host.reload(server, PACK);
            assertEquals(3.5, WeaponStats.getReach(bat));
            // The kukri keeps its registered 2.0, and the machete, with nothing registered, gets
            // 0.0.
            assertEquals(2.0, WeaponStats.getReach(kukri));
            assertEquals(0.0, WeaponStats.getReach(machete));
            assertEquals(0.0, WeaponStats.getReach(Items.STICK));
            // A null item, a null stack and the empty stack all give 0.0 without throwing.
            assertEquals(0.0, WeaponStats.getReach((Item) null));
            assertEquals(0.0, WeaponStats.getReach((ItemStack) null));
            assertEquals(0.0, WeaponStats.getReach(ItemStack.EMPTY));
        } finally {
            Host.reload(server);
        }
        // With the pack gone the bat's registered 3.0 applies again, so registrations survive the
        // reload.
        assertEquals(3.0, WeaponStats.getReach(bat));
    }
}
