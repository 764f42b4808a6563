/*
 * Iron-styled door with its own block set type and a changed report of how mobs can path through
 * it. The set type holds the door and trapdoor sounds, and PriedIronTrapDoorBlock reuses it.
 */
package com.fenvara.trydeas_meleez.block;

import com.fenvara.trydeas_meleez.ModMain;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.pathfinder.PathType;

public class PriedIronDoorBlock extends DoorBlock {

    /**
     * Registered once, when the class loads, under trydeas_meleez:pried_iron; the first two flags
     * let the door open by hand and by wind charge, and the third keeps arrows from activating
     * buttons of this set.
     */
    public static final BlockSetType PRIED_IRON_SET_TYPE = BlockSetType.register(new BlockSetType(
            ModMain.MOD_ID + ":pried_iron",
            true,
            true,
            false,
            BlockSetType.PressurePlateSensitivity.MOBS,
            SoundType.METAL,
            SoundEvents.IRON_DOOR_CLOSE,
            SoundEvents.IRON_DOOR_OPEN,
            SoundEvents.IRON_TRAPDOOR_CLOSE,
            SoundEvents.IRON_TRAPDOOR_OPEN,
            SoundEvents.METAL_PRESSURE_PLATE_CLICK_OFF,
            SoundEvents.METAL_PRESSURE_PLATE_CLICK_ON,
            SoundEvents.STONE_BUTTON_CLICK_OFF,
            SoundEvents.STONE_BUTTON_CLICK_ON
    ));

    public PriedIronDoorBlock() {
        // Copies all of the iron door's properties, then sets hardness and resistance to 5 and
        // requires the correct tool for drops.
        super(PRIED_IRON_SET_TYPE, BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_DOOR)
                .mapColor(MapColor.METAL)
                .requiresCorrectToolForDrops()
                .strength(5f)
                .noOcclusion());
    }

    @Override
    public PathType getBlockPathType (BlockState state, BlockGetter level, BlockPos pos, Mob mob) {
        // A closed door reports the wooden-door path type rather than an iron one.
        return state.getValue(DoorBlock.OPEN) ? PathType.DOOR_OPEN : PathType.DOOR_WOOD_CLOSED;
    }

    @Override
    public boolean isPathfindable (BlockState state, PathComputationType pathComputationType) {
        return switch(pathComputationType) {
            // Land and air paths pass only while the door is open; water paths never do.
            case LAND, AIR -> (state.getValue(DoorBlock.OPEN));
            case WATER -> false;
        };
    }
}
