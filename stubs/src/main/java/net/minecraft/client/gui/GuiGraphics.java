// Stand-in for Minecraft's GuiGraphics: keeps what was drawn (fills, text, items, tooltips) in screen coordinates; nothing is rasterised.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.joml.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class GuiGraphics {
    public final List<Drawn> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() {
        return pose;
    }

    private void add(String kind, String text, int x, int y, int color, ItemStack stack) {
        Vector3f p = pose.apply(x, y);
        drawn.add(new Drawn(kind, text, Math.round(p.x), Math.round(p.y), color, stack));
    }

    public List<String> texts() {
        return drawn.stream().filter(d -> d.kind.equals("text")).map(Drawn::text).toList();
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        // Keeps the corners as given, so reversed corners give a negative size, where Minecraft's
        // fill swaps them first.
        add("fill", (x2 - x1) + "x" + (y2 - y1), x1, y1, color, null);
    }

    public void hLine(int x1, int x2, int y, int color) {
        fill(Math.min(x1, x2), y, Math.max(x1, x2) + 1, y + 1, color);
    }

    public void vLine(int x, int y1, int y2, int color) {
        fill(x, Math.min(y1, y2) + 1, x + 1, Math.max(y1, y2), color);
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // u, v and all sizes are ignored; only the texture name and translated position are
        // recorded.
        add("blit", texture.toString(), x, y, 0, null);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        add("text", text.getString(), x, y, color, null);
        return x + font.width(text);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        add("item", stack.toString(), x, y, 0, stack);
    }

    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        // Only a count other than 1 is recorded; Minecraft also draws the durability bar and
        // cooldown overlay.
        if (stack.getCount() != 1) add("count", String.valueOf(stack.getCount()), x, y, 0xFFFFFF, stack);
    }

    public void renderTooltip(Font font, List<Component> lines, Optional<?> image, int x, int y) {
        lines.forEach(line -> add("tooltip", line.getString(), x, y, 0, null));
    }

    public void renderTooltip(Font font, ItemStack stack, int x, int y) {
        Minecraft mc = Minecraft.getInstance();
        renderTooltip(font, stack.getTooltipLines(Item.TooltipContext.of(mc.level), mc.player, TooltipFlag.NORMAL), Optional.empty(), x, y);
    }

    public void flush() {
    }

    public record Drawn(String kind, String text, int x, int y, int color, ItemStack stack) {
    }
}
