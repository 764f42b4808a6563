// Stand-in for Mojang's RenderSystem: keeps the scissor box and depth flag; nothing is rasterised.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static int[] scissor;
    public static boolean depthTest;

    private RenderSystem() {
    }

    public static void enableScissor(int x, int y, int width, int height) {
        scissor = new int[] {x, y, width, height};
    }

    public static void disableScissor() {
        scissor = null;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }
}
