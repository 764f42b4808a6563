/*
 * A hammer variant that acts as a universal digging tool. It breaks every block at one fixed speed
 * and yields the block's normal drops. It grants the digging abilities of pickaxe, shovel, axe and
 * hoe but refuses log stripping, copper scraping and wax removal. It accepts a fixed set of mining
 * and weapon enchantments on top of whatever HammerItem allows. Anything not decided here falls
 * back to HammerItem. The tooltip gets a translated description line and the name is passed
 * through WeaponRarityHelper.
 */
package com.fenvara.trydeas_meleez.weapon;

import com.fenvara.trydeas_meleez.util.WeaponRarityHelper;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

public class SledgeHammerItem extends HammerItem {

    /**
     * Leaves the attack damage and speed modifiers to whatever HammerItem's two-argument
     * constructor chooses.
     */
    public SledgeHammerItem(Tier pTier, Properties pProperties) {
        super(pTier, pProperties);
    }

    public SledgeHammerItem(final Tier pTier, final float pAttackDamageModifier,
            final float pAttackSpeedModifier,
            Properties pProperties) {
        // Passes explicit damage and speed modifiers straight through to HammerItem.
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    // Fixed mining speed for every block.
    @Override
    public float getDestroySpeed(ItemStack pStack, BlockState pState) {
        // Both tier and block state are ignored. A low and a high tier mine at the same 8, and
        // soft blocks are not dug any faster than hard ones.
        return 8f;
    }

    // To allow it to drop the normal loot.
    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        // Returning true for every state means blocks that normally need a specific tool or a
        // minimum tier still drop their loot. The tier's restriction on drops therefore never
        // applies.
        return true;
    }

    // To disallow actions like stripping logs, scraping or waxing off copper.
    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility itemAbility) {
        // Disallowed actions (Strip, Scrape, Wax Off)
        if (itemAbility == ItemAbilities.AXE_STRIP ||
                itemAbility == ItemAbilities.AXE_SCRAPE ||
                itemAbility == ItemAbilities.AXE_WAX_OFF) {
            // These abilities are refused before the parent is consulted, so they stay off even if
            // HammerItem or its ancestors would allow them.
            return false;
        }

        // Allowed actions: digging like a Pickaxe, Shovel, Axe or Hoe
        if (itemAbility == ItemAbilities.PICKAXE_DIG ||
                itemAbility == ItemAbilities.SHOVEL_DIG ||
                itemAbility == ItemAbilities.AXE_DIG ||
                itemAbility == ItemAbilities.HOE_DIG) {
            // Granted regardless of tier. Abilities that match neither set fall through to
            // HammerItem.
            return true;
        }

        // Use the default super implementation for all other abilities.
        return super.canPerformAction(stack, itemAbility);
    }

    // To allow it to receive specific enchantments like sharpness or efficiency.
    @Override
    public boolean supportsEnchantment(ItemStack stack, Holder<Enchantment> enchantment) {
        // A match on the mining-exclusive tag or on any listed enchantment key makes the
        // enchantment applicable.
        if (enchantment.is(EnchantmentTags.MINING_EXCLUSIVE) ||
                enchantment.is(Enchantments.EFFICIENCY) ||
                enchantment.is(Enchantments.FORTUNE) ||
                enchantment.is(Enchantments.SILK_TOUCH) ||
                enchantment.is(Enchantments.SHARPNESS) ||
                enchantment.is(Enchantments.SMITE) ||
                enchantment.is(Enchantments.BANE_OF_ARTHROPODS) ||
                enchantment.is(Enchantments.KNOCKBACK) ||
                enchantment.is(Enchantments.FIRE_ASPECT) ||
                enchantment.is(Enchantments.LOOTING) ||
                enchantment.is(Enchantments.SWEEPING_EDGE) ||
                enchantment.is(Enchantments.UNBREAKING) ||
                enchantment.is(Enchantments.MENDING)) {
            return true;
        } else {
            // This branch can only widen the set. Enchantments not listed above are accepted or
            // refused by the parent's own rule.
            return super.supportsEnchantment(stack, enchantment);
        }
    }

    @Override
    public void appendHoverText(final ItemStack stack, final TooltipContext context,
            final List<Component> tooltipComponents,
            final TooltipFlag isAdvanced) {
        // Added before the parent's call, so this description appears above any lines the parent
        // appends.
        tooltipComponents
                .add(Component.translatable("tooltip.trydeas_meleez.sledgehammer").withStyle(ChatFormatting.GRAY));
        super.appendHoverText(stack, context, tooltipComponents, isAdvanced);
    }

    @Override
    public Component getName(ItemStack pStack) {
        // The parent's name is computed first, then handed to WeaponRarityHelper together with the
        // stack, which produces the displayed name.
        return WeaponRarityHelper.formatName(pStack, super.getName(pStack));
    }
}
