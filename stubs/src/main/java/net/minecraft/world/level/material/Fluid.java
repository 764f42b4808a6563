// Stand-in for Minecraft's Fluid: a fluid and how often it ticks.
package net.minecraft.world.level.material;

import net.minecraft.world.level.Level;

public class Fluid {
    private final String name;
    private final int tickDelay;

    Fluid(String name, int tickDelay) {
        this.name = name;
        this.tickDelay = tickDelay;
    }

    public int getTickDelay(Level level) {
        return tickDelay;
    }

    @Override
    public String toString() {
        return name;
    }
}
