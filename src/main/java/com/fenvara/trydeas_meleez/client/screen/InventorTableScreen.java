/*
 * Client screen for a weapon-crafting table. It shows a scrollable 4-wide grid of weapons on the
 * left, a spinning 3D preview of the selected weapon, its attack stats, and a grid of required
 * ingredients that are marked red when the player lacks them. Selection state (selectedIndex,
 * selectedStack) drives everything else: picking a weapon copies its stack, resets the ingredient
 * scroll and rebuilds three index-aligned recipe lists through loadRecipeFor, which containerTick
 * also reruns whenever the player's inventory changes. Each frame, render first works out the
 * hovered ingredient, then the base render calls renderBg (background, list, preview, ingredients,
 * stats) and renderLabels, and tooltips are drawn last on top. Mouse handlers share pixel scroll
 * offsets and drag flags with the renderers and recompute the same scrollbar geometry, so layout
 * constants must change in both places together; the craft button only sends the selected item's
 * registry id to the server.
 */
package com.fenvara.trydeas_meleez.client.screen;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.fenvara.trydeas_meleez.client.gui.widget.CustomColorButton;
import com.fenvara.trydeas_meleez.client.renderer.InventorTableDisplay;
import com.fenvara.trydeas_meleez.container.InventorTableContainer;
import com.fenvara.trydeas_meleez.network.PacketCraftItemC2S;
import com.fenvara.trydeas_meleez.recipe.GuiRecipeLoader;
import com.fenvara.trydeas_meleez.util.WeaponList;
import com.fenvara.trydeas_meleez.util.WeaponRarityHelper;
import com.fenvara.trydeas_meleez.util.WeaponStats;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The client-side GUI screen for the Inventor's Table menu.
 * This class handles all rendering and user interaction within the inventor's table GUI.
 *
 */
public class InventorTableScreen extends AbstractContainerScreen<InventorTableContainer> {
    /**
     * Value of the inventory's change counter seen at the last recipe refresh; -1 never matches a
     * real count, so the first containerTick always reloads the ingredient status.
     */
    private int lastInventoryUpdateCount = -1;

