/*
 * A thrown weapon (the tomahawk or the short axe). It carries the thrown stack; an entity it hits
 * takes the weapon's attack damage, credited to the thrower. Wherever it lands, it drops the
 * weapon as an item and is removed.
 */
package com.fenvara.trydeas_meleez.entity;

import com.fenvara.trydeas_meleez.weapon.ModWeaponsGeckolib;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class TomahawkProjectile extends ThrowableItemProjectile {

    public TomahawkProjectile(EntityType<? extends TomahawkProjectile> type, Level level) {
        super(type, level);
    }

    public TomahawkProjectile(Level level, LivingEntity thrower, ItemStack weapon) {
        super(ModEntities.TOMAHAWK.get(), thrower, level);
        setItem(weapon);
    }

    @Override
    protected Item getDefaultItem() {
        return ModWeaponsGeckolib.TOMAHAWK.get();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        // Same sum the Inventor Table shows: a base of 1 plus the weapon's attack damage modifiers.
        double damage = 1.0;
        for (ItemAttributeModifiers.Entry entry : getItem().getAttributeModifiers().modifiers()) {
            if (entry.attribute().equals(Attributes.ATTACK_DAMAGE)) {
                damage += entry.modifier().amount();
            }
        }
        result.getEntity().hurt(damageSources().thrown(this, getOwner()), (float) damage);
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (!level().isClientSide()) {
            spawnAtLocation(getItem());
            discard();
        }
    }
}
