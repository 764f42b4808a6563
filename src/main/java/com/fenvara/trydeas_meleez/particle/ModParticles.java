/*
 * Creates a deferred particle-type register under the mod namespace and adds the blood entry to
 * it. register must be given the mod event bus during setup so that BLOOD_PARTICLE is bound before
 * anything calls get on it.
 */
package com.fenvara.trydeas_meleez.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModParticles {

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(Registries.PARTICLE_TYPE, "trydeas_meleez");

    public static final DeferredHolder<ParticleType<?>, BloodParticleType> BLOOD_PARTICLE =
            PARTICLE_TYPES.register("blood", BloodParticleType::new);

    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
