// Stand-in for Minecraft's ParticleOptions: what is sent to spawn one kind of particle.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
