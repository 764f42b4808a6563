/*
 * Declares the mod's block entity types in a deferred register under the trydeas_meleez namespace.
 * The inventor table type is built lazily from InventorTableEntity's constructor and is valid only
 * on the INVENTOR_TABLE block. register must be given the mod event bus so the entries are created
 * during registration.
 */
package com.fenvara.trydeas_meleez.block.entity;

import com.fenvara.trydeas_meleez.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "trydeas_meleez");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InventorTableEntity>> INVENTOR_TABLE_ENTITY =
            BLOCK_ENTITIES.register("inventor_table_entity", () -> BlockEntityType.Builder.of(InventorTableEntity::new,
                    ModBlocks.INVENTOR_TABLE.get()
            ).build(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
