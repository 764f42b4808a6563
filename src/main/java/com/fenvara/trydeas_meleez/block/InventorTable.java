/*
 * Inventor table block: a horizontally rotating, non-occluding metal block that owns an
 * InventorTableEntity and, when used empty-handed, opens that entity's menu on the server.
 * Placement sets FACING toward the player. getShape looks that facing up in a map of outline
 * shapes, built once at class load from one north-facing model rotated to the other three sides.
 * Opening the menu relies on the block entity that newBlockEntity creates through the registered
 * block entity type.
 */
package com.fenvara.trydeas_meleez.block;

import com.mojang.serialization.MapCodec;
import com.fenvara.trydeas_meleez.block.entity.InventorTableEntity;
import com.fenvara.trydeas_meleez.block.entity.ModBlockEntities;

import java.util.Map;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class InventorTable extends BaseEntityBlock {
    /**
     * Reuses the vanilla horizontal facing property, so only NORTH, EAST, SOUTH and WEST occur,
     * and each of them has an entry in SHAPES.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    public InventorTable() {
        // Hardness 2 and blast resistance 4. noOcclusion keeps neighbouring faces drawn because
        // the shape doesn't fill the cube, and PUSH_ONLY lets pistons push the table but not pull
        // it.
        super(BlockBehaviour.Properties.of()
                .mapColor(MapColor.COLOR_GRAY)
                .strength(2f, 4f)
                .sound(SoundType.METAL)
                .pushReaction(PushReaction.PUSH_ONLY)
                .noOcclusion());
        // NORTH is the default, so a state made without placement context uses the unrotated
        // shape.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // The lambda ignores the decoded properties and builds a table with the fixed properties
        // from the constructor.
        return simpleCodec(properties -> new InventorTable());
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement (BlockPlaceContext pContext) {
        // A player looking north places a table whose FACING is south, so the table faces them.
        return this.defaultBlockState()
                .setValue(FACING, pContext.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition (StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(FACING);
    }

    // ###########################

    private static final Map<Direction, VoxelShape> SHAPES = createRotatedShapes();

    @Override
    public VoxelShape getShape (BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Shapes are precomputed, so this is one map lookup; by default the same shape also serves
        // as the collision shape.
        return SHAPES.get(pState.getValue(FACING));
    }

    private static Map<Direction, VoxelShape> createRotatedShapes () {
        // Built in the north orientation in block units, where 0.0625 is one sixteenth; each part
        // is OR-joined onto the shape built so far.
        VoxelShape shapeNorth = Shapes.empty();
        // Top slab from 12/16 up to the full block height, stopping at 15/16 along Z where the
        // back board begins.
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.0D, 0.75D, 0.0D, 1.0D, 1.0D, 0.9375D), BooleanOp.OR);
        // This box and the ten after it run from y 1 to 1.015625, a quarter of a sixteenth above
        // the block, forming small raised strips on the top.
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.15625f, 1f, 0.5625f, 0.84375f, 1.015625f, 0.625f), BooleanOp.OR);
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.15625f, 1f, 0.1875f, 0.84375f, 1.015625f, 0.25f), BooleanOp.OR);
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.15625f, 1f, 0.375f, 0.84375f, 1.015625f, 0.4375f), BooleanOp.OR);
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.84375f, 1f, 0.1875f, 0.90625f, 1.015625f, 0.625f), BooleanOp.OR);
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.09375f, 1f, 0.1875f, 0.15625f, 1.015625f, 0.625f), BooleanOp.OR);
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.65625f, 1f, 0.25f, 0.71875f, 1.015625f, 0.375f), BooleanOp.OR);
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.46875f, 1f, 0.25f, 0.53125f, 1.015625f, 0.375f), BooleanOp.OR);
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.28125f, 1f, 0.25f, 0.34375f, 1.015625f, 0.375f), BooleanOp.OR);
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.28125f, 1f, 0.4375f, 0.34375f, 1.015625f, 0.5625f), BooleanOp.OR);
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.46875f, 1f, 0.4375f, 0.53125f, 1.015625f, 0.5625f), BooleanOp.OR);
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.65625f, 1f, 0.4375f, 0.71875f, 1.015625f, 0.5625f), BooleanOp.OR);
        // Back board 1/16 thick on the high-Z edge, rising from 7/16 to 25/16, so the shape
        // reaches above its own block space.
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.0D, 0.4375D, 0.9375D, 1.0D, 1.5625D, 1.0D), BooleanOp.OR);
        // Lower slab between 5/16 and 7/16 in height, set slightly in from the X and Z edges.
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.065625D, 0.3125D, 0.0640625D, 0.934375D, 0.4375D, 0.934375D), BooleanOp.OR);
        // Four legs, 2/16 square and 1/16 in from each corner, running from the floor up to the
        // underside of the top slab.
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.0625f, 0f, 0.0625f, 0.1875f, 0.75f, 0.1875f), BooleanOp.OR);
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.8125f, 0f, 0.0625f, 0.9375f, 0.75f, 0.1875f), BooleanOp.OR);
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.8125f, 0f, 0.8125f, 0.9375f, 0.75f, 0.9375f), BooleanOp.OR);
        shapeNorth = Shapes.join(shapeNorth, Shapes.box (0.0625f, 0f, 0.8125f, 0.1875f, 0.75f, 0.9375f), BooleanOp.OR);
        // optimize merges the joined boxes, which keeps later shape queries and the rotation below
        // cheaper.
        shapeNorth = shapeNorth.optimize();

        // Each rotated shape is optimized again because rotateShape rebuilds it from separate
        // boxes.
        VoxelShape shapeEast = rotateShape(shapeNorth, Direction.EAST).optimize();
        VoxelShape shapeSouth = rotateShape(shapeNorth, Direction.SOUTH).optimize();
        VoxelShape shapeWest = rotateShape(shapeNorth, Direction.WEST).optimize();

        // Map.of gives an immutable map, so the shapes can't change after class load.
        return Map.of(
                Direction.NORTH, shapeNorth,
                Direction.EAST, shapeEast,
                Direction.SOUTH, shapeSouth,
                Direction.WEST, shapeWest
        );
    }

    /**
     * Rotates around the block's vertical center line by remapping the X and Z bounds of each box,
     * keeping Y. Where a coordinate is mirrored, min and max are swapped, so every new box still
     * has min below max.
     */
    private static VoxelShape rotateShape (VoxelShape shape, Direction to) {
        if (to == Direction.NORTH) return shape;

        Stream<VoxelShape> rotatedShapeStream = shape.toAabbs().stream()
                .map(aabb -> {
                    double minX = aabb.minX, minY = aabb.minY, minZ = aabb.minZ;
                    double maxX = aabb.maxX, maxY = aabb.maxY, maxZ = aabb.maxZ;
                    return switch (to) {
                        // With the back board at X 0 to 1 and Z 0.9375 to 1, SOUTH gives Z 0 to
                        // 0.0625; WEST gives X 0.9375 to 1 and Z 0 to 1; EAST gives X 0 to 0.0625
                        // and Z 0 to 1.
                        case SOUTH -> new AABB(1 - maxX, minY, 1 - maxZ, 1 - minX, maxY, 1 - minZ);
                        case WEST -> new AABB(minZ, minY, 1 - maxX, maxZ, maxY, 1 - minX);
                        case EAST -> new AABB(1 - maxZ, minY, minX, 1 - minZ, maxY, maxX);
                        // Leaves the box unchanged for any other direction, which keeps the switch
                        // total.
                        default -> aabb;
                    };
                })
                .map(Shapes::create);

        // OR-ing each box onto an empty start rebuilds one shape; a shape with no boxes comes back
        // empty.
        return rotatedShapeStream.reduce(Shapes.empty(), Shapes::or);
    }

    ///  Dalsza cześć
    ///  ############################

    @Nullable
    @Override
    public BlockEntity newBlockEntity (BlockPos pPos, BlockState pState) {
        // Uses the registered block entity type, whose get() resolves only after registration;
        // useWithoutItem expects the entity created here.
        return ModBlockEntities.INVENTOR_TABLE_ENTITY.get().create(pPos, pState);
    }

    @Override
    public RenderShape getRenderShape (BlockState pState) {
        // BaseEntityBlock returns an invisible render shape by default, so MODEL is needed for the
        // block model to be drawn.
        return RenderShape.MODEL;
    }

    @Override
    public void onRemove (BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // The superclass step runs only when a different block replaces the table; a state change
        // such as a new FACING skips it.
        if (!pState.is(pNewState.getBlock())) {
            super.onRemove(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

    @Override
    public InteractionResult useWithoutItem (BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, BlockHitResult pHit) {
        // The menu opens only on the server, where the player is a ServerPlayer; passing pPos
        // sends the table's position along with the menu opening.
        if (!pLevel.isClientSide()) {
            BlockEntity entity = pLevel.getBlockEntity(pPos);
            if (entity instanceof InventorTableEntity inventorTableEntity) {
                ((ServerPlayer)pPlayer).openMenu(inventorTableEntity, pPos);
            } else {
                // A table position with no matching block entity is treated as an error rather
                // than ignored.
                throw new IllegalStateException("Entidad de Bloque Inventor Table no encontrada");
            }
        }
        // SUCCESS is returned on both sides, so the client also treats the click as handled.
        return InteractionResult.SUCCESS;
    }
}
