/*
 * Defines a harmful red effect that deals magic damage every 20 ticks and tries to credit a death
 * to whoever applied it. storeAttacker saves that attacker's UUID on the target; each damage tick
 * looks it back up, and motion is restored after the hit so bleeding causes no knockback.
 */
package com.fenvara.trydeas_meleez.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class BleedingEffect extends MobEffect {

    public BleedingEffect() {
        super(MobEffectCategory.HARMFUL, 0xFF0000);
    }

    /**
     * Damage rises 0.5 per amplifier level: amplifier 0 deals 1.0, amplifier 2 deals 2.0.
     */
    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {

        // Daño variable según amplificador
        float damage = 1.0F + (amplifier * 0.5F);

        // Recuperar atacante original (si existe)
        LivingEntity attacker = getStoredAttacker(entity);

        // Guardar movimiento antes
        var oldMotion = entity.getDeltaMovement();

        // Hacer que el atacante parezca el "killer", before the hit: death, loot and XP are
        // handled inside hurt, so a player set afterwards would get no player-only drops or XP.
        if (attacker instanceof Player player) {
            entity.setLastHurtByPlayer(player);
        }

        // APLICAR DAÑO REAL
        entity.hurt(entity.damageSources().magic(), damage);

        // Si murió
        if (entity.isDeadOrDying() && attacker != null) {
            entity.hurtTime = 0;
        }

        // Evitar knockback
        entity.setDeltaMovement(oldMotion);
        // Clearing hurtMarked keeps the hit from flagging a velocity sync, so the restored motion
        // stands.
        entity.hurtMarked = false;

        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return duration % 20 == 0; // 1 vez por segundo
    }

    @Override
    public boolean isBeneficial() {
        return false;
    }

    // GUARDAR EL UUID DEL ATACANTE CUANDO SE APLICA EL EFECTO
    public static void storeAttacker(LivingEntity target, LivingEntity attacker) {
        CompoundTag data = target.getPersistentData();
        // attacker must be non-null; a later call overwrites the key, so only the latest attacker
        // is kept.
        data.putUUID("BleedingAttacker", attacker.getUUID());
    }

    private static LivingEntity getStoredAttacker(LivingEntity entity) {

        if (!entity.getPersistentData().hasUUID("BleedingAttacker")) return null;

        var uuid = entity.getPersistentData().getUUID("BleedingAttacker");

        // Only a server level can look up the UUID; on the client, or if that entity is gone or
        // not living, this returns null.
        if (entity.level() instanceof ServerLevel level) {
            var found = level.getEntity(uuid);
            if (found instanceof LivingEntity living) {
                return living;
            }
        }

        return null;
    }

}
