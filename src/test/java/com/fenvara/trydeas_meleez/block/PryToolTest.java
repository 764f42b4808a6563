/*
 * Exercises the crowbar's pry action. On the server, right-clicking an iron door or iron trapdoor
 * with it swaps the block for its pried variant, left open. Facing, hinge, half and waterlogging
 * are kept, power is cleared, and each pry costs 20 durability. A door of another kind that no
 * hand can open just toggles in place, and stacks without the pry tag get normal handling. On the
 * client the click succeeds without touching blocks or wear. The tests also cover how a mob opens
 * a closed pried door and how pathfinding sees it, and check each mod block's loot table and
 * pickaxe tag.
 */
package com.fenvara.trydeas_meleez.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvara.trydeas_meleez.weapon.ModWeapons;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.pathfinder.PathType;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Loader;

class PryToolTest {
    private static void door(Level level, BlockPos pos, Block block, boolean open) {
        // Both halves face east with a right hinge and start powered, so the pried result can be
        // checked for cleared power.
        BlockState s = block.defaultBlockState().setValue(DoorBlock.FACING, Direction.EAST).setValue(DoorBlock.HINGE, DoorHingeSide.RIGHT)
                .setValue(DoorBlock.POWERED, true).setValue(DoorBlock.OPEN, open);
        // Flag 3 updates neighbours and sends the change to clients.
        level.setBlock(pos, s, 3);
        // The upper half is the same state with only HALF changed.
        level.setBlock(pos.above(), s.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 3);
    }

    /**
     * The same stack object stays in the hand, so reading it later shows the wear the crowbar
     * took.
     */
    private static ItemStack hold(Player player, InteractionHand hand, ItemStack stack) {
        player.setItemInHand(hand, stack);
        return stack;
    }

    private static void assertPried(Level level, BlockPos lower) {
        // Checks the lower and upper halves alike.
        for (BlockPos p : List.of(lower, lower.above())) {
            BlockState s = level.getBlockState(p);
            assertSame(ModBlocks.PRIED_IRON_DOOR.get(), s.getBlock());
            assertTrue(s.getValue(DoorBlock.OPEN));
            assertFalse(s.getValue(DoorBlock.POWERED));
            assertEquals(Direction.EAST, s.getValue(DoorBlock.FACING));
            assertEquals(DoorHingeSide.RIGHT, s.getValue(DoorBlock.HINGE));
            // The identity check holds because the first list element is the very object passed in
            // as lower.
            assertEquals(p == lower ? DoubleBlockHalf.LOWER : DoubleBlockHalf.UPPER, s.getValue(DoorBlock.HALF));
        }
    }

    @Test
    void crowbarPriesAnIronDoorOpen() {
        MinecraftServer server = Loader.boot();
        ServerPlayer player = Host.login(server, "pry1");
        Level level = player.level();
        // Each test uses its own coordinates near x 2000, so blocks from one test do not affect
        // another.
        BlockPos pos = new BlockPos(2000, 64, 0);
        door(level, pos, Blocks.IRON_DOOR, false);
        ItemStack crowbar = hold(player, InteractionHand.MAIN_HAND, new ItemStack(ModWeapons.CROWBAR.get()));
        // Counts taken now so that only sounds and events caused by this click are compared.
        int sounds = level.sounds.size(), events = level.gameEvents.size();

        // The server side reports CONSUME.
        assertEquals(InteractionResult.CONSUME, Host.rightClickBlock(player, InteractionHand.MAIN_HAND, pos, Direction.EAST));
        assertPried(level, pos);
        // Exactly two sounds in this order: the anvil landing, then the iron door opening.
        assertEquals(List.of(SoundEvents.ANVIL_LAND, SoundEvents.IRON_DOOR_OPEN), level.sounds.subList(sounds, level.sounds.size()).stream().map(Level.PlayedSound::sound).toList());
        // The first game event after the click is the block opening.
        assertEquals(GameEvent.BLOCK_OPEN, level.gameEvents.get(events).event());
        // One pry costs 20 durability.
        assertEquals(20, crowbar.getDamageValue());
    }

