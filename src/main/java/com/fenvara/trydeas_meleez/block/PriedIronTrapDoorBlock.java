/*
 * Trapdoor counterpart of the pried iron door: it copies the iron trapdoor's properties with the
 * same overrides and reuses PRIED_IRON_SET_TYPE, so it shares the door's sounds and opening rules.
 */
package com.fenvara.trydeas_meleez.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class PriedIronTrapDoorBlock extends TrapDoorBlock {

    public PriedIronTrapDoorBlock() {
        super (PriedIronDoorBlock.PRIED_IRON_SET_TYPE, BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_TRAPDOOR)
                .mapColor(MapColor.METAL)
                .requiresCorrectToolForDrops()
                .strength(5f)
                .noOcclusion());
    }
}
