/*
 * An axe-based hammer that turns off the axe's block-changing right-click abilities and charges
 * durability on every block it mines. In crafting it is handed back one point more worn and is
 * used up on its last point of durability. Its name is coloured by WeaponRarityHelper.
 */
package com.fenvara.trydeas_meleez.weapon;

import com.fenvara.trydeas_meleez.util.WeaponRarityHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

/**
 * Creates the Hammer tool.
 * Hammers have the ItemAbilities of a normal Axe, except strip, scrape and wax_off.
 */
public class HammerItem extends AxeItem {
    public HammerItem(Tier tier, Properties properties) {
        super(tier, properties);
    }

    public HammerItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Properties properties) {
        // createAttributes builds the attack damage and speed modifiers from the tier plus the two
        // given modifiers, and they are attached to the properties before the super constructor
        // reads them.
        super(tier, properties.attributes(createAttributes(tier, attackDamageModifier, attackSpeedModifier)));
    }
    
    @Override
    public boolean canPerformAction(ItemStack itemStack, ItemAbility itemAbility) {
        // DISABLE
        if (itemAbility == ItemAbilities.AXE_STRIP || 
            itemAbility == ItemAbilities.AXE_SCRAPE || 
            itemAbility == ItemAbilities.AXE_WAX_OFF) {
            // Refusing these three abilities stops right-clicking with the hammer from stripping
            // logs, scraping copper or removing wax, while every other axe ability still applies.
            return false;
        }

        return super.canPerformAction(itemStack, itemAbility);
    }

    @Override
    public boolean mineBlock(ItemStack itemStack, Level level, BlockState blockState, BlockPos blockPos, LivingEntity livingEntity) {
        // Charges one durability per block mined, whatever the block is, and may break the stack
        // in the main hand.
        itemStack.hurtAndBreak(1, livingEntity, EquipmentSlot.MAINHAND);

        // Always returns true, whatever happened to durability.
        return true;
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack itemStack) {
        // The hammer has no registered remainder, so crafting asks for the one below only when
        // this says yes.
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack itemStack) {
        // CLONE STACK
        ItemStack container = itemStack.copy();

        // A non-damageable stack skips this branch and leaves nothing behind in the grid.
        if (container.isDamageableItem()) {
            // Example: with max damage 250, damage 10 goes back as 11, but damage 249 reaches 250,
            // fails the check below and the hammer is consumed.
            int newDamage = container.getDamageValue() + 1;
            
            // Keep the hammer only while it has durability left
            if (newDamage < container.getMaxDamage()) {
                // Changes only the copy, so the stack used in the recipe is left unchanged.
                container.setDamageValue(newDamage);
                return container;
            }
        }
        
        // EMPTY
        return ItemStack.EMPTY;
    }

    @Override
    public Component getName(ItemStack stack) {
        // Colours the vanilla name gold or green when the hammer is listed as special or rare.
        return WeaponRarityHelper.formatName(stack, super.getName(stack));
    }
}
