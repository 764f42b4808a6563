/*
 * Game-bus event handlers that add a pry tool, saw bleeding and loot injection. Right-clicking
 * with a stack tagged as a pry tool does one of two things, costing 20 durability each time: it
 * replaces an iron door or iron trapdoor with its pried variant set open, or it toggles any other
 * door that cannot be opened by hand. On the server, any living entity whose bounding box touches
 * a closed pried door opens it. A hit from a saw held in the main hand applies bleeding unless the
 * target is listed as immune in config or has 10 or more armor. Immune entities lose the effect
 * every tick, and removal of bleeding is cancelled while the entity is using a milk bucket.
 * Tooltips get rarity coloring and a pry-tool line, and six vanilla chest tables gain a pool that
 * references the mod's own inject tables.
 */
package com.fenvara.trydeas_meleez.event;

import com.fenvara.trydeas_meleez.block.ModBlocks;
import com.fenvara.trydeas_meleez.block.PriedIronDoorBlock;
import com.fenvara.trydeas_meleez.config.ModConfig;
import com.fenvara.trydeas_meleez.effect.BleedingEffect;
import com.fenvara.trydeas_meleez.effect.ModEffects;
import com.fenvara.trydeas_meleez.particle.BloodParticleType;
import com.fenvara.trydeas_meleez.util.ModTags;
import com.fenvara.trydeas_meleez.util.WeaponRarityHelper;
import com.fenvara.trydeas_meleez.weapon.CrowbarItem;
import com.fenvara.trydeas_meleez.weapon.SawItem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.NestedLootTable;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Registered on the game event bus, so NeoForge calls every static method marked with
 * SubscribeEvent below for its event type; the handlers share no state and need no call order
 * among them.
 */
