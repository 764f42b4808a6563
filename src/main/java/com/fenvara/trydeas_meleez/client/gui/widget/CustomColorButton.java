/*
 * Button drawn as flat colour rectangles instead of the vanilla sprite. It draws a one-pixel
 * border, then a body whose colour switches while hovered or focused, then centred white text. All
 * three colours are ARGB ints fixed at construction.
 */
package com.fenvara.trydeas_meleez.client.gui.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class CustomColorButton extends Button {
    private final int baseColor;
    private final int hoverColor;
    private final int outerBorderColor;

    public CustomColorButton(int x, int y, int width, int height, Component message, OnPress onPress,
                             int baseColor, int hoverColor, int outerBorderColor) {
        super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
        this.baseColor = baseColor;
        this.hoverColor = hoverColor;
        this.outerBorderColor = outerBorderColor;
    }

    @Override
    public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The border is a fill one pixel larger on every side, and the body then covers its
        // middle, leaving a 1px frame. For example, a 20x10 button at (5,5) has its border filled
        // from 4 to 26 across and 4 to 16 down.
        guiGraphics.fill(getX() - 1, getY() - 1, getX() + this.width + 1, getY() + this.height + 1, this.outerBorderColor);
        int currentColor = this.isHoveredOrFocused() ? this.hoverColor : this.baseColor;
        guiGraphics.fill(getX(), getY(), getX() + this.width, getY() + this.height, currentColor);

        guiGraphics.drawCenteredString(Minecraft.getInstance().font, getMessage(),
                getX() + this.width / 2, getY() + (this.height - 8) / 2, 0xFFFFFF);
    }
}
