/*
 * A short-lived red particle that falls under gravity, spawned for bleeding entities. Provider
 * builds it from the sprite set loaded for the blood particle type.
 */
package com.fenvara.trydeas_meleez.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

public class BloodParticle extends TextureSheetParticle {

    protected BloodParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Gravity 0.75 scales the downward pull applied each tick. With a lifetime of 15 ticks the
        // particle is gone after three quarters of a second at 20 ticks per second.
        this.gravity = 0.75F;
        this.lifetime = 15;
        // setColor multiplies the sprite's colours, so a white texel shows as 0.6 red with no
        // green or blue.
        setColor(0.6F, 0.0F, 0.0F);
        // A random sprite from the set, so particles made together can look different.
        pickSprite(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        // Drawn without alpha blending.
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    /**
     * Registered against the blood particle type. It holds the one sprite set handed over at
     * registration and shares it with every particle it creates.
     */
    public static class Provider implements ParticleProvider<BloodParticleType.BloodParticleData> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(BloodParticleType.BloodParticleData type, ClientLevel level, double x, double y, double z,
                                       double xSpeed, double ySpeed, double zSpeed) {
            // Position and velocity pass through unchanged.
            return new BloodParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
        }
    }
}
