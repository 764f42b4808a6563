// Stand-in for Minecraft's LivingEntity: health, armor, effects, equipment and item use.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    /**
     * Every entity starts from the attribute defaults here (20 health, 0 armor), where the game
     * gives each type its own, such as 100 health for an iron golem.
     */
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    protected Player lastHurtByPlayer;
    private LivingEntity lastHurtByMob;
    public int hurtTime;
    public int deathTime;
    /** The player credited when the killing hurt processed death (player-only drops and XP), else null. */
    public Player deathCreditedTo;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    /** Base value plus the main-hand item's modifiers. */
    public double getAttributeValue(Holder<Attribute> attribute) {
        // Only the base value and main-hand modifiers count here; the game's value also takes
        // modifiers from armor, other slots and effects.
        return getAttribute(attribute).getBaseValue() + getMainHandItem().getAttributeModifiers().total(attribute, EquipmentSlot.MAINHAND);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(getMaxHealth(), health));
    }

    public float getMaxHealth() {
        return (float) getAttribute(Attributes.MAX_HEALTH).getBaseValue();
    }

    public boolean isDeadOrDying() {
        return health <= 0;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && !isDeadOrDying();
    }

    /** Applies armor (except to magic), lowers health, remembers the attacker and posts LivingDamageEvent.Post. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || isDeadOrDying()) return false;
        // Only magic skips armor here; in the game every damage type tagged to bypass armor does,
        // and armor toughness counts too, which this formula takes as zero.
        if (!source.is("magic")) {
            double armor = getAttributeValue(Attributes.ARMOR);
            amount = (float) (amount * (1 - Math.min(20, Math.max(armor / 5, armor - 4 * amount / 8)) / 25));
        }
        setHealth(health - amount);
        if (source.getEntity() instanceof Player player) lastHurtByPlayer = player;
        else if (source.getEntity() instanceof LivingEntity mob) lastHurtByMob = mob;
        if (isDeadOrDying()) deathCreditedTo = lastHurtByPlayer;
        hurtTime = 10;
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, amount));
        return true;
    }

    public void setLastHurtByPlayer(Player player) {
        this.lastHurtByPlayer = player;
    }

    public LivingEntity getKillCredit() {
        return lastHurtByPlayer != null ? lastHurtByPlayer : lastHurtByMob;
    }

    /**
     * A new instance simply replaces the old one here; the game merges them, keeping the stronger
     * amplifier or longer duration, and can refuse the effect.
     */
    public boolean addEffect(MobEffectInstance effect) {
        activeEffects.put(effect.getEffect().value(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect.value());
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect.value());
    }

    /** Posts MobEffectEvent.Remove first; a cancelled event keeps the effect. */
    public boolean removeEffect(Holder<MobEffect> effect) {
        if (!hasEffect(effect) || NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect)).isCanceled()) return false;
        activeEffects.remove(effect.value());
        return true;
    }

    public boolean removeAllEffects() {
        boolean removed = false;
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) removed |= removeEffect(instance.getEffect());
        return removed;
    }

    @Override
    public void tick() {
        super.tick();
        if (isDeadOrDying()) {
            if (++deathTime >= 20) discard();
            return;
        }
        if (!level().isClientSide()) {
            for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
                if (!instance.tick(this)) activeEffects.remove(instance.getEffect().value());
            }
        }
        if (hurtTime > 0) hurtTime--;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
        usedHand = hand;
    }

    /** Finishes the item in use (a drink, say) while it is still the use item, then stops using it. */
    public void completeUsingItem() {
        if (useItem.isEmpty()) return;
        setItemInHand(usedHand, useItem.getItem().finishUsingItem(useItem, level(), this));
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
    }

    public ItemStack getUseItem() {
        return useItem;
    }
}
