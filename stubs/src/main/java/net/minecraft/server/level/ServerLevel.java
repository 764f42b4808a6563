// Stand-in for Minecraft's ServerLevel: the server's level; particles it sends reach the client's particle engine.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<SentParticles> sentParticles = new ArrayList<>();
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public Entity getEntity(UUID uuid) {
        return getEntities().stream().filter(e -> e.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    /**
     * Records the call, spawns particles directly on the client, ignores speed and returns count;
     * Minecraft instead returns how many players it sent the packet to.
     */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        sentParticles.add(new SentParticles(type, x, y, z, count));
        Minecraft mc = Minecraft.getInstance();
        if (mc.level != null) {
            for (int i = 0; i < count; i++) mc.particleEngine.createParticle(type, x, y, z, xDist, yDist, zDist);
        }
        return count;
    }

    public record SentParticles(ParticleOptions type, double x, double y, double z, int count) {
    }
}
