// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and its data name.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class Blocks {
    /**
     * Keeps the default MODEL render shape, unlike Minecraft's air, an AirBlock that renders
     * INVISIBLE.
     */
    public static final Block AIR = register("air", new Block(Properties.of().noCollission()) {
        @Override
        protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            return Shapes.empty();
        }
    });
    public static final Block STONE = register("stone", new Block(Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(2.0F, 6.0F)));
    public static final Block OBSIDIAN = register("obsidian", new Block(Properties.of().mapColor(MapColor.COLOR_BLACK).requiresCorrectToolForDrops().strength(50.0F, 1200.0F)));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of().mapColor(MapColor.WOOD).strength(2.0F, 3.0F).sound(SoundType.WOOD)));
    /**
     * A plain Block, without the axis property of Minecraft's rotatable log.
     */
    public static final Block OAK_LOG = register("oak_log", new Block(Properties.of().mapColor(MapColor.WOOD).strength(2.0F).sound(SoundType.WOOD)));
    /**
     * Doors here keep the NORMAL push reaction, while Minecraft's doors use DESTROY.
     */
    public static final Block IRON_DOOR = register("iron_door", new DoorBlock(BlockSetType.IRON, Properties.of().mapColor(MapColor.METAL).requiresCorrectToolForDrops().strength(5.0F).noOcclusion()));
    public static final Block IRON_TRAPDOOR = register("iron_trapdoor", new TrapDoorBlock(BlockSetType.IRON, Properties.of().mapColor(MapColor.METAL).requiresCorrectToolForDrops().strength(5.0F).noOcclusion()));
    public static final Block OAK_DOOR = register("oak_door", new DoorBlock(BlockSetType.OAK, Properties.of().mapColor(MapColor.WOOD).strength(3.0F).noOcclusion()));

    private Blocks() {
    }

    private static Block register(String id, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, id, block);
    }
}
