// Stand-in for Minecraft's DamageSources: makes the damage sources the mod and host use.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * One shared instance here, where in the game each level builds its own from its damage-type
     * registry.
     */
    public static final DamageSources INSTANCE = new DamageSources();

    public DamageSource magic() {
        return new DamageSource("magic", null);
    }

    public DamageSource generic() {
        return new DamageSource("generic", null);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource("mob", mob);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource("player", player);
    }

    public DamageSource thrown(Entity projectile, Entity thrower) {
        return new DamageSource("thrown", thrower, projectile);
    }
}
