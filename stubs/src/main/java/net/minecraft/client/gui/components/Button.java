// Stand-in for Minecraft's Button: a clickable widget with a message and a press action.
package net.minecraft.client.gui.components;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class Button {
    public static final CreateNarration DEFAULT_NARRATION = Supplier::get;
    private final int x;
    private final int y;
    protected int width;
    protected int height;
    private final Component message;
    private final OnPress onPress;
    protected boolean isHovered;
    private boolean focused;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration createNarration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Component getMessage() {
        return message;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public boolean isHoveredOrFocused() {
        return isHovered || focused;
    }

    private boolean inside(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        isHovered = inside(mouseX, mouseY);
        renderWidget(graphics, mouseX, mouseY, partialTick);
    }

    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Draws a plain grey rectangle where Minecraft blits the button sprite.
        graphics.fill(x, y, x + width, y + height, 0xFF808080);
        graphics.drawCenteredString(Minecraft.getInstance().font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Checks only the mouse button and bounds; Minecraft's also needs the widget active and
        // visible and plays the click sound.
        if (button != 0 || !inside(mouseX, mouseY)) return false;
        onPress.onPress(this);
        return true;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public interface CreateNarration {
        MutableComponent createNarrationMessage(Supplier<MutableComponent> defaultNarration);
    }
}