    @Test
    void upperHalfOffHandTrapdoorsOtherLockedDoorsAndUntaggedStacks() {
        ServerPlayer player = Host.login(Loader.boot(), "pry2");
        Level level = player.level();
        // With the main hand empty, the off-hand crowbar does the pry.
        hold(player, InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        ItemStack crowbar = hold(player, InteractionHand.OFF_HAND, new ItemStack(ModWeapons.CROWBAR.get()));
        BlockPos pos = new BlockPos(2002, 64, 0);
        door(level, pos, Blocks.IRON_DOOR, false);
        // Clicking the upper half pries the whole door just as clicking the lower half does.
        Host.rightClickBlock(player, InteractionHand.OFF_HAND, pos.above(), Direction.EAST);
        assertPried(level, pos);
        // Still 20, because the two halves count as a single pry.
        assertEquals(20, crowbar.getDamageValue());

        // Trapdoors, dry and waterlogged.
        for (boolean wet : new boolean[] {false, true}) {
            // The dry trapdoor sits at z 0 and the waterlogged one at z 1.
            BlockPos t = new BlockPos(2004, 64, wet ? 1 : 0);
            level.setBlock(t, Blocks.IRON_TRAPDOOR.defaultBlockState().setValue(TrapDoorBlock.FACING, Direction.WEST)
                    .setValue(TrapDoorBlock.HALF, Half.TOP).setValue(TrapDoorBlock.WATERLOGGED, wet), 3);
            int ticks = level.scheduledTicks.size();
            Host.rightClickBlock(player, InteractionHand.OFF_HAND, t, Direction.UP);
            BlockState s = level.getBlockState(t);
            assertSame(ModBlocks.PRIED_IRON_TRAPDOOR.get(), s.getBlock());
            assertTrue(s.getValue(TrapDoorBlock.OPEN));
            assertEquals(Direction.WEST, s.getValue(TrapDoorBlock.FACING));
            assertEquals(Half.TOP, s.getValue(TrapDoorBlock.HALF));
            assertEquals(wet, s.getValue(TrapDoorBlock.WATERLOGGED));
            List<Level.ScheduledTick> added = level.scheduledTicks.subList(ticks, level.scheduledTicks.size());
            // Only the waterlogged one schedules a water tick, with water's own delay. The dry one
            // schedules nothing.
            assertEquals(wet ? List.of(new Level.ScheduledTick(t, Fluids.WATER, Fluids.WATER.getTickDelay(level))) : List.of(), added);
        }
        // 20 for the door plus 20 for each of the two trapdoors gives 60.
        assertEquals(60, crowbar.getDamageValue());

        // Another door no hand can open toggles in place, 20 each way.
        DoorBlock locked = new DoorBlock(BlockSetType.IRON, BlockBehaviour.Properties.of());
        BlockPos l = new BlockPos(2006, 64, 0);
        door(level, l, locked, false);
        Host.rightClickBlock(player, InteractionHand.OFF_HAND, l, Direction.EAST);
        // Read on the upper half after clicking the lower, so both halves must have toggled
        // together.
        assertTrue(level.getBlockState(l.above()).getValue(DoorBlock.OPEN));
        Host.rightClickBlock(player, InteractionHand.OFF_HAND, l.above(), Direction.EAST);
        // The second click on the upper half closes it again.
        assertFalse(level.getBlockState(l).getValue(DoorBlock.OPEN));
        assertSame(locked, level.getBlockState(l).getBlock());
        // Two toggles at 20 each take 60 to 100.
        assertEquals(100, crowbar.getDamageValue());

        // Without the tag the click goes to normal handling: an iron door does not move.
        BlockPos n = new BlockPos(2008, 64, 0);
        door(level, n, Blocks.IRON_DOOR, false);
        // A knife and an empty hand both pass and leave the door closed.
        for (ItemStack stack : List.of(new ItemStack(ModWeapons.KNIFE.get()), ItemStack.EMPTY)) {
            hold(player, InteractionHand.MAIN_HAND, stack);
            assertEquals(InteractionResult.PASS, Host.rightClickBlock(player, InteractionHand.MAIN_HAND, n, Direction.EAST));
            assertSame(Blocks.IRON_DOOR, level.getBlockState(n).getBlock());
            assertFalse(level.getBlockState(n).getValue(DoorBlock.OPEN));
        }
    }

    @Test
    void clientSideIsCancelledButLeavesTheBlocks() {
        Loader.boot();
        Level level = Minecraft.getInstance().level;
        // A client-side player in the client level, so the click takes the client path.
        LocalPlayer player = new LocalPlayer(Minecraft.getInstance().level, "pry3");
        ItemStack crowbar = hold(player, InteractionHand.MAIN_HAND, new ItemStack(ModWeapons.CROWBAR.get()));
        BlockPos d = new BlockPos(2010, 64, 0), t = new BlockPos(2010, 64, 2);
        door(level, d, Blocks.IRON_DOOR, false);
        level.setBlock(t, Blocks.IRON_TRAPDOOR.defaultBlockState(), 3);
        // Covers both door halves and a trapdoor.
        for (BlockPos p : List.of(d, d.above(), t)) {
            BlockState before = level.getBlockState(p);
            // The client reports SUCCESS but leaves each block state unchanged.
            assertEquals(InteractionResult.SUCCESS, Host.rightClickBlock(player, InteractionHand.MAIN_HAND, p, Direction.EAST));
            assertEquals(before, level.getBlockState(p));
        }
        // No wear on the client.
        assertEquals(0, crowbar.getDamageValue());
    }

    @Test
    void livingEntityTouchingAClosedPriedDoorOpensItAndPathingFollows() {
        MinecraftServer server = Loader.boot();
        Level level = server.overworld();
        BlockPos pos = new BlockPos(2012, 64, 0);
        door(level, pos, ModBlocks.PRIED_IRON_DOOR.get(), false);
        BlockState closed = level.getBlockState(pos);
        // Facing east, the closed door fills x 2012..2012.1875.
        Mob zombie = EntityType.ZOMBIE.create(level);
        // The zombie is 0.6 wide, so at x 2010.5 its box spans 2010.2 to 2010.8, well short of the
        // door's west face at 2012.
        zombie.setPos(2011.5 - 1, 64, 0.5);
        level.addFreshEntity(zombie);
        Host.tick(server, 1);
        // Out of reach, so the door stays closed after a tick.
        assertEquals(closed, level.getBlockState(pos));
        // A closed pried door reports the closed wooden door path type, yet land pathing treats it
        // as blocked.
        assertEquals(PathType.DOOR_WOOD_CLOSED, closed.getBlock().getBlockPathType(closed, level, pos, zombie));
        assertFalse(closed.isPathfindable(PathComputationType.LAND));

        // The box now ends at 2011.99, 0.01 short of the door, and the test expects that to count
        // as touching.
        zombie.setPos(2012 - 0.3 - 0.01, 64, 0.5);
        Host.tick(server, 1);
        BlockState open = level.getBlockState(pos.above());
        // Both halves must be open after one tick.
        assertTrue(open.getValue(DoorBlock.OPEN) && level.getBlockState(pos).getValue(DoorBlock.OPEN));
        assertEquals(PathType.DOOR_OPEN, open.getBlock().getBlockPathType(open, level, pos, zombie));
        // Once open, air pathing treats it as passable while water pathing does not.
        assertTrue(open.isPathfindable(PathComputationType.AIR));
        assertFalse(open.isPathfindable(PathComputationType.WATER));
        // Removed so the zombie does not stay in the shared overworld for later tests.
        zombie.discard();
    }

    private static JsonObject json(ResourceManager resources, ResourceLocation file) throws Exception {
        // Parses a data resource file as a JSON object; orElseThrow fails the test if the file
        // does not exist.
        return JsonParser.parseString(Files.readString(resources.getResource("data", file).orElseThrow())).getAsJsonObject();
    }

    @Test
    void everyBlockDropsItsOwnItemAndThoseNeedingTheRightToolArePickaxeMineable() throws Exception {
        ResourceManager resources = Loader.boot().getResourceManager();
        // The pickaxe tag's values as one JSON string; membership is tested below by searching for
        // the quoted id.
        String pickaxe = json(resources, ResourceLocation.withDefaultNamespace("tags/block/mineable/pickaxe.json")).get("values").toString();
        // Covers every block in the mod's block register.
        for (var holder : ModBlocks.BLOCKS.getEntries()) {
            ResourceLocation id = holder.getId();
            JsonObject table = json(resources, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "loot_table/blocks/" + id.getPath() + ".json"));
            assertEquals("minecraft:block", table.get("type").getAsString());
            // Only the first entry of the first pool is checked.
            JsonObject entry = table.getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject();
            // The dropped item must be the block's own item.
            assertEquals(BuiltInRegistries.ITEM.getKey(holder.get().asItem()).toString(), entry.get("name").getAsString());
            // A block is in the pickaxe tag exactly when it requires the correct tool, and the
            // failure message is the block id.
            assertEquals(holder.get().defaultBlockState().requiresCorrectToolForDrops(), pickaxe.contains('"' + id.toString() + '"'), id.toString());
        }
        // The pried door's loot table must carry a half equals lower state condition.
        assertTrue(json(resources, ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "loot_table/blocks/pried_iron_door.json")).toString().contains("\"half\":\"lower\""));
    }
}
