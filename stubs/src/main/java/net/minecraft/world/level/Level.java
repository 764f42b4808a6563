// Stand-in for Minecraft's Level: a flat world (stone below y 64) of blocks, block entities and entities, with sounds, game events and scheduled ticks recorded for callers.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public abstract class Level implements BlockGetter {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<RecordedGameEvent> gameEvents = new ArrayList<>();
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, (pos.getY() < 64 ? Blocks.STONE : Blocks.AIR).defaultBlockState());
    }

    /** Sets the state; a new block drops the old one's block entity and creates its own. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored, no neighbour updates or onPlace follow, and the result is always
        // true, where Minecraft returns false when the state is unchanged.
        BlockState old = getBlockState(pos);
        blocks.put(pos, state);
        if (old.getBlock() != state.getBlock()) {
            old.onRemove(this, pos, state, false);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity be = entityBlock.newBlockEntity(pos, state);
                if (be != null) {
                    be.setLevel(this);
                    blockEntities.put(pos, be);
                }
            }
        }
        return true;
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    /**
     * Empty here; Minecraft notifies the six neighbouring blocks of the change.
     */
    public void updateNeighborsAt(BlockPos pos, Block block) {
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only recorded in sounds, where Minecraft plays the sound to nearby players.
        sounds.add(new PlayedSound(pos, sound, volume, pitch));
    }

    public void gameEvent(Entity entity, GameEvent event, BlockPos pos) {
        gameEvents.add(new RecordedGameEvent(entity, event, pos));
    }

    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
        // Only recorded; nothing here ever runs these ticks, where Minecraft's scheduler later
        // runs the fluid tick.
        scheduledTicks.add(new ScheduledTick(pos, fluid, delay));
    }

    public RandomSource getRandom() {
        return random;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.INSTANCE;
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        return List.copyOf(entities);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box)).map(type::cast).toList();
    }

    /** One game tick: every entity ticks, then EntityTickEvent.Post is posted for it. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isRemoved()) continue;
            entity.tick();
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
        }
        entities.removeIf(Entity::isRemoved);
    }

    public record PlayedSound(BlockPos pos, SoundEvent sound, float volume, float pitch) {
    }

    public record RecordedGameEvent(Entity entity, GameEvent event, BlockPos pos) {
    }

    public record ScheduledTick(BlockPos pos, Fluid fluid, int delay) {
    }
}
