/*
 * Mines blocks with the hammer and the sledge hammer and checks their drops, their wear, and the
 * speeds, item abilities and enchantments they accept. The mine helper puts the tool in the main
 * hand, sets the block at one fixed position, breaks it through Host and returns the drops, so
 * each call wears the very stack it was given.
 */
package com.fenvara.trydeas_meleez.weapon;

import static com.fenvara.trydeas_meleez.weapon.WeaponStatsTest.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Loader;

class HammerToolTest {
    /**
     * JUnit builds a new instance for each test method by default, so this login runs before each
     * test.
     */
    ServerPlayer p = Host.login(Loader.boot(), "hammers");

    List<ItemStack> mine(ItemStack tool, Block block) {
        // Every call reuses this position; setBlock with flag 3 replaces whatever the previous
        // call left there.
        BlockPos pos = new BlockPos(6000, 64, 0);
        p.setItemInHand(InteractionHand.MAIN_HAND, tool);
        p.level().setBlock(pos, block.defaultBlockState(), 3);
        List<ItemStack> drops = Host.breakBlock(p, pos);
        // The block must be gone even when nothing drops, as with the hammer on stone.
        assertTrue(p.level().getBlockState(pos).isAir());
        return drops;
    }

    @Test
    void hammerWearsOnMiningAndTheSledgeHammerGetsStoneAndObsidian() {
        ItemStack hammer = stack("hammer"), sledge = stack("sledge_hammer");
        // Planks give one drop and cost the hammer 1 durability.
        assertEquals(1, mine(hammer, Blocks.OAK_PLANKS).size());
        assertEquals(1, hammer.getDamageValue());
        // The sledge drops stone itself rather than the cobblestone stone gives in vanilla, and
        // obsidian as obsidian; the two blocks cost it 2 durability.
        assertEquals(Blocks.STONE.asItem(), mine(sledge, Blocks.STONE).get(0).getItem());
        assertEquals(Blocks.OBSIDIAN.asItem(), mine(sledge, Blocks.OBSIDIAN).get(0).getItem());
        assertEquals(2, sledge.getDamageValue());
    }

    @Test
    void hammerRulesSpeedDropsAbilitiesAndEnchantments() {
        ItemStack hammer = stack("hammer"), sledge = stack("sledge_hammer");
        // The hammer gets no drop from stone, yet it still wears by 1.
        assertEquals(List.of(), mine(hammer, Blocks.STONE));
        assertEquals(1, hammer.getDamageValue());
        for (Block b : List.of(Blocks.STONE, Blocks.OBSIDIAN, Blocks.OAK_PLANKS, Blocks.IRON_DOOR)) {
            // The sledge mines stone, obsidian, planks and iron doors at the same speed of 8, and
            // it counts as the right tool for all of them.
            assertEquals(8f, sledge.getDestroySpeed(b.defaultBlockState()));
            assertTrue(sledge.isCorrectToolForDrops(b.defaultBlockState()));
        }
        // Neither tool strips, scrapes, removes wax or sweeps; the ability name is the failure
        // message.
        for (ItemAbility a : List.of(ItemAbilities.AXE_STRIP, ItemAbilities.AXE_SCRAPE, ItemAbilities.AXE_WAX_OFF, ItemAbilities.SWORD_SWEEP)) {
            assertFalse(hammer.canPerformAction(a), a.name());
            assertFalse(sledge.canPerformAction(a), a.name());
        }
        // The hammer digs as an axe but not as a pickaxe, while the sledge digs as all four tool
        // kinds.
        assertTrue(hammer.canPerformAction(ItemAbilities.AXE_DIG));
        assertFalse(hammer.canPerformAction(ItemAbilities.PICKAXE_DIG));
        for (ItemAbility a : List.of(ItemAbilities.PICKAXE_DIG, ItemAbilities.SHOVEL_DIG, ItemAbilities.AXE_DIG, ItemAbilities.HOE_DIG)) {
            assertTrue(sledge.canPerformAction(a), a.name());
        }
        // Enchantments are held in a data registry, so they are looked up through the level before
        // the item is asked.
        var enchantments = p.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        for (var e : List.of(Enchantments.SHARPNESS, Enchantments.FORTUNE, Enchantments.MENDING, Enchantments.SILK_TOUCH, Enchantments.EFFICIENCY)) {
            assertTrue(sledge.getItem().supportsEnchantment(sledge, enchantments.getOrThrow(e)), e.location().toString());
        }
        // Protection, an armor enchantment, is refused.
        assertFalse(sledge.getItem().supportsEnchantment(sledge, enchantments.getOrThrow(Enchantments.PROTECTION)));
    }
}