@EventBusSubscriber(modid = "trydeas_meleez", bus = EventBusSubscriber.Bus.GAME)
public class ModEvents {
    /**
     * Runs on both client and server for each right-click on a block; the branches below are tried
     * in order and the first one that matches cancels the event.
     */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();
        // Any stack not tagged as a pry tool returns without cancelling, leaving the click to
        // normal handling.
        if (!stack.is(ModTags.PRY_TOOLS)) return;

        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);
        Player player = event.getEntity();

        // Iron doors are checked before the general door branch below; their type cannot be opened
        // by hand, so that branch would only toggle them instead of replacing them.
        if (state.is(Blocks.IRON_DOOR) && state.getBlock() instanceof DoorBlock) {

            if (!level.isClientSide) {
                DoubleBlockHalf half = state.getValue(DoorBlock.HALF);
                // Both halves are replaced together: clicking an upper half at y=65 gives a lower
                // half at y=64 and an upper half at y=65.
                BlockPos lowerPos = half == DoubleBlockHalf.LOWER ? pos : pos.below();
                BlockPos upperPos = lowerPos.above();

                BlockState lowerOld = level.getBlockState(lowerPos);
                BlockState upperOld = level.getBlockState(upperPos);

                // Check again on server to be safe
                if (lowerOld.is(Blocks.IRON_DOOR) && upperOld.is(Blocks.IRON_DOOR)) {
                    // Facing and hinge are copied from each old half so the pried door stands
                    // where the iron door stood, and it is placed open and unpowered.
                    Block priedDoor = ModBlocks.PRIED_IRON_DOOR.get();

                    BlockState lowerNew = priedDoor.defaultBlockState()
                            .setValue(DoorBlock.FACING, lowerOld.getValue(DoorBlock.FACING))
                            .setValue(DoorBlock.HINGE, lowerOld.getValue(DoorBlock.HINGE))
                            .setValue(DoorBlock.POWERED, false)
                            .setValue(DoorBlock.OPEN, true)
                            .setValue(DoorBlock.HALF, DoubleBlockHalf.LOWER);

                    BlockState upperNew = priedDoor.defaultBlockState()
                            .setValue(DoorBlock.FACING, upperOld.getValue(DoorBlock.FACING))
                            .setValue(DoorBlock.HINGE, upperOld.getValue(DoorBlock.HINGE))
                            .setValue(DoorBlock.POWERED, false)
                            .setValue(DoorBlock.OPEN, true)
                            .setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER);

                    int flags = Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE;

                    // Both halves are set without the neighbour-update bit, so the two explicit
                    // neighbour updates that follow notify the blocks around each half only once
                    // both halves are in place.
                    level.setBlock(lowerPos, lowerNew, flags);
                    level.setBlock(upperPos, upperNew, flags);

                    level.updateNeighborsAt(lowerPos, priedDoor);
                    level.updateNeighborsAt(upperPos, priedDoor);

                    // Pitch is randomized: 1.6 to 1.8 for the anvil clank and 0.8 to 0.9 for the
                    // door sound.
                    level.playSound(null, pos, SoundEvents.ANVIL_LAND, SoundSource.BLOCKS, 0.6F, 1.6F + (level.getRandom().nextFloat() * 0.2F));
                    level.playSound(null, pos, SoundEvents.IRON_DOOR_OPEN, SoundSource.BLOCKS, 1.0F, 0.8F + (level.getRandom().nextFloat() * 0.1F));
                    level.gameEvent(player, GameEvent.BLOCK_OPEN, pos);

                    if (player != null) {
                        // Identify which hand was used based on the event
                        EquipmentSlot hand = (event.getHand() == InteractionHand.MAIN_HAND) ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
                        // Each successful pry costs 20 durability from the stack in the hand that
                        // clicked; a null player skips the cost.
                        stack.hurtAndBreak(CrowbarItem.PRY_DURABILITY_COST, player, hand);
                    }
                }
            }
            // Cancelled on both sides, even when the server recheck failed, so no vanilla use of
            // the item or block follows; sidedSuccess reports success on the client and consume on
            // the server.
            event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide));
            event.setCanceled(true);
            return;
        }

        // Any other door that can't be opened by hand, except the pried door, is toggled in place
        // rather than replaced; a pried iron door matches none of the branches and keeps its
        // normal interaction.
        if (state.getBlock() instanceof DoorBlock doorBlock && (!(doorBlock instanceof PriedIronDoorBlock) && !doorBlock.type().canOpenByHand())) {
            // setOpen is called on both client and server, while the clank and the durability cost
            // run only on the server.
            boolean newOpen = !state.getValue(DoorBlock.OPEN);
            doorBlock.setOpen(player, level, state, pos, newOpen);

            if (player != null && !level.isClientSide) {
                // Play the crowbar pry sound
                level.playSound(null, pos, SoundEvents.ANVIL_LAND, SoundSource.BLOCKS, 0.6F, 1.6F + (level.getRandom().nextFloat() * 0.2F));

                EquipmentSlot hand = (event.getHand() == InteractionHand.MAIN_HAND) ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
                stack.hurtAndBreak(CrowbarItem.PRY_DURABILITY_COST, player, hand);
            }
            event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide));
            event.setCanceled(true);
            return;
        }
        // The trapdoor is a single block, so only one state is built; facing, half and
        // waterlogging are copied from the old trapdoor.
        if (state.is(Blocks.IRON_TRAPDOOR) && state.getBlock() instanceof TrapDoorBlock) {
            if (!level.isClientSide) {

                Block priedTrapdoor = ModBlocks.PRIED_IRON_TRAPDOOR.get();
                boolean waterlogged = state.getValue(TrapDoorBlock.WATERLOGGED);

                BlockState newState = priedTrapdoor.defaultBlockState()
                        .setValue(TrapDoorBlock.FACING, state.getValue(TrapDoorBlock.FACING))
                        .setValue(TrapDoorBlock.HALF, state.getValue(TrapDoorBlock.HALF))
                        .setValue(TrapDoorBlock.POWERED, false)
                        .setValue(TrapDoorBlock.OPEN, true)
                        .setValue(TrapDoorBlock.WATERLOGGED, waterlogged);

                level.setBlock(pos, newState, Block.UPDATE_ALL);

                // A waterlogged trapdoor keeps its water, and a water tick is scheduled so the
                // fluid updates for the changed block.
                if (waterlogged) {
                    level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
                }

                level.playSound(null, pos, SoundEvents.ANVIL_LAND, SoundSource.BLOCKS, 0.6F, 1.6F + (level.getRandom().nextFloat() * 0.2F));
                level.playSound(null, pos, SoundEvents.IRON_TRAPDOOR_OPEN, SoundSource.BLOCKS, 1.0F, 0.8F + (level.getRandom().nextFloat() * 0.1F));
                level.gameEvent(player, GameEvent.BLOCK_OPEN, pos);

                if (player != null) {
                    EquipmentSlot hand = (event.getHand() == InteractionHand.MAIN_HAND) ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
                    stack.hurtAndBreak(CrowbarItem.PRY_DURABILITY_COST, player, hand);
                }
            }
            event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide));
            event.setCanceled(true);
        }
    }

    /**
     * Runs for every tooltip built; empty stacks are skipped.
     */
    @SubscribeEvent
    public static void onItemTooltip(net.neoforged.neoforge.event.entity.player.ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.isEmpty()) return;

        // Handle Rarity Coloring
        if (WeaponRarityHelper.isCustomRarity(stack) && !event.getToolTip().isEmpty()) {
            Component originalName = event.getToolTip().get(0);
            MutableComponent formatted = WeaponRarityHelper.formatName(stack, originalName);
            event.getToolTip().set(0, formatted);
        }

        // Add descriptions
        if (stack.is(ModTags.PRY_TOOLS)) {
            // Inserted at index 1 so the pry description sits directly under the name, ahead of
            // all other lines.
            event.getToolTip().add(1, Component.translatable("tooltip.trydeas_meleez.crowbar").withStyle(net.minecraft.ChatFormatting.GRAY));
        }
    }

    @SubscribeEvent
    public static void onLootTableLoad(net.neoforged.neoforge.event.LootTableLoadEvent event) {
        ResourceLocation name = event.getName();
        String injectPath = null;

        // Only these six vanilla tables are matched; any other table leaves injectPath null and
        // stays unchanged.
        if (name.equals(BuiltInLootTables.SIMPLE_DUNGEON.location())) {
            injectPath = "inject/simple_dungeon";
        } else if (name.equals(BuiltInLootTables.PILLAGER_OUTPOST.location())) {
            injectPath = "inject/pillager_outpost";
        } else if (name.equals(BuiltInLootTables.ANCIENT_CITY.location())) {
            injectPath = "inject/ancient_city";
        } else if (name.equals(BuiltInLootTables.VILLAGE_WEAPONSMITH.location())) {
            injectPath = "inject/village_weaponsmith";
        } else if (name.equals(BuiltInLootTables.VILLAGE_TOOLSMITH.location())) {
            injectPath = "inject/village_toolsmith";
        } else if (name.equals(BuiltInLootTables.VILLAGE_ARMORER.location())) {
            injectPath = "inject/village_armorer";
        }

        // The inject table lives in this mod's namespace, for example
        // trydeas_meleez:inject/ancient_city, and is referenced rather than copied, so its
        // contents come from that table's own data.
        if (injectPath != null) {
            ResourceKey<LootTable> injectKey = ResourceKey.create(Registries.LOOT_TABLE,
                    ResourceLocation.fromNamespaceAndPath("trydeas_meleez", injectPath));

            // Inject the Nested reference
            LootPool pool = LootPool.lootPool()
                    .add(NestedLootTable.lootTableReference(injectKey))
                    .name("trydeas_meleez_injected_pool")
                    .build();

            // Added as an extra pool, so the table's vanilla pools still roll as before.
            event.getTable().addPool(pool);
        }
    }

    // Helper to check if a mob can bleed
    public static boolean isImmuneToBleeding(LivingEntity entity) {
        // The registry id string, such as minecraft:zombie, must exactly match an entry in the
        // config list; an entity type with no id is treated as able to bleed. Both the hurt and
        // tick handlers rely on this check.
        ResourceLocation entityId = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        if (entityId != null) {
            List<? extends String> immuneEntities = ModConfig.BLEED_IMMUNE_ENTITIES.get();
            return immuneEntities.contains(entityId.toString());
        }
        return false;
    }

    /**
     * Runs after damage is applied; only a living entity that struck the hit itself, holding a saw
     * in its main hand, applies bleeding.
     */
    @SubscribeEvent
    public static void onLivingHurt(net.neoforged.neoforge.event.entity.living.LivingDamageEvent.Post event) {
        if (event.getSource().getDirectEntity() instanceof LivingEntity attacker) {
            ItemStack heldItem = attacker.getMainHandItem();

            if (!(heldItem.getItem() instanceof SawItem)) return;

            LivingEntity target = event.getEntity();
            // Hits that dealt no damage apply nothing.
            if (event.getNewDamage() <= 0) return;

            // 1. Check static entity config first
            if (isImmuneToBleeding(target)) return;

            // 2. Armor Logic Check
            double armor = target.getAttributeValue(Attributes.ARMOR);
            // Armor of 10 or more blocks bleeding. No armor bleeds at amplifier 1, and any armor
            // below 10 bleeds at amplifier 0, so 5 armor gives amplifier 0.
            if (armor >= SawItem.MAX_ARMOR_TO_BLEED) return;
            int bleedAmplifier = armor == 0.0 ? 1 : 0;

            // 3. Calculate Sharpness duration scaling
            int sharpnessLevel = 0;
            // Sharpness is read only in a server level; elsewhere it stays 0 and the base duration
            // is used.
            if (target.level() instanceof ServerLevel serverLevel) {
                var registry = serverLevel.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
                sharpnessLevel = EnchantmentHelper.getItemEnchantmentLevel(
                        registry.getOrThrow(Enchantments.SHARPNESS),
                        heldItem
                );
            }
            // Duration in ticks is 60 base plus 20 per Sharpness level, so Sharpness III gives 60
            // + 3*20 = 120 ticks.
            int bleedDuration = SawItem.BLEED_DURATION_TICKS + (sharpnessLevel * 20);

            // Store the attacker for the bleeding effect
            BleedingEffect.storeAttacker(target, attacker);

            // 4. Apply Bleeding with calculated duration
            target.addEffect(new MobEffectInstance(ModEffects.BLEEDING, bleedDuration, bleedAmplifier, false, false));

            // The effect is added with its own particles hidden. Instead, these twelve calls each
            // send one blood particle at mid-height, offset up to 0.25 blocks either way on x and
            // z, since (nextDouble - 0.5) * 0.5 ranges from -0.25 to 0.25.
            if (!target.level().isClientSide() && target.level() instanceof ServerLevel serverLevel) {
                for (int i = 0; i < 12; i++) {
                    serverLevel.sendParticles(
                            BloodParticleType.BloodParticleData.INSTANCE,
                            target.getX() + (target.level().random.nextDouble() - 0.5) * 0.5,
                            target.getY() + target.getBbHeight() / 2.0F,
                            target.getZ() + (target.level().random.nextDouble() - 0.5) * 0.5,
                            1, 0.05, -0.2, 0.05, 0.0
                    );
                }
            }
        }
    }

    /**
     * Runs after every entity's tick; non-living entities and client levels are ignored.
     */
    @SubscribeEvent
    public static void onLivingTick(net.neoforged.neoforge.event.tick.EntityTickEvent.Post event) {
        if (event.getEntity() instanceof LivingEntity entity) {
            // Server-side authority: Only run on the server
            if (entity.level().isClientSide()) return;

            // --- Door Opening Logic (Server) ---
            // We use a refined AABB intersection check to ensure we catch the door correctly
            AABB checkBox = entity.getBoundingBox().inflate(0.02D, 0.0D, 0.02D);
            // The box is widened by 0.02 on x and z so an entity pressed flat against a door still
            // overlaps it. These corners are the block cells it covers: minX 9.68 and maxX 10.32
            // give cells 9 and 10.
            BlockPos minPos = new BlockPos(net.minecraft.util.Mth.floor(checkBox.minX), net.minecraft.util.Mth.floor(checkBox.minY), net.minecraft.util.Mth.floor(checkBox.minZ));
            BlockPos maxPos = new BlockPos(net.minecraft.util.Mth.floor(checkBox.maxX), net.minecraft.util.Mth.floor(checkBox.maxY), net.minecraft.util.Mth.floor(checkBox.maxZ));

            // Only closed pried doors whose collision box overlaps the widened box are opened, so
            // merely sharing a cell with the door does not open it.
            for (BlockPos pos : BlockPos.betweenClosed(minPos, maxPos)) {
                BlockState state = entity.level().getBlockState(pos);
                // If it's a pried door and CLOSED, check if the entity actually touches its collision bounds
                if (state.getBlock() instanceof PriedIronDoorBlock priedDoor && !state.getValue(DoorBlock.OPEN)) {
                    // Get the door's collision shape in world coordinates
                    AABB doorBounds = state.getCollisionShape(entity.level(), pos).bounds().move(pos);
                    if (doorBounds.intersects(checkBox)) {
                        // The entity is passed as the source of the open event
                        priedDoor.setOpen(entity, entity.level(), state, pos, true);
                    }
                }
            }

            // --- Bleeding Logic (Static Check) ---
            if (isImmuneToBleeding(entity)) {
                // Immune entities have bleeding removed every tick, so it never stays on them
                // whatever applied it, and they skip the particles.
                if (entity.hasEffect(ModEffects.BLEEDING)) {
                    entity.removeEffect(ModEffects.BLEEDING);
                }
                return;
            }

            if (!entity.hasEffect(ModEffects.BLEEDING)) return;

            // Spawn particles every 5 ticks
            if (entity.tickCount % 5 != 0) return;

            ServerLevel serverLevel = (ServerLevel) entity.level();
            // On ticks that are a multiple of 5, three particles are sent, offset up to 0.15
            // blocks on x and z, a tighter spread than the burst on a hit.
            for (int i = 0; i < 3; i++) {
                serverLevel.sendParticles(
                        BloodParticleType.BloodParticleData.INSTANCE,
                        entity.getX() + (serverLevel.random.nextDouble() - 0.5) * 0.3,
                        entity.getY() + entity.getBbHeight() / 2.0F,
                        entity.getZ() + (serverLevel.random.nextDouble() - 0.5) * 0.3,
                        1, 0.02, -0.1, 0.02, 0.0
                );
            }
        }
    }

    /**
     * Fires whenever any effect is being removed; only bleeding is acted on.
     */
    @SubscribeEvent
    public static void onEffectRemove(net.neoforged.neoforge.event.entity.living.MobEffectEvent.Remove event) {
        // Check if the effect being removed is ours
        if (event.getEffect().value() == ModEffects.BLEEDING.get()) {
            // Check the item the entity is currently "using" (drinking/eating)
            Item usingItem = event.getEntity().getUseItem().getItem();

            // Only cancel the removal if it was triggered by a Milk Bucket
            if (usingItem == Items.MILK_BUCKET) {
                // Cancelling keeps bleeding while the entity's current use item is a milk bucket;
                // removals from any other cause, and removal of every other effect, go ahead.
                event.setCanceled(true);
            }
        }
    }
}
