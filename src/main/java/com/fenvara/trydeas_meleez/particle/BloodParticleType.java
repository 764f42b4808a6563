/*
 * Defines a particle type that carries no extra data, so every blood particle shares the single
 * BloodParticleData instance. Both the map codec and the network codec are unit codecs: they write
 * nothing and always return that same instance. The options look up their type through
 * ModParticles, so that lookup only works once registration has finished.
 */
package com.fenvara.trydeas_meleez.particle;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class BloodParticleType extends ParticleType<BloodParticleType.BloodParticleData> {

    public BloodParticleType() {
        super(false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public MapCodec<BloodParticleData> codec() {
        // The unchecked warning comes from narrowing the codec's generic type to the nested
        // options class.
        return BloodParticleData.CODEC;
    }

    @SuppressWarnings("unchecked")
    @Override
    public StreamCodec<? super RegistryFriendlyByteBuf, BloodParticleData> streamCodec() {
        return BloodParticleData.STREAM_CODEC;
    }

    public static class BloodParticleData implements ParticleOptions {

        public static final BloodParticleData INSTANCE = new BloodParticleData();

        public static final MapCodec<BloodParticleData> CODEC = MapCodec.unit(INSTANCE);

        public static final StreamCodec<RegistryFriendlyByteBuf, BloodParticleData> STREAM_CODEC = StreamCodec.unit(INSTANCE);
        @Override
        public ParticleType<?> getType() {
            // The deferred holder is resolved on every call, so this fails if it is reached before
            // the particle registry is bound.
            return ModParticles.BLOOD_PARTICLE.get();
        }
    }
}
