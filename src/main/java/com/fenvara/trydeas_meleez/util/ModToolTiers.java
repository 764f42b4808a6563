/*
 * Gives each melee weapon its own tool tier, holding durability, mining speed, damage bonus,
 * enchantability, the blocks it cannot harvest and its repair material. Each constant passes these
 * six values to the constructor, which stores them in final fields. The getters hand the values
 * back unchanged to Minecraft's Tier consumers. The only deferred work is the repair ingredient,
 * which is built from its supplier each time it is asked for.
 */
package com.fenvara.trydeas_meleez.util;

import com.fenvara.trydeas_meleez.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

/**
 * The enum constants are the only instances, so every tier is fixed when the class loads and no
 * field changes afterwards.
 */
public enum ModToolTiers implements Tier
{
    /**
     * Argument order is uses, speed, damage bonus, enchantability, incorrect-block tag, repair
     * supplier. HAMMER therefore breaks after 237 uses, mines at 2.0, adds 3.6 damage and has
     * enchantability 14. Blocks in INCORRECT_FOR_GOLD_TOOL drop nothing when mined with it, and
     * iron ingots repair it.
     */
    HAMMER(237, 2.0F, 3.6F, 14, BlockTags.INCORRECT_FOR_GOLD_TOOL, () -> Ingredient.of(Items.IRON_INGOT)),
    BASEBALL_BAT(122, 2.0F, 4.0F, 15, BlockTags.INCORRECT_FOR_IRON_TOOL, () -> Ingredient.of(ItemTags.PLANKS)),
    SPIKE_BASEBALL_BAT(163, 2.0F, 4.8F, 18, BlockTags.INCORRECT_FOR_IRON_TOOL, () -> Ingredient.of(ItemTags.PLANKS)),
    /**
     * ModItems.ALLOY_STEEL_INGOT is read only inside the lambda, so the reference is resolved when
     * a repair ingredient is requested rather than when this enum is first loaded.
     */
    ALLOY_STEEL_BAT(560, 4.0F, 7.0F, 16, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    GOLF_CLUB(140, 1.0F, 4.0F, 14, BlockTags.INCORRECT_FOR_IRON_TOOL, () -> Ingredient.of(Items.IRON_INGOT)),
    HOCKEY_STICK(138, 1.0F, 4.5F, 10, BlockTags.INCORRECT_FOR_IRON_TOOL, () -> Ingredient.of(ItemTags.PLANKS)),
    PLANK(135, 1.0F, 4.2F, 15, BlockTags.INCORRECT_FOR_IRON_TOOL, () -> Ingredient.of(ItemTags.PLANKS)),
    PLANK_WITH_NAILS(135, 1.0F, 4.8F, 10, BlockTags.INCORRECT_FOR_IRON_TOOL, () -> Ingredient.of(ItemTags.PLANKS)),
    MACUAHUITL(390, 1.0F, 7.0F, 20, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(Items.IRON_INGOT)),
    SPIKED_MACE(602, 6.0F, 9.0F, 20, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    ROLLING_PIN(156, 1.0F, 4.3F, 11, BlockTags.INCORRECT_FOR_IRON_TOOL, () -> Ingredient.of(ItemTags.PLANKS)),
    TABLE_KNIFE(96, 1.0F, 2.5F, 15, BlockTags.INCORRECT_FOR_STONE_TOOL, () -> Ingredient.of(Items.IRON_INGOT)),
    BONE_DAGGER(66, 1.0F, 3.5F, 14, BlockTags.INCORRECT_FOR_STONE_TOOL, () -> Ingredient.of(Items.BONE)),
    KNIFE(189, 1.0F, 5.0F, 14, BlockTags.INCORRECT_FOR_GOLD_TOOL, () -> Ingredient.of(Items.IRON_INGOT)),
    KA_BAR(397, 6.0F, 6.0F, 20, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    TACTICAL_KAMA(389, 6.0F, 6.0F, 20, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    BUTCHER_KNIFE(356, 1.0F, 5.5F, 14, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    KITCHEN_FORK(198, 6.0F, 4.0F, 15, BlockTags.INCORRECT_FOR_IRON_TOOL, () -> Ingredient.of(Items.IRON_INGOT)),
    /**
     * This tier and the others tagged INCORRECT_FOR_NETHERITE_TOOL refuse the smallest set of
     * vanilla block drops used here, so they harvest what a netherite tool harvests.
     */
    LUMBERJACK_AXE(284, 6.0F, 8.2F, 18, BlockTags.INCORRECT_FOR_NETHERITE_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    TOMAHAWK(532, 6.0F, 7.0F, 20, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    FIREFIGHTER_AXE(522, 7.0F, 9.5F, 22, BlockTags.INCORRECT_FOR_NETHERITE_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    SHORT_AXE(476, 5.0F, 6.5F, 18, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    SAW(212, 8.0F, 8.0F, 16, BlockTags.INCORRECT_FOR_NETHERITE_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    TACTICAL_SHOVEL(598, 6.0F, 8.45F, 18, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    HEAVY_SHOVEL(752, 6.0F, 9.95F, 20, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    SAPPER_SHOVEL(293, 5.0F, 5.25F, 20, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    BOW_SAW(363, 6.0F, 5.6F, 15, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    HANDSAW(534, 6.0F, 6.5F, 15, BlockTags.INCORRECT_FOR_NETHERITE_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    MACHETE(707, 2.0F, 10.0f, 18, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    KUKRI(803, 5.0F, 10.75F, 24, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    KATANA(1107, 2.0F, 10.5F, 22, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    LONGSWORD(815, 5.0F, 8.75F, 18, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    SCYTHE(249, 2.0F, 6.0F, 14, BlockTags.INCORRECT_FOR_IRON_TOOL, () -> Ingredient.of(Items.IRON_INGOT)),
    IMPROVISED_HALBERD(434, 4.0F, 8.5F, 13, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    WRENCH(566, 4.0F, 4.0F, 16, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    F_TYPE_WRENCH(668, 4.0F, 5.5F, 18, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    CROWBAR(302, 3.0F, 6.0F, 14, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(Items.IRON_INGOT)),
    HOOLIGAN_TOOL(287, 5.0F, 6.75F, 15, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(Items.IRON_INGOT)),
    SLEDGE_HAMMER(1420, 8.0F, 13.0F, 20, BlockTags.INCORRECT_FOR_NETHERITE_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT)),
    METAL_PIPE(202, 3.0F, 5.5F, 12, BlockTags.INCORRECT_FOR_STONE_TOOL, () -> Ingredient.of(Items.IRON_INGOT)),
    LONG_METAL_PIPE(454, 5.0F, 9.75F, 20, BlockTags.INCORRECT_FOR_STONE_TOOL, () -> Ingredient.of(Items.IRON_INGOT)),
    STOP_SIGN(570, 4.0F, 9.0F, 14, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(Items.IRON_INGOT)),
    FARM_FORK(218, 2.0F, 5.5F, 12, BlockTags.INCORRECT_FOR_GOLD_TOOL, () -> Ingredient.of(Items.IRON_INGOT)),
    /**
     * The LOGS tag accepts any log as repair material, and PLANKS in other tiers likewise accepts
     * every plank variant rather than one wood type.
     */
    WOODEN_SPEAR(62, 1.0F, 3.0F, 7, BlockTags.INCORRECT_FOR_IRON_TOOL, () -> Ingredient.of(ItemTags.LOGS)),
    /**
     * STONE_CRAFTING_MATERIALS is a vanilla item tag, so every stone that tag lists can repair
     * this spear.
     */
    WOODEN_SPEAR_WITH_STONE(124, 1.0F, 4.5F, 16, BlockTags.INCORRECT_FOR_IRON_TOOL, () -> Ingredient.of(ItemTags.STONE_CRAFTING_MATERIALS)),
    STOP_SIGN_HEAD(320, 4.0F, 3.0F, 14, BlockTags.INCORRECT_FOR_STONE_TOOL, () -> Ingredient.of(Items.IRON_INGOT)),
    FIRST_BLOOD(466, 6.0F, 6.0F, 24, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, () -> Ingredient.of(ModItems.ALLOY_STEEL_INGOT));

    private final int durability;
    private final float miningSpeed;
    private final float attackDamageBonus;
    private final int enchantmentValue;
    /**
     * A block tag listing the blocks that drop nothing when broken with a tool of this tier; a
     * narrower tag means the tool harvests more.
     */
    private final TagKey<Block> incorrectBlocksForDrops;
    /**
     * Kept as a supplier so that no Ingredient or item lookup runs during enum construction.
     */
    private final Supplier<Ingredient> repairIngredient;

    /**
     * The constructor parameter names differ from the field names (uses→durability,
     * speed→miningSpeed, enchantability→enchantmentValue), but each value is copied through as is.
     */
    ModToolTiers(int uses, float speed, float attackDamage, int enchantability, TagKey<Block> incorrectBlocks, Supplier<Ingredient> repairSupplier) {
        this.durability = uses;
        this.miningSpeed = speed;
        this.attackDamageBonus = attackDamage;
        this.enchantmentValue = enchantability;
        this.incorrectBlocksForDrops = incorrectBlocks;
        this.repairIngredient = repairSupplier;
    }

    /**
     * The number of damage points the item can take before it breaks. Tools with this tier read it
     * as their maximum damage.
     */
    public int getUses() {
        return this.durability;
    }

    /**
     * The mining speed multiplier. It applies to blocks that a tool using this tier is suited to
     * mine.
     */
    public float getSpeed() {
        return this.miningSpeed;
    }

    /**
     * The tier's share of attack damage. Attribute setup that takes a Tier adds it to the item's
     * own base damage, so KATANA's 10.5 is added on top of whatever base the item supplies.
     */
    @Override
    public float getAttackDamageBonus() {
        return this.attackDamageBonus;
    }

    public TagKey<Block> getIncorrectBlocksForDrops() {
        return this.incorrectBlocksForDrops;
    }

    /**
     * Higher values give better odds of strong enchantments at an enchanting table. The values
     * here range from 7 for WOODEN_SPEAR to 24 for KUKRI and FIRST_BLOOD.
     */
    public int getEnchantmentValue() {
        return this.enchantmentValue;
    }

    /**
     * Runs the stored supplier on every call, so each call builds a fresh Ingredient from the tag
     * or item given at construction.
     */
    public Ingredient getRepairIngredient() {
        return this.repairIngredient.get();
    }
}
