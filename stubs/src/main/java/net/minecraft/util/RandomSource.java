// Stand-in for Minecraft's RandomSource: a java.util.Random behind the game's interface.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    float nextFloat();

    double nextDouble();

    int nextInt(int bound);

    /**
     * Wraps java.util.Random here; the game's create() returns its own LegacyRandomSource.
     */
    static RandomSource create() {
        Random random = new Random();
        return new RandomSource() {
            public float nextFloat() {
                return random.nextFloat();
            }

            public double nextDouble() {
                return random.nextDouble();
            }

            public int nextInt(int bound) {
                return random.nextInt(bound);
            }
        };
    }
}
