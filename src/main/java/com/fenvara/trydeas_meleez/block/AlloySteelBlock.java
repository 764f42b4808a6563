/*
 * A plain metal storage block for alloy steel.
 */
package com.fenvara.trydeas_meleez.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class AlloySteelBlock extends Block {
    public AlloySteelBlock() {
        // Hardness 5 and blast resistance 6 are passed in that order; requiresCorrectToolForDrops
        // means breaking it without the proper tool yields no item.
        super(BlockBehaviour.Properties.of()
                .mapColor(MapColor.METAL)
                .requiresCorrectToolForDrops()
                .strength(5f, 6f)
                .sound(SoundType.METAL));
    }
}
