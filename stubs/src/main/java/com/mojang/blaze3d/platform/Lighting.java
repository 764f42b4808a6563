// Stand-in for Mojang's Lighting: item lighting setup, a no-op without a renderer.
package com.mojang.blaze3d.platform;

public final class Lighting {
    private Lighting() {
    }

    public static void setupForFlatItems() {
    }

    public static void setupFor3DItems() {
    }
}