    /**
     * Parallel lists filled together by loadRecipeFor: entry i holds the alternative stacks for
     * ingredient i, ingredientStatusList entry i says whether the player has enough, and
     * ingredientTagNames entry i holds its tag name, so one index is valid in all three.
     */
    private final List<ItemStack[]> recipeDisplayList = new ArrayList<>();
    private final List<Boolean> ingredientStatusList = new ArrayList<>();
    /**
     * Ingredient under the cursor this frame and its index into the recipe lists; render resets
     * both before hit-testing, with -1 meaning none.
     */
    private ItemStack hoveredIngredientStack = ItemStack.EMPTY;
    private int hoveredIngredientIndex = -1;
    private final List<String> ingredientTagNames = new ArrayList<>();
    /**
     * The ingredient grid shows 2 rows of 4 slots of 18 px, so 8 ingredients fit without scrolling
     * and the visible height is 36 px.
     */
    private static final int INGREDIENT_ROWS = 2;
    private static final int INGREDIENT_COLUMNS = 4;
    private static final int INGREDIENT_SLOT_SIZE = 18;
    private static final int INGREDIENT_GRID_X = 162;
    private static final int INGREDIENT_GRID_Y = 101;
    private static final int INGREDIENT_GRID_W = 72;
    private static final int INGREDIENT_GRID_H = INGREDIENT_ROWS * INGREDIENT_SLOT_SIZE;
    private static final int INGREDIENT_SCROLLBAR_WIDTH = 5;
    /**
     * Vertical scroll of the ingredient grid in pixels, plus the offset and mouse Y captured when
     * a thumb drag begins; drags are measured from that starting point, not from the previous
     * event.
     */
    private float ingredientScrollOffset = 0.0f;
    private boolean draggingIngredientScrollbar = false;
    private float ingredientScrollbarDragStartOffset = 0.0f;
    private double ingredientScrollbarDragStartY = 0.0;
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "textures/gui/inventor_table_gui.png");
    /**
     * Texture size in pixels, also used as the GUI's imageWidth and imageHeight.
     */
    private static final int TEX_W = 255;
    private static final int TEX_H = 166;
    /**
     * Weapon list area relative to the GUI origin: 72 px wide fits exactly 4 cells of 18 px, and
     * 133 px shows seven full rows plus part of an eighth.
     */
    private static final int LIST_X = 12;
    private static final int LIST_Y = 18;
    private static final int LIST_W = 72;
    private static final int LIST_H = 133;
    private static final int ITEM_SIZE = 18;
    private static final int ITEMS_PER_ROW = 4;
    private static final int ROW_H = ITEM_SIZE;
    private static final int BORDER_COLOR = 0xFF333333;
    private static final int BORDER_COLOR_SLOT = 0xFF444444;
    private static final int BORDER_COLOR_OUT = 0xFFA6A6A6;
    /**
     * Centre of the 3D preview relative to the GUI origin; the 130x70 viewer rectangle is centred
     * on it and doubles as the drag hit area.
     */
    private static final int ITEM_POS_X = 170;
    private static final int ITEM_POS_Y = 52;
    private static final float ITEM_SCALE = 40f;
    private static final int VIEWER_AREA_W = 130;
    private static final int VIEWER_AREA_H = 70;
    private static final int SCROLLBAR_WIDTH = 6;
    private static final int SCROLLBAR_X_OFFSET = 0;
    private static final int SCROLLBAR_COLOR_TRACK = 0xFF333333;
    private static final int SCROLLBAR_COLOR_THUMB = 0xFF888888;
    private static final int SCROLLBAR_COLOR_THUMB_HOVER = 0xFFBBBBBB;
    /**
     * Weapon under the cursor in the list, reset and set during renderScrollableList and read
     * afterwards in render for the tooltip.
     */
    private ItemStack hoveredStack = ItemStack.EMPTY;
    /**
     * Set while a left press that started inside the preview is held; lastMouseX is the X of the
     * previous drag event.
     */
    private boolean dragging = false;
    private double lastMouseX;
    private float rotX = 0f;
    /**
     * Weapon list thumb drag state: the scroll offset and mouse Y at the moment the drag began.
     */
    private boolean draggingScrollbar = false;
    private float scrollbarDragStartOffset;
    private double scrollbarDragStartY;
    /**
     * Weapons in display order; selectedIndex indexes this list with -1 meaning nothing selected,
     * and selectedStack is a copy of that entry.
     */
    private List<ItemStack> weaponList = new ArrayList<>();
    private int selectedIndex = -1;
    private ItemStack selectedStack = ItemStack.EMPTY;
    /**
     * Weapon list vertical scroll in pixels, kept between 0 and content height minus LIST_H by the
     * input handlers.
     */
    private float scrollOffset = 0f;

    /**
     * Constructs a new InventorTableScreen.
     * @param menu The server-side container menu associated with this screen.
     * @param inv The player's inventory.
     * @param title The title of the screen.
     */
    public InventorTableScreen(InventorTableContainer menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.imageWidth = TEX_W;
        this.imageHeight = TEX_H;
    }

    /**
     * Calculates the remaining durability of an item.
     * @param stack The ItemStack to check.
     * @return The item's remaining durability.
     */
    private int getDurability(ItemStack stack) {
        // Example: a stack with max damage 250 and damage value 40 yields 210.
        return stack.getMaxDamage() - stack.getDamageValue();
    }

    /**
     * Calculates the total attack damage of a weapon from its attribute modifiers.
     * @param stack The ItemStack to check.
     * @return The total attack damage.
     */
    private double getWeaponDamage(ItemStack stack) {
        if (stack.isEmpty()) return 0.0;

        // Sums the amounts of every ATTACK_DAMAGE modifier on the stack without looking at the
        // modifier's operation or slot; with no such modifier the result is 0.
        double total = 0.0;
        ItemAttributeModifiers attributeModifiers = stack.getAttributeModifiers();
        for (ItemAttributeModifiers.Entry entry : attributeModifiers.modifiers()) {
            if (entry.attribute().equals(Attributes.ATTACK_DAMAGE)) {
                total += entry.modifier().amount();
            }
        }
        return total;
    }

    /**
     * Calculates the total attack speed of a weapon from its attribute modifiers.
     * @param stack The ItemStack to check.
     * @return The total attack speed.
     */
    private double getWeaponSpeed(ItemStack stack) {
        if (stack.isEmpty()) return 0.0;

        // Same summation as getWeaponDamage but over ATTACK_SPEED modifiers; renderBg adds a fixed
        // offset to the result before displaying it.
        double total = 0.0;
        ItemAttributeModifiers attributeModifiers = stack.getAttributeModifiers();
        for (ItemAttributeModifiers.Entry entry : attributeModifiers.modifiers()) {
            if (entry.attribute().equals(Attributes.ATTACK_SPEED)) {
                total += entry.modifier().amount();
            }
        }
        return total;
    }

    /**
     * Loads the crafting recipe for a given weapon and checks which ingredients the player has.
     * @param weapon The ItemStack for which to load the recipe.
     */
    private void loadRecipeFor(ItemStack weapon) {
        // The three lists are cleared before any early return, so an empty selection or a missing
        // player leaves the ingredient grid empty instead of showing the previous recipe.
        recipeDisplayList.clear();
        ingredientStatusList.clear();
        ingredientTagNames.clear();

        if (weapon == null || weapon.isEmpty()) return;

        List<GuiRecipeLoader.RecipeIngredient> ingredients = GuiRecipeLoader.getRecipeFor(weapon);

        Player player = Minecraft.getInstance().player;
        if (player == null) return;
        Inventory playerInventory = player.getInventory();


        // Ingredients whose getItems() is empty are skipped in all three lists at once, which
        // keeps the lists the same length but means their indexes can differ from the loader's
        // list.
        for (GuiRecipeLoader.RecipeIngredient ing : ingredients) {
            Ingredient ingredient = ing.ingredient();
            ItemStack[] itemsFromIngredient = ingredient.getItems();

            if (itemsFromIngredient.length > 0) {
                ingredientTagNames.add(ing.tagName());

                // Each alternative is rebuilt as a new stack carrying the required count, so the
                // grid's item decorations show how many are needed, e.g. "3" for three ingots.
                ItemStack[] displayStacks = new ItemStack[itemsFromIngredient.length];
                for (int i = 0; i < itemsFromIngredient.length; i++) {
                    displayStacks[i] = new ItemStack(itemsFromIngredient[i].getItem(), ing.count());
                }
                recipeDisplayList.add(displayStacks);

                int countNeeded = ing.count();
                int countFound = 0;
                // Counts matching items across the inventory's main item list only; several
                // partial stacks add up, e.g. 2 + 2 satisfies a need of 3.
                for (ItemStack stackInInventory : playerInventory.items) {
                    if (ingredient.test(stackInInventory)) {
                        countFound += stackInInventory.getCount();
                    }
                }
                // Creative players are always marked as having the ingredient, whatever they
                // carry.
                ingredientStatusList.add(player.isCreative() || countFound >= countNeeded);
            }
        }
    }

    /**
     * Helper method to draw a scaled text string.
     * @param g The GuiGraphics instance for rendering.
     * @param text The component to draw.
     * @param x The x-coordinate for the text's top-left corner.
     * @param y The y-coordinate for the text's top-left corner.
     * @param color The text color.
     * @param scale The scaling factor to apply.
     */
    private void drawScaledString(GuiGraphics g, Component text, int x, int y, int color, float scale) {
        // Moves to (x, y) and scales about that point, so the text's top-left stays at (x, y)
        // while its size changes; the pop restores the matrix for later draws.
        PoseStack ps = g.pose();
        ps.pushPose();
        ps.translate(x, y, 0);
        ps.scale(scale, scale, 1.0f);

        g.drawString(this.font, text, 0, 0, color, false);

        ps.popPose();
    }

    /**
     * Initializes the screen, populating the weapon list and creating the craft button.
     */
    @Override
    protected void init() {
        super.init();

        this.titleLabelX = 10;
        this.titleLabelY = 6;

        // Holds the shared WeaponList.WEAPONS_TO_DISPLAY list itself, not a copy. Each init call
        // resets the selection to the first weapon and loads its recipe; with an empty list the
        // selection fields keep their previous values.
        weaponList = WeaponList.WEAPONS_TO_DISPLAY;
        if (!weaponList.isEmpty()) {
            selectedIndex = 0;
            selectedStack = weaponList.get(0).copy();
            loadRecipeFor(selectedStack);
        }

        // Button at (166, 139) from the GUI origin, 65x14, just below the ingredient grid, which
        // ends at y 137.
        int buttonX = this.leftPos + 166;
        int buttonY = this.topPos + 139;

        int baseColor = 0xFF404040;
        int hoverColor = 0xFF555555;

        this.addRenderableWidget(new CustomColorButton(
                buttonX, buttonY, 65, 14,
                Component.translatable("gui.trydeas_meleez.inventor_table.craft_button"),
                this::onCraftButtonPressed,
                baseColor,
                hoverColor,
                BORDER_COLOR_OUT
        ));
    }

    /**
     * Handles the logic for when the main craft button is clicked.
     * @param button The button instance that was pressed.
     */
    private void onCraftButtonPressed(Button button) {
        // Only the selected item's registry id goes to the server; no ingredient information is
        // sent from this screen. Focus is cleared from the button after every press, whether or
        // not anything was sent.
        if (selectedIndex != -1) {
            Item selectedItem = weaponList.get(selectedIndex).getItem();
            ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(selectedItem);
            if (itemId != null) {
                PacketDistributor.sendToServer(new PacketCraftItemC2S(itemId));
            }
        }
        this.setFocused(null);
    }

    /**
     * Renders the background of the GUI, including textures and all dynamic elements.
     * @param g The GuiGraphics instance for rendering.
     * @param partialTicks The fraction of a tick that has passed.
     * @param mouseX The current x-coordinate of the mouse cursor.
     * @param mouseY The current y-coordinate of the mouse cursor.
     */
    @Override
    protected void renderBg(GuiGraphics g, float partialTicks, int mouseX, int mouseY) {
        // The background texture is drawn first so the list, preview and ingredient grid paint
        // over it; the stats block is drawn last and skipped when nothing is selected.
        g.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight, TEX_W, TEX_H);

        renderScrollableList(g, mouseX, mouseY);
        renderSelectedItem3D(g);
        renderIngredientGrid(g, mouseX, mouseY);

        if (selectedStack == null || selectedStack.isEmpty()) return;

        int x = leftPos + 20;
        int y = topPos + 101;

        // "#.#" prints at most one decimal, so 7.0 shows as "7" and 1.6 as "1.6". The constant
        // offsets turn modifier sums into displayed values, e.g. a speed modifier total of -2.4
        // displays as 1.6.
        DecimalFormat df = new DecimalFormat("#.#");
        double damage = getWeaponDamage(selectedStack) + 1.0;
        double speed = getWeaponSpeed(selectedStack) + 4.0;

        // Text scales: s for the stat lines, m for the two section headers.
        float s = 0.5f;
        float m = 0.65f;

        drawScaledString(g, Component.translatable("gui.trydeas_meleez.inventor_table.stats"), x + 84, y - 8, 0xFF333333, m);
        drawScaledString(g, Component.translatable("gui.trydeas_meleez.inventor_table.ingredients"), x + 141, y - 8, 0xFF333333, m);

        drawScaledString(g, Component.translatable("gui.trydeas_meleez.inventor_table.damage", df.format(damage)), x + 87, y + 7, 0xBBBBBB, s);
        drawScaledString(g, Component.translatable("gui.trydeas_meleez.inventor_table.durability", getDurability(selectedStack)), x + 87, y + 14, 0xBBBBBB, s);
        drawScaledString(g, Component.translatable("gui.trydeas_meleez.inventor_table.speed", df.format(speed)), x + 87, y + 21, 0xBBBBBB, s);

        // The reach line is drawn only when the class named here can be loaded and WeaponStats
        // reports a positive reach; when loading fails the exception is swallowed and the line is
        // simply left out.
        try {
            Class.forName("net.bettercombat.api.WeaponAttributesHelper");
            double reach = WeaponStats.getReach(selectedStack);

            if (reach > 0.0) {
                drawScaledString(g, Component.translatable("gui.trydeas_meleez.inventor_table.reach", df.format(reach)), x + 87, y + 28, 0xBBBBBB, s);
            }
        } catch (ClassNotFoundException ignored) {}
    }

    /**
     * Renders the scrollable list of weapons on the left side of the GUI.
     * @param g The GuiGraphics instance for rendering.
     * @param mouseX The current x-coordinate of the mouse cursor.
     * @param mouseY The current y-coordinate of the mouse cursor.
     */
    private void renderScrollableList(GuiGraphics g, int mouseX, int mouseY) {
        int x = leftPos + LIST_X;
        int y = topPos + LIST_Y;
        // Cleared every frame so the tooltip in render reflects only what is hovered in this pass.
        hoveredStack = ItemStack.EMPTY;

        g.fill(x, y, x + LIST_W, y + LIST_H, 0xFF2E2E2E);
        // Outer light border, then inner dark border, around both the list and its scrollbar; they
        // are drawn before the scissor is enabled, so they are never clipped.
        g.fill(x - 2, y - 2, x + LIST_W + SCROLLBAR_WIDTH + 1, y - 1, BORDER_COLOR_OUT);
        g.fill(x - 2, y - 1, x - 1, y + LIST_H + 2, BORDER_COLOR_OUT);
        g.fill(x + LIST_W + 1, y - 1, x + LIST_W + SCROLLBAR_WIDTH + 1, y + LIST_H + 2, BORDER_COLOR_OUT);
        g.fill(x - 2, y + LIST_H + 1, x + LIST_W + SCROLLBAR_WIDTH - 1, y + LIST_H + 2, BORDER_COLOR_OUT);
        g.fill(x - 1, y - 1, x + LIST_W + SCROLLBAR_WIDTH, y, BORDER_COLOR);
        g.fill(x - 1, y, x, y + LIST_H, BORDER_COLOR);
        g.fill(x - 1, y + LIST_H, x + LIST_W + SCROLLBAR_WIDTH, y + LIST_H + 1, BORDER_COLOR);

        enableScissor(x, y, LIST_W, LIST_H);

        // Example: scrollOffset 25 gives first visible row 1, so the loop starts at item 4 and
        // every row is drawn 25 % 18 = 7 px higher, leaving the top row partly cut off by the
        // scissor.
        int firstRowVisible = (int) (scrollOffset / ROW_H);
        int itemsToSkip = firstRowVisible * ITEMS_PER_ROW;

        for (int i = itemsToSkip; i < weaponList.size(); i++) {

            int localIndexInView = i - itemsToSkip;

            int col = localIndexInView % ITEMS_PER_ROW;
            int row = localIndexInView / ITEMS_PER_ROW;

            int itemRenderX = x + (col * ROW_H);

            int itemRenderY = y + (row * ROW_H) - (int) (scrollOffset % ROW_H);

            // Early exit for drawing: stop if item is completely off the bottom
            if (itemRenderY >= y + LIST_H) break;

            // The selected tile gets a solid fill, a hovered tile a faint light overlay and other
            // tiles a faint dark one; a 1 px right and bottom edge separates neighbouring tiles.
            boolean isSelected = (i == selectedIndex);
            boolean isHover = isPointInRect(mouseX, mouseY, itemRenderX, itemRenderY, ROW_H, ROW_H);

            if (isHover) hoveredStack = weaponList.get(i);
            int bg = isSelected ? 0xFF74827E : (isHover ? 0x22FFFFFF : 0x11000000);
            g.fill(itemRenderX, itemRenderY, itemRenderX + ROW_H, itemRenderY + ROW_H, bg);
            g.fill(itemRenderX + ROW_H - 1, itemRenderY, itemRenderX + ROW_H, itemRenderY + ROW_H, BORDER_COLOR_SLOT);
            g.fill(itemRenderX, itemRenderY + ROW_H - 1, itemRenderX + ROW_H, itemRenderY + ROW_H, BORDER_COLOR_SLOT);

            ItemStack stack = weaponList.get(i);
            g.renderItem(stack, itemRenderX + 1, itemRenderY + 1);
            // Count decorations are drawn only for stacks of more than one item.
            if (stack.getCount() > 1) {
                g.renderItemDecorations(this.font, stack, itemRenderX + 1, itemRenderY + 1);
            }
        }

        // GuiGraphics batches fills and items, so flush draws them while the scissor is still
        // active; disabling first would let queued geometry render outside the list area.
        g.flush();
        disableScissor();

        int scrollbarX = x + LIST_W + SCROLLBAR_X_OFFSET;
        int scrollbarY = y;
        int scrollbarHeight = LIST_H;

        g.fill(scrollbarX, scrollbarY, scrollbarX + SCROLLBAR_WIDTH, scrollbarY + scrollbarHeight, SCROLLBAR_COLOR_TRACK);

        // Content height counts partial rows: 40 weapons give 10 rows, 180 px.
        int totalContentHeight = (int) Math.ceil((double) weaponList.size() / ITEMS_PER_ROW) * ROW_H;

        // The thumb appears only when the content is taller than the area. With 180 px: ratio
        // 133/180 gives a 98 px thumb (never under 10), and scrollRatio runs 0..1 over a maxScroll
        // of 47, placing the thumb top between 0 and 35 px down the track.
        if (totalContentHeight > LIST_H) {
            float thumbHeightRatio = (float) LIST_H / totalContentHeight;
            int thumbHeight = Math.max(10, (int) (scrollbarHeight * thumbHeightRatio));

            float scrollRatio = scrollOffset / (totalContentHeight - LIST_H);
            int thumbY = scrollbarY + (int)((scrollbarHeight - thumbHeight) * scrollRatio);

            boolean isHoveringScrollbar = isPointInRect(mouseX, mouseY, scrollbarX, thumbY, SCROLLBAR_WIDTH, thumbHeight);
            int thumbColor = isHoveringScrollbar ? SCROLLBAR_COLOR_THUMB_HOVER : SCROLLBAR_COLOR_THUMB;

            g.fill(scrollbarX + 1, thumbY, scrollbarX + SCROLLBAR_WIDTH - 1, thumbY + thumbHeight, thumbColor);
        }
    }

    /**
     * Enables scissor testing to clip rendering to a specific rectangular area.
     * @param x The x-coordinate of the scissor rectangle's top-left corner.
     * @param y The y-coordinate of the scissor rectangle's top-left corner.
     * @param w The width of the scissor rectangle.
     * @param h The height of the scissor rectangle.
     */
    private void enableScissor(int x, int y, int w, int h) {
        // Scissor works in framebuffer pixels with the origin at the bottom-left, so GUI
        // coordinates are multiplied by the GUI scale and y is flipped using the box's bottom
        // edge. Example: scale 2, window height 1080, y 100, h 133 gives a box starting 1080 -
        // 233*2 = 614 px from the bottom and 266 px tall.
        Minecraft mc = Minecraft.getInstance();
        Window window = mc.getWindow();
        double scale = window.getGuiScale();
        RenderSystem.enableScissor((int) (x * scale), (int) (window.getHeight() - (y + h) * scale), (int) (w * scale), (int) (h * scale));
    }

    /**
     * Disables scissor testing, restoring the rendering area to the full screen.
     */
    private void disableScissor() {
        RenderSystem.disableScissor();
    }

    /**
     * Helper to check if a point is within a rectangle.
     */
    private boolean isPointInRect(double mx, double my, int rx, int ry, int rw, int rh) {
        // Half-open bounds: the right and bottom edges are outside, so two adjacent 18 px cells
        // never both match one point.
        return mx >= rx && mx < rx + rw && my >= ry && my < ry + rh;
    }

    /**
     * Renders the 3D model of the currently selected weapon in the viewport.
     * @param g The GuiGraphics instance for rendering.
     */
    private void renderSelectedItem3D(GuiGraphics g) {
        if (selectedStack.isEmpty()) return;

        // The viewer rectangle is centred on ITEM_POS: 170 - 65 = 105 and 52 - 35 = 17 from the
        // GUI origin.
        int viewerX = this.leftPos + ITEM_POS_X - (VIEWER_AREA_W / 2);
        int viewerY = this.topPos + ITEM_POS_Y - (VIEWER_AREA_H / 2);

        g.fill(viewerX - 1, viewerY - 1, viewerX + VIEWER_AREA_W + 1, viewerY + VIEWER_AREA_H + 1, BORDER_COLOR_OUT);
        g.fill(viewerX, viewerY, viewerX + VIEWER_AREA_W, viewerY + VIEWER_AREA_H, 0xFF222222);

        // Eight stacked, shrinking fills brighten the centre. The base alpha is 0x10 = 16, so step
        // i uses alpha 16*(8-i)/8 (16, 14, ... 2) and an inset of i*5.25 px truncated (0, 5, 10,
        // 15, ...).
        int brightnessBaseColor = 0x10DDDDDD;
        int steps = 8;
        for (int i = 0; i < steps; i++) {
            int inset = (int) (i * (Math.min(VIEWER_AREA_W, VIEWER_AREA_H) * 0.075f));
            int alpha = ((brightnessBaseColor >>> 24) * (steps - i)) / steps;
            int colorWithAlpha = (alpha << 24) | (brightnessBaseColor & 0x00FFFFFF);
            g.fill(viewerX + inset, viewerY + inset, viewerX + VIEWER_AREA_W - inset, viewerY + VIEWER_AREA_H - inset, colorWithAlpha);
        }

        PoseStack pose = g.pose();
        pose.pushPose();
        // A Z of 150 lifts the model in front of the flat GUI fills; the negative Y scale flips
        // model space, whose Y points up, to match screen Y, which points down.
        pose.translate(leftPos + ITEM_POS_X, topPos + ITEM_POS_Y, 150f);
        pose.scale(ITEM_SCALE, -ITEM_SCALE, ITEM_SCALE);

        // The spin comes from wall-clock time: milliseconds divided by 20 advance 50 degrees per
        // second, one full turn every 7.2 s, plus the degrees dragged (rotX), with a fixed -30
        // degree tilt around X.
        long time = System.currentTimeMillis() / 20L;
        pose.mulPose(Axis.YP.rotationDegrees((float)(time % 360) + rotX));
        pose.mulPose(Axis.XP.rotationDegrees(-30f));

        // The normal matrix is rebuilt from identity with only the same two rotations, leaving out
        // the translation and the scale, including its Y flip.
        pose.last().normal().identity();
        pose.last().normal().rotateY((float) Math.toRadians(time % 360 + rotX)).rotateX((float) Math.toRadians(-30.0));

        RenderSystem.enableDepthTest();
        Lighting.setupForFlatItems();
        // The model from InventorTableDisplay is passed directly to the item renderer as the model
        // to draw for this stack.
        BakedModel previewModel = InventorTableDisplay.getPreviewModel(selectedStack);
        MultiBufferSource.BufferSource renderBuffer = Minecraft.getInstance().renderBuffers().bufferSource();

        Minecraft.getInstance().getItemRenderer().render(
                selectedStack,
                ItemDisplayContext.FIXED,
                false,
                pose,
                renderBuffer,
                LightTexture.FULL_BRIGHT,
                OverlayTexture.NO_OVERLAY,
                previewModel
        );

        // endBatch draws the buffered model immediately, while the pose pushed above is still in
        // effect.
        renderBuffer.endBatch();
        // Back to the GUI's usual item lighting for the icons drawn after the preview.
        Lighting.setupFor3DItems();
        pose.popPose();
    }

    /**
     * Renders the grid of recipe ingredients, including the scrollbar.
     * @param g The GuiGraphics instance for rendering.
     * @param mouseX The current x-coordinate of the mouse cursor.
     * @param mouseY The current y-coordinate of the mouse cursor.
     */
    private void renderIngredientGrid(GuiGraphics g, int mouseX, int mouseY) {
        // Nothing is drawn while no recipe is loaded.
        if (recipeDisplayList.isEmpty()) return;

        int startX = this.leftPos + INGREDIENT_GRID_X;
        int startY = this.topPos + INGREDIENT_GRID_Y;
        // Example: 10 ingredients need 3 rows, 54 px; more than 8 ingredients switch drawing to
        // the scrolling path below.
        int totalRows = (int) Math.ceil((double) recipeDisplayList.size() / INGREDIENT_COLUMNS);
        int totalContentHeight = totalRows * INGREDIENT_SLOT_SIZE;
        boolean needsScrollbar = recipeDisplayList.size() > (INGREDIENT_ROWS * INGREDIENT_COLUMNS);

        if (!needsScrollbar) {
            // Without scrolling, the offset is forced to 0 so render's hover calculation, which
            // adds the offset, keeps matching the fixed grid.
            this.ingredientScrollOffset = 0;

            for (int row = 0; row < INGREDIENT_ROWS; row++) {
                for (int col = 0; col < INGREDIENT_COLUMNS; col++) {
                    int index = row * INGREDIENT_COLUMNS + col;
                    // Return rather than break: once the index passes the last ingredient, no
                    // later slot in either row can be filled.
                    if (index >= recipeDisplayList.size()) return;
                    int x = startX + col * INGREDIENT_SLOT_SIZE;
                    int y = startY + row * INGREDIENT_SLOT_SIZE;

                    ItemStack[] displayStacks = recipeDisplayList.get(index);
                    if (displayStacks.length == 0) continue;
                    // Ingredients with several alternatives cycle through them once per second;
                    // render uses the same formula, so the tooltip names the icon currently shown.
                    int displayIndex = (int) (System.currentTimeMillis() / 1000L % displayStacks.length);
                    ItemStack stackToRender = displayStacks[displayIndex];

                    boolean playerHasIngredient = ingredientStatusList.get(index);
                    // Missing ingredients get a translucent red fill behind the slot frame and the
                    // item.
                    if (!playerHasIngredient) {
                        g.fill(x + 1, y + 1, x + INGREDIENT_SLOT_SIZE, y + INGREDIENT_SLOT_SIZE, 0x55FF0000);
                    }
                    g.hLine(x, x + INGREDIENT_SLOT_SIZE, y, BORDER_COLOR_SLOT);
                    g.hLine(x, x + INGREDIENT_SLOT_SIZE, y + INGREDIENT_SLOT_SIZE, BORDER_COLOR_SLOT);
                    g.vLine(x, y, y + INGREDIENT_SLOT_SIZE, BORDER_COLOR_SLOT);
                    g.vLine(x + INGREDIENT_SLOT_SIZE, y, y + INGREDIENT_SLOT_SIZE, BORDER_COLOR_SLOT);

                    g.renderItem(stackToRender, x + 1, y + 1);
                    g.renderItemDecorations(this.font, stackToRender, x + 1, y + 1);
                }
            }
            return;
        }

        // Clamped every frame because a new recipe or a shorter list can leave an old offset past
        // the end; with 54 px of content the range is 0..18.
        int maxScroll = Math.max(0, totalContentHeight - INGREDIENT_GRID_H);
        this.ingredientScrollOffset = Math.max(0, Math.min(maxScroll, this.ingredientScrollOffset));
        // One extra pixel in each direction keeps the right and bottom slot borders, drawn at
        // offset 18, inside the clip.
        enableScissor(startX, startY, INGREDIENT_GRID_W + 1, INGREDIENT_GRID_H + 1);

        int firstRowVisible = (int) (ingredientScrollOffset / INGREDIENT_SLOT_SIZE);
        int itemsToSkip = firstRowVisible * INGREDIENT_COLUMNS;

        for (int i = itemsToSkip; i < recipeDisplayList.size(); i++) {
            int localIndex = i - itemsToSkip;
            int col = localIndex % INGREDIENT_COLUMNS;
            int row = localIndex / INGREDIENT_COLUMNS;

            int x = startX + col * INGREDIENT_SLOT_SIZE;
            int y = startY + row * INGREDIENT_SLOT_SIZE - (int) (ingredientScrollOffset % INGREDIENT_SLOT_SIZE);

            // Stops at the first slot that starts below the visible 36 px; a partly visible row is
            // clipped by the scissor.
            if (y >= startY + INGREDIENT_GRID_H) break;

            ItemStack[] displayStacks = recipeDisplayList.get(i);
            if (displayStacks.length == 0) continue;

            int displayIndex = (int) (System.currentTimeMillis() / 1000L % displayStacks.length);
            ItemStack stackToRender = displayStacks[displayIndex];

            boolean playerHasIngredient = ingredientStatusList.get(i);
            if (!playerHasIngredient) {
                g.fill(x + 1, y + 1, x + INGREDIENT_SLOT_SIZE, y + INGREDIENT_SLOT_SIZE, 0x55FF0000);
            }
            g.hLine(x, x + INGREDIENT_SLOT_SIZE, y, BORDER_COLOR_SLOT);
            g.hLine(x, x + INGREDIENT_SLOT_SIZE, y + INGREDIENT_SLOT_SIZE, BORDER_COLOR_SLOT);
            g.vLine(x, y, y + INGREDIENT_SLOT_SIZE, BORDER_COLOR_SLOT);
            g.vLine(x + INGREDIENT_SLOT_SIZE, y, y + INGREDIENT_SLOT_SIZE, BORDER_COLOR_SLOT);

            g.renderItem(stackToRender, x + 1, y + 1);
            g.renderItemDecorations(this.font, stackToRender, x + 1, y + 1);
        }

        // Flush before disabling the scissor so queued slots are clipped to the grid.
        g.flush();
        disableScissor();

        if (!needsScrollbar || totalContentHeight <= INGREDIENT_GRID_H) return;

        // The track sits 2 px right of the grid and is 5 px wide and 37 px tall. With 54 px of
        // content the thumb is max(8, (int)(37*36/54)) = 24 px and travels 13 px as the offset
        // goes from 0 to 18.
        int scrollbarX = startX + INGREDIENT_GRID_W + 2;
        int scrollbarY = startY;
        int scrollbarHeight = INGREDIENT_GRID_H + 1;

        g.fill(scrollbarX - 1, scrollbarY - 1, scrollbarX + INGREDIENT_SCROLLBAR_WIDTH + 1, scrollbarY + scrollbarHeight + 1, BORDER_COLOR_OUT);
        g.fill(scrollbarX, scrollbarY, scrollbarX + INGREDIENT_SCROLLBAR_WIDTH, scrollbarY + scrollbarHeight, SCROLLBAR_COLOR_TRACK);

        float thumbHeightRatio = (float) INGREDIENT_GRID_H / totalContentHeight;
        int thumbHeight = Math.max(8, (int) (scrollbarHeight * thumbHeightRatio));
        float scrollRatio = ingredientScrollOffset / (totalContentHeight - INGREDIENT_GRID_H);
        int thumbY = scrollbarY + (int) ((scrollbarHeight - thumbHeight) * scrollRatio);

        boolean isHoveringThumb = isPointInRect(mouseX, mouseY, scrollbarX, thumbY, INGREDIENT_SCROLLBAR_WIDTH, thumbHeight);
        // The thumb stays highlighted while it is being dragged, even if the cursor leaves it.
        int thumbColor = (isHoveringThumb || draggingIngredientScrollbar) ? SCROLLBAR_COLOR_THUMB_HOVER : SCROLLBAR_COLOR_THUMB;
        g.fill(scrollbarX + 1, thumbY, scrollbarX + INGREDIENT_SCROLLBAR_WIDTH - 1, thumbY + thumbHeight, thumbColor);
    }

    /**
     * Handles mouse button clicks.
     * @param mouseX The x-coordinate of the mouse cursor.
     * @param mouseY The y-coordinate of the mouse cursor.
     * @param button The button that was clicked.
     * @return true if the click was handled, false otherwise.
     */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Left clicks are tested in a fixed order: weapon list, preview, weapon thumb, ingredient
        // thumb. The first hit consumes the click; anything else falls through to the base
        // container handling.
        if (button == 0) {
            int listX = this.leftPos + LIST_X;
            int listY = this.topPos + LIST_Y;

            if (isPointInRect(mouseX, mouseY, listX, listY, LIST_W, LIST_H)) {
                // Converts the click to content coordinates by adding the scroll offset. Example:
                // offset 25 and a click 10 px down and 40 px across give row 35/18 = 1, column 2,
                // index 6.
                int localY = (int) (mouseY - listY + scrollOffset);
                int localX = (int) (mouseX - listX);

                int row = localY / ROW_H;
                int col = localX / ROW_H;

                int clickedIndex = (row * ITEMS_PER_ROW) + col;

                // Clicks on empty cells after the last weapon select nothing and continue to the
                // later checks.
                if (clickedIndex >= 0 && clickedIndex < weaponList.size()) {
                    selectedIndex = clickedIndex;
                    // Selecting copies the stack, resets ingredient scrolling so the new recipe
                    // starts at its top, and rebuilds the ingredient lists before the click sound
                    // plays.
                    selectedStack = weaponList.get(clickedIndex).copy();
                    this.ingredientScrollOffset = 0;
                    loadRecipeFor(selectedStack);
                    minecraft.player.playSound(SoundEvents.UI_BUTTON_CLICK.value(), 0.2f, 1.0f);
                    return true;
                }
            }

            int viewerLeft = this.leftPos + ITEM_POS_X - (VIEWER_AREA_W / 2);
            int viewerTop = this.topPos + ITEM_POS_Y - (VIEWER_AREA_H / 2);

            // A press inside the preview starts a rotation drag that lasts until release, even if
            // the cursor leaves the area.
            if (isPointInRect(mouseX, mouseY, viewerLeft, viewerTop, VIEWER_AREA_W, VIEWER_AREA_H)) {
                dragging = true;
                lastMouseX = mouseX;
                return true;
            }

            // Repeats renderScrollableList's thumb geometry so a click hits the thumb exactly
            // where it was drawn; the two calculations must change together.
            int scrollbarX = listX + LIST_W + SCROLLBAR_X_OFFSET;
            int scrollbarY = listY;
            int scrollbarHeight = LIST_H;
            int totalContentHeight = (int) Math.ceil((double) weaponList.size() / ITEMS_PER_ROW) * ROW_H;

            if (totalContentHeight > LIST_H) {
                float thumbHeightRatio = (float) LIST_H / totalContentHeight;
                int thumbHeight = (int)Math.max(10, scrollbarHeight * thumbHeightRatio);
                float scrollRatio = scrollOffset / (totalContentHeight - LIST_H);
                int currentThumbY = scrollbarY + (int)((scrollbarHeight - thumbHeight) * scrollRatio);

                if (isPointInRect(mouseX, mouseY, scrollbarX, currentThumbY, SCROLLBAR_WIDTH, thumbHeight)) {
                    draggingScrollbar = true;
                    this.scrollbarDragStartY = mouseY;
                    this.scrollbarDragStartOffset = this.scrollOffset;
                    return true;
                }
            }

            // The same hit test for the ingredient thumb, which exists only with more than 8
            // ingredients.
            if (recipeDisplayList.size() > (INGREDIENT_ROWS * INGREDIENT_COLUMNS)) {
                int ingStartX = this.leftPos + INGREDIENT_GRID_X;
                int ingStartY = this.topPos + INGREDIENT_GRID_Y;
                int ingScrollbarX = ingStartX + INGREDIENT_GRID_W + 2;
                int ingScrollbarY = ingStartY;
                int ingScrollbarHeight = INGREDIENT_GRID_H + 1;
                int ingTotalRows = (int) Math.ceil((double) recipeDisplayList.size() / INGREDIENT_COLUMNS);
                int ingTotalContentHeight = ingTotalRows * INGREDIENT_SLOT_SIZE;

                if (ingTotalContentHeight > INGREDIENT_GRID_H) {
                    float thumbHeightRatio = (float) INGREDIENT_GRID_H / ingTotalContentHeight;
                    int thumbHeight = Math.max(8, (int)(ingScrollbarHeight * thumbHeightRatio));
                    float scrollRatio = ingredientScrollOffset / (ingTotalContentHeight - INGREDIENT_GRID_H);
                    int currentThumbY = ingScrollbarY + (int)((ingScrollbarHeight - thumbHeight) * scrollRatio);

                    if (isPointInRect(mouseX, mouseY, ingScrollbarX, currentThumbY, INGREDIENT_SCROLLBAR_WIDTH, thumbHeight)) {
                        // The drag start values are captured so mouseDragged can compute the
                        // offset from the total movement since the press.
                        draggingIngredientScrollbar = true;
                        this.ingredientScrollbarDragStartY = mouseY;
                        this.ingredientScrollbarDragStartOffset = this.ingredientScrollOffset;
                        return true;
                    }
                }
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    /**
     * Handles mouse button releases.
     * @param mouseX The x-coordinate of the mouse cursor.
     * @param mouseY The y-coordinate of the mouse cursor.
     * @param button The button that was released.
     * @return true if the release was handled, false otherwise.
     */
    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        // Any left release ends all three drags and is consumed here.
        if (button == 0) {
            dragging = false;
            draggingScrollbar = false;
            draggingIngredientScrollbar = false;
            return true;
        }
        return super.mouseReleased(mouseX, mouseY, button);
    }

    /**
     * Handles mouse dragging for rotation and scrollbar interaction.
     * @param mouseX The x-coordinate of the mouse cursor.
     * @param mouseY The y-coordinate of the mouse cursor.
     * @param button The button being dragged.
     * @param dragX The change in x-coordinate since the last event.
     * @param dragY The change in y-coordinate since the last event.
     * @return true if the drag was handled, false otherwise.
     */
    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (dragging && button == 0) {
            // Horizontal movement since the previous drag event is added to rotX.
            rotX += (float)(mouseX - lastMouseX);
            lastMouseX = mouseX;
            return true;
        } else if (draggingScrollbar && button == 0) {
            // Maps thumb movement to content movement by dividing maxScroll by the track space
            // left beside the thumb. Example: 180 px of content gives maxScroll 47 and a 98 px
            // thumb, so each pixel dragged scrolls 47/35 ≈ 1.34 px, and the result is clamped to
            // 0..47.
            int totalContentHeight = (int) Math.ceil((double) weaponList.size() / ITEMS_PER_ROW) * ROW_H;
            int maxScroll = Math.max(0, totalContentHeight - LIST_H);

            int scrollbarHeight = LIST_H;
            float thumbHeightRatio = (float) LIST_H / totalContentHeight;
            int thumbHeight = Math.max(10, (int) (scrollbarHeight * thumbHeightRatio));

            float scrollFactor = (float) maxScroll / (scrollbarHeight - thumbHeight);
            float newScrollOffset = this.scrollbarDragStartOffset + (float)((mouseY - this.scrollbarDragStartY) * scrollFactor);

            scrollOffset = Math.max(0, Math.min(maxScroll, newScrollOffset));
            return true;
        } else if (this.draggingIngredientScrollbar && button == 0) {
            // The same mapping for ingredients, with the divisor held at 1 or more; with 10
            // ingredients the factor is 18/13 ≈ 1.38 px per pixel dragged.
            int ingScrollbarHeight = INGREDIENT_GRID_H + 1;
            int ingTotalRows = (int) Math.ceil((double) recipeDisplayList.size() / INGREDIENT_COLUMNS);
            int ingTotalContentHeight = ingTotalRows * INGREDIENT_SLOT_SIZE;
            int maxScroll = Math.max(0, ingTotalContentHeight - INGREDIENT_GRID_H);

            float thumbHeightRatio = (float) INGREDIENT_GRID_H / ingTotalContentHeight;
            int thumbHeight = Math.max(8, (int) (ingScrollbarHeight * thumbHeightRatio));

            double dragDeltaY = mouseY - this.ingredientScrollbarDragStartY;

            float scrollFactor = (float) maxScroll / Math.max(1, ingScrollbarHeight - thumbHeight);
            float newScrollOffset = this.ingredientScrollbarDragStartOffset + (float)(dragDeltaY * scrollFactor);

            this.ingredientScrollOffset = Math.max(0, Math.min(maxScroll, newScrollOffset));
            return true;
        }
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    /**
     * Handles mouse scroll wheel input.
     * @param mouseX The x-coordinate of the mouse cursor.
     * @param mouseY The y-coordinate of the mouse cursor.
     * @param scrollX The horizontal scroll amount.
     * @param scrollY The vertical scroll amount.
     * @return true if the scroll was handled, false otherwise.
     */
    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // One wheel notch moves one 18 px row; positive scrollY lowers the offset, and the result
        // is clamped to 0..maxScroll.
        int x = this.leftPos + LIST_X;
        int y = this.topPos + LIST_Y;

        if (isPointInRect(mouseX, mouseY, x, y, LIST_W, LIST_H)) {
            int totalRows = (int) Math.ceil((double) weaponList.size() / ITEMS_PER_ROW);
            int contentHeight = totalRows * ROW_H;
            int maxScroll = Math.max(0, contentHeight - LIST_H);

            this.scrollOffset = (float) Math.max(0, Math.min(maxScroll, this.scrollOffset - scrollY * ROW_H));
            return true;
        }

        // The ingredient wheel area is 80 px wide so that it includes the scrollbar beside the
        // grid; it scrolls only when more than 8 ingredients exist.
        if (recipeDisplayList.size() > (INGREDIENT_ROWS * INGREDIENT_COLUMNS)) {
            int ingX = this.leftPos + INGREDIENT_GRID_X;
            int ingY = this.topPos + INGREDIENT_GRID_Y;
            if (isPointInRect(mouseX, mouseY, ingX, ingY, INGREDIENT_GRID_W + INGREDIENT_SCROLLBAR_WIDTH + 3, INGREDIENT_GRID_H)) {
                int totalRows = (int) Math.ceil((double) recipeDisplayList.size() / INGREDIENT_COLUMNS);
                int contentHeight = totalRows * INGREDIENT_SLOT_SIZE;
                int maxScroll = Math.max(0, contentHeight - INGREDIENT_GRID_H);
                this.ingredientScrollOffset = (float) Math.max(0, Math.min(maxScroll, this.ingredientScrollOffset - scrollY * INGREDIENT_SLOT_SIZE));
                return true;
            }
        }

        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    /**
     * Called every game tick to update dynamic elements.
     */
    @Override
    public void containerTick() {
        super.containerTick();

        // The inventory's change counter avoids recomputing ingredient status on every tick; the
        // lists are rebuilt only when the counter differs from the last value seen, such as after
        // picking up an item.
        Inventory playerInventory = Minecraft.getInstance().player.getInventory();
        if (playerInventory.getTimesChanged() != this.lastInventoryUpdateCount) {
            loadRecipeFor(selectedStack);
            this.lastInventoryUpdateCount = playerInventory.getTimesChanged();
        }
    }

    /**
     * Renders the screen's main content, including tooltips for hovered items.
     * @param g The GuiGraphics instance for rendering.
     * @param mouseX The current x-coordinate of the mouse cursor.
     * @param mouseY The current y-coordinate of the mouse cursor.
     * @param partialTick The fraction of a tick that has passed.
     */
    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Hover state is reset and recomputed before super.render so the tooltips below use this
        // frame's cursor position.
        this.hoveredIngredientStack = ItemStack.EMPTY;
        this.hoveredIngredientIndex = -1;

        renderBackground(g, mouseX, mouseY, partialTick);

        if (!recipeDisplayList.isEmpty()) {
            int startX = this.leftPos + INGREDIENT_GRID_X;
            int startY = this.topPos + INGREDIENT_GRID_Y;

            // The hit test uses the 72x36 visible grid, and adding the scroll offset maps the
            // cursor to content rows. Example: offset 18 and a cursor 5 px down in column 1 give
            // row 23/18 = 1, index 5.
            if (isPointInRect(mouseX, mouseY, startX, startY, INGREDIENT_GRID_W, INGREDIENT_GRID_H)) {

                int localX = mouseX - startX;
                int localY = (int) (mouseY - startY + this.ingredientScrollOffset);

                int col = localX / INGREDIENT_SLOT_SIZE;
                int row = localY / INGREDIENT_SLOT_SIZE;

                int index = row * INGREDIENT_COLUMNS + col;

                if (col >= 0 && col < INGREDIENT_COLUMNS && index >= 0 && index < recipeDisplayList.size()) {
                    ItemStack[] displayStacks = recipeDisplayList.get(index);
                    if (displayStacks.length > 0) {
                        int displayIndex = (int) (System.currentTimeMillis() / 1000L % displayStacks.length);
                        this.hoveredIngredientStack = displayStacks[displayIndex];
                        this.hoveredIngredientIndex = index;
                    }
                }
            }
        }

        // The base render runs renderBg, which also sets hoveredStack, then draws slots and calls
        // renderLabels; tooltips are drawn afterwards so they appear on top.
        super.render(g, mouseX, mouseY, partialTick);

        // Ingredient tooltips take priority over the weapon list tooltip.
        if (!this.hoveredIngredientStack.isEmpty() && this.hoveredIngredientIndex != -1) {
            String tagName = ingredientTagNames.get(hoveredIngredientIndex);
            if (tagName != null) {
                List<Component> tooltipLines = new ArrayList<>();
                tooltipLines.add(this.hoveredIngredientStack.getHoverName());
                tooltipLines.add(Component.literal(""));
                tooltipLines.add(Component.translatable("gui.trydeas_meleez.tooltip.accepts_tag", tagName).withStyle(ChatFormatting.GRAY));
                // Lists at most five alternatives; with 8 alternatives, five names are followed by
                // a line reporting 3 more.
                ItemStack[] allItems = recipeDisplayList.get(hoveredIngredientIndex);
                int limit = 5;
                for (int i = 0; i < Math.min(allItems.length, limit); i++) {
                    tooltipLines.add(Component.literal(" - ").append(allItems[i].getHoverName()).withStyle(ChatFormatting.DARK_GRAY));
                }
                if (allItems.length > limit) {
                    tooltipLines.add(Component.translatable("gui.trydeas_meleez.tooltip.and_x_more", allItems.length - limit).withStyle(ChatFormatting.DARK_GRAY));
                }

                g.renderTooltip(this.font, tooltipLines, Optional.empty(), mouseX, mouseY);
            } else {
                // Without a tag name, the item's standard tooltip is shown instead.
                g.renderTooltip(this.font, this.hoveredIngredientStack, mouseX, mouseY);
            }
        } else if (!this.hoveredStack.isEmpty()) {
            // The weapon list shows only the first tooltip line of the hovered weapon.
            List<Component> lines = this.hoveredStack.getTooltipLines(Item.TooltipContext.of(Minecraft.getInstance().level), Minecraft.getInstance().player, TooltipFlag.NORMAL);
            if (!lines.isEmpty()) {
                g.renderTooltip(this.font, List.of(lines.get(0)), Optional.empty(), mouseX, mouseY);
            }
        }
    }

    /**
     * Renders the custom titles.
     * This completely replaces the default title rendering.
     * @param guiGraphics The rendering context.
     * @param mouseX the x position of the mouse in the screen.
     * @param mouseY  the y position of the mouse in the screen.
     */
    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Coordinates are relative to the GUI origin, since the base screen translates the pose
        // before calling renderLabels.
        guiGraphics.drawString(this.font, this.title, this.titleLabelX, this.titleLabelY, 0x404040, false);

            if (!this.selectedStack.isEmpty()) {

                // The name text and colour come from WeaponRarityHelper; the fixed grey is used
                // when the stack has no custom rarity.
                Component weaponName = WeaponRarityHelper.formatName(this.selectedStack, this.selectedStack.getHoverName());
                int color = WeaponRarityHelper.isCustomRarity(this.selectedStack)
                        ? WeaponRarityHelper.getColorInt(this.selectedStack)
                        : 0x404040;


                // Centres the name on x 170, limited so it stays 5 px clear of the title's end.
                // Example: a title 80 px wide leaves 2*(170-95) = 150 px; a 200 px name scales to
                // 0.75, spans 150 px from x 95, and with a 9 px line height drops (int)(0.25*4.5)
                // = 1 px to stay vertically centred. The scale never goes below 0.5.
                int centerPointX = ITEM_POS_X;
                int textWidth = this.font.width(weaponName);
                float scale = 1.0f;
                int maxAllowedWidth = (centerPointX - (this.titleLabelX + this.font.width(this.title) + 5)) * 2;

                if (textWidth > maxAllowedWidth) {
                    scale = Math.max(0.5f, (float) maxAllowedWidth / textWidth);
                }

                int scaledWidth = (int) (textWidth * scale);
                int finalX = centerPointX - (scaledWidth / 2);
                int finalY = this.titleLabelY + (int) ((1.0f - scale) * (this.font.lineHeight / 2.0f));


                PoseStack ps = guiGraphics.pose();
                // Push and pop keep the scale from affecting later label drawing.
                ps.pushPose();
                ps.translate(finalX, finalY, 0);
                ps.scale(scale, scale, 1.0f);

                guiGraphics.drawString(this.font, weaponName, 0, 0, color, false);

                ps.popPose();

            }
    }
}
