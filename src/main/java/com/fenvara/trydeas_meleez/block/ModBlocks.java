/*
 * Declares the mod's blocks in a deferred block register and pairs each one with a BlockItem of
 * the same path in the shared item register. Each item supplier calls get() on its block, so a
 * block item can only be built after its block exists. register attaches only the block register
 * to the bus; ITEMS is the very object ModItems.ITEMS.
 */
package com.fenvara.trydeas_meleez.block;

import com.fenvara.trydeas_meleez.ModMain;
import com.fenvara.trydeas_meleez.item.ModItems;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks(ModMain.MOD_ID);

    // ############################################
    // Meleez

    public static final DeferredRegister.Items ITEMS = ModItems.ITEMS;

    public static final DeferredBlock<Block> ALLOY_STEEL_BLOCK = BLOCKS.register("alloy_steel_block", AlloySteelBlock::new);
    public static final DeferredItem<Item> ALLOY_STEEL_BLOCK_ITEM = ITEMS.register("alloy_steel_block", () ->
            new BlockItem(ALLOY_STEEL_BLOCK.get(), new Item.Properties()));

    public static final DeferredBlock<Block> INVENTOR_TABLE = BLOCKS.register("inventor_table", InventorTable::new);
    public static final DeferredItem<Item> INVENTOR_TABLE_ITEM = ITEMS.register("inventor_table", () ->
            new BlockItem(INVENTOR_TABLE.get(), new Item.Properties()));

    /// Pried Iron
    /// Door
    public static final DeferredBlock<Block> PRIED_IRON_DOOR = BLOCKS.register("pried_iron_door", () -> new PriedIronDoorBlock());
    /**
     * The door and the trapdoor below share one BlockSetType, which is declared on
     * PriedIronDoorBlock.
     */
    public static final DeferredItem<Item> PRIED_IRON_DOOR_ITEM = ITEMS.register("pried_iron_door", () ->
            new BlockItem(PRIED_IRON_DOOR.get(), new Item.Properties()));

    /// Trapdoor
    public static final DeferredBlock<Block> PRIED_IRON_TRAPDOOR = BLOCKS.register("pried_iron_trapdoor", () -> new PriedIronTrapDoorBlock());
    public static final DeferredItem<Item> PRIED_IRON_TRAPDOOR_ITEM = ITEMS.register("pried_iron_trapdoor", () ->
            new BlockItem(PRIED_IRON_TRAPDOOR.get(), new Item.Properties()));
    // ################################

    public static void register(IEventBus eventBus) {
        // Attaches only the block register; the block items live in ModItems.ITEMS and are not
        // attached here.
        BLOCKS.register(eventBus);
    }
}
