/*
 * Block entity for the inventor table that also serves as its menu provider. It supplies a
 * translated title and builds an InventorTableContainer from the opening player's inventory. It
 * keeps no state beyond its position and block state.
 */
package com.fenvara.trydeas_meleez.block.entity;

import com.fenvara.trydeas_meleez.container.InventorTableContainer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class InventorTableEntity extends BlockEntity implements MenuProvider {

    public InventorTableEntity(BlockPos pos, BlockState blockState) {
        // The type is read from the deferred holder in ModBlockEntities, so an entity can only be
        // built after that registry entry has been created.
        super(ModBlockEntities.INVENTOR_TABLE_ENTITY.get(), pos, blockState);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.trydeas_meleez.inventor_table");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        // The Player argument is not passed on; the container gets only the window id and the
        // inventory.
        return new InventorTableContainer(containerId, playerInventory);
    }
}
