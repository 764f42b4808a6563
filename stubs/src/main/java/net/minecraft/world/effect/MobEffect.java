// Stand-in for Minecraft's MobEffect: a status effect and its per-tick hooks.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final MobEffectCategory category;

    /**
     * The colour is dropped here; the game's MobEffect keeps it for getColor().
     */
    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }

    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        return true;
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return false;
    }

    public boolean isBeneficial() {
        return category == MobEffectCategory.BENEFICIAL;
    }
}
