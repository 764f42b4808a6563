// Stand-in for Mojang's Window: a fixed-size game window.
package com.mojang.blaze3d.platform;

public class Window {
    public double getGuiScale() {
        return 2.0;
    }

    public int getWidth() {
        return 854;
    }

    public int getHeight() {
        return 480;
    }

    public int getGuiScaledWidth() {
        return 427;
    }

    public int getGuiScaledHeight() {
        return 240;
    }
}
