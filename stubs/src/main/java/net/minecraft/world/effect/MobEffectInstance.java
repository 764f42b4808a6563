// Stand-in for Minecraft's MobEffectInstance: an effect on an entity with its remaining duration.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private final int amplifier;
    private int duration;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    /** One tick: applies the effect when it asks to, then counts down; false once it has run out. */
    public boolean tick(LivingEntity entity) {
        if (duration > 0) {
            if (effect.value().shouldApplyEffectTickThisTick(duration, amplifier) && !effect.value().applyEffectTick(entity, amplifier)) return false;
            duration--;
        }
        return duration > 0;
    }
}
