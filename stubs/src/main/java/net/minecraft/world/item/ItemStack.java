// Stand-in for Minecraft's ItemStack: an item with count, wear, name, enchantments and the item's hooks.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ItemAbility;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    private int damage;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        count += amount;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public int getMaxStackSize() {
        return getItem().getMaxStackSize();
    }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = copy();
        copy.setCount(count);
        return copy;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public boolean is(TagKey<Item> tag) {
        return BuiltInRegistries.ITEM.isInTag(tag, getItem());
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.damage == b.damage && a.components.equals(b.components) && a.enchantments.equals(b.enchantments);
    }

    public boolean isDamageableItem() {
        return !isEmpty() && getMaxDamage() > 0;
    }

    public int getMaxDamage() {
        return getItem().getMaxDamage();
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        this.damage = Math.max(0, Math.min(getMaxDamage(), damage));
    }

    /** Wears the stack; at its last point it breaks and the slot holding it empties. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!isDamageableItem() || entity.level().isClientSide() || entity instanceof Player p && p.isCreative()) return;
        // Unbreaking and other enchantments do not reduce the wear here, unlike Minecraft.
        int next = damage + amount;
        setDamageValue(next);
        if (next >= getMaxDamage()) {
            shrink(1);
            damage = 0;
            entity.setItemSlot(slot, isEmpty() ? EMPTY : this);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) components.get(type);
    }

    public boolean has(DataComponentType<?> type) {
        return components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public Component getHoverName() {
        Component custom = get(net.minecraft.core.component.DataComponents.CUSTOM_NAME);
        return custom != null ? custom : getItem().getName(this);
    }

    public Rarity getRarity() {
        return getItem().getRarity();
    }

    /** The name line in the rarity colour, the item's own lines, then ItemTooltipEvent. */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        // Holds only these lines, unlike Minecraft, which also lists enchantments, attribute
        // modifiers and, for advanced tooltips, durability and the item id.
        List<Component> lines = new ArrayList<>();
        // Custom names are not set in italics here, unlike Minecraft.
        lines.add(Component.empty().append(getHoverName()).withStyle(getRarity().color()));
        getItem().appendHoverText(this, context, lines, flag);
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
        return lines;
    }

    public ItemAttributeModifiers getAttributeModifiers() {
        return getItem().getDefaultAttributeModifiers();
    }

    public boolean hasCraftingRemainingItem() {
        return getItem().hasCraftingRemainingItem(this);
    }

    public ItemStack getCraftingRemainingItem() {
        return getItem().getCraftingRemainingItem(this);
    }

    public float getDestroySpeed(BlockState state) {
        return getItem().getDestroySpeed(this, state);
    }

    public boolean isCorrectToolForDrops(BlockState state) {
        return getItem().isCorrectToolForDrops(this, state);
    }

    public boolean canPerformAction(ItemAbility ability) {
        return getItem().canPerformAction(this, ability);
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        enchantments.merge(enchantment.value(), level, Math::max);
    }

    public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
        return enchantments.getOrDefault(enchantment.value(), 0);
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
