/*
 * Drives the inventor table end to end through a logged-in player: open places a table and
 * right-clicks it, the screen it returns is rendered into a GuiGraphics whose recorded draws are
 * inspected, and clicks on the list and the craft button change the player's inventory. Each test
 * logs in its own player and uses its own z, so the tables never share a block. Whether
 * ingredients are missing is read from draws in one red color, and one test shows that this state
 * refreshes on a server tick rather than on render.
 */
package com.fenvara.trydeas_meleez.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvara.trydeas_meleez.block.InventorTable;
import com.fenvara.trydeas_meleez.block.ModBlocks;
import com.fenvara.trydeas_meleez.block.entity.InventorTableEntity;
import com.fenvara.trydeas_meleez.client.screen.InventorTableScreen;
import com.fenvara.trydeas_meleez.container.InventorTableContainer;
import com.fenvara.trydeas_meleez.item.ModItems;
import com.fenvara.trydeas_meleez.util.WeaponList;
import com.fenvara.trydeas_meleez.weapon.ModWeapons;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Loader;

class InventorTableTest {
    /**
     * Datapack folder loaded only by the pack recipe test, which reloads the default data in its
     * finally block.
     */
    static final Path PACK = Path.of("src/test/resources/table/pack");

    /** Places a table at (1000, 64, z) facing the player, then opens it with an empty hand (hotbar slot 8). */
    static InventorTableScreen open(ServerPlayer p, int z) {
        // The table and then the empty hand both sit in hotbar slot 8, so items the tests add go
        // to other slots and are not overwritten.
        p.getInventory().selected = 8;
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.INVENTOR_TABLE.get()));
        BlockPos pos = new BlockPos(1000, 64, z);
        // Clicking the top face of the block below places the table at pos itself.
        Host.rightClickBlock(p, InteractionHand.MAIN_HAND, pos.below(), Direction.UP);
        // With an empty hand the second click opens the table instead of placing another block.
        p.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        Host.rightClickBlock(p, InteractionHand.MAIN_HAND, pos, Direction.UP);
        return (InventorTableScreen) Minecraft.getInstance().screen;
    }

    static GuiGraphics draw(InventorTableScreen s) {
        GuiGraphics g = new GuiGraphics();
        s.render(g, 0, 0, 0);
        return g;
    }

    static long missing(GuiGraphics g) {
        // Counts draws in exactly this ARGB color; in the tests a count of 0 goes with a craftable
        // selection and 1 with one that cannot be made.
        return g.drawn.stream().filter(d -> d.color() == 0x55FF0000).count();
    }

    static void select(InventorTableScreen s, int index) {
        // List cells are 18 pixels wide, 4 to a row, starting 12 and 18 pixels inside the screen,
        // and the +9 aims at a cell's centre; index 5, for example, clicks column 1, row 1 at
        // (left + 39, top + 45). The click must be reported as handled.
        assertTrue(s.mouseClicked(s.getGuiLeft() + 12 + index % 4 * 18 + 9, s.getGuiTop() + 18 + index / 4 * 18 + 9, 0));
    }

    static void craft(InventorTableScreen s) {
        // The first child is taken as the craft button, and the click lands one pixel inside its
        // top-left corner.
        Button b = s.children().get(0);
        s.mouseClicked(b.getX() + 1, b.getY() + 1, 0);
    }

    static int count(Inventory inv, Item item) {
        // Sums every matching stack, so split stacks count together.
        return inv.items.stream().filter(st -> st.is(item)).mapToInt(ItemStack::getCount).sum();
    }

    @Test
    void placeOpenSelectAndCraftFromTheStart() {
        ServerPlayer p = Host.login(Loader.boot(), "tableA");
        // With yaw 180 the table's FACING is expected to be SOUTH.
        p.setYRot(180);
        Inventory inv = p.getInventory();
        inv.add(new ItemStack(ModItems.ALLOY_STEEL_INGOT.get(), 3));
        inv.add(new ItemStack(Items.STICK, 2));
        InventorTableScreen s = open(p, 0);
        assertEquals(Direction.SOUTH, p.level().getBlockState(new BlockPos(1000, 64, 0)).getValue(InventorTable.FACING));
        assertInstanceOf(InventorTableEntity.class, p.level().getBlockEntity(new BlockPos(1000, 64, 0)));
        assertInstanceOf(InventorTableContainer.class, p.containerMenu);

        GuiGraphics g = draw(s);
        assertTrue(g.texts().containsAll(List.of("Inventor Table", "Baseball Bat", "Craft")));
        // Before any click the list shows Baseball Bat and one missing mark is drawn.
        assertEquals(1, missing(g));

        // Index 2 is the Alloy Steel Bat, whose name is drawn in green with no missing mark; the
        // counts after crafting show it took 3 ingots and 1 of the 2 sticks.
        select(s, 2);
        g = draw(s);
        assertEquals(0x55FF55, g.drawn.stream().filter(d -> d.text() != null && d.text().equals("Alloy Steel Bat")).findFirst().orElseThrow().color());
        assertTrue(g.texts().containsAll(List.of("Damage: 8", "Durability: 560", "Speed: 1.5")));
        assertEquals(0, missing(g));
        craft(s);
        assertEquals(0, count(inv, ModItems.ALLOY_STEEL_INGOT.get()));
        assertEquals(1, count(inv, Items.STICK));
        assertEquals(1, count(inv, ModWeapons.ALLOY_STEEL_BAT.get()));

        // Index 3, the golf club, still lacks something, so crafting must leave the inventory
        // unchanged.
        select(s, 3);
        assertEquals(1, missing(draw(s)));
        craft(s);
        assertEquals(1, count(inv, Items.STICK));
        assertEquals(0, count(inv, ModWeapons.GOLF_CLUB.get()));
    }

    @Test
    void ingredientStateFollowsTheInventoryOnTickAndPartialStacksAddUp() {
        MinecraftServer server = Loader.boot();
        ServerPlayer p = Host.login(server, "tableB");
        InventorTableScreen s = open(p, 2);
        Inventory inv = p.getInventory();
        // One stick alone leaves the bat uncraftable.
        inv.setItem(0, new ItemStack(Items.STICK));
        select(s, 2);
        assertEquals(1, missing(draw(s)));
        // Two stacks of 2 ingots in separate slots total 4, enough for the 3 the bat needs, yet
        // the next render still shows the mark.
        inv.setItem(5, new ItemStack(ModItems.ALLOY_STEEL_INGOT.get(), 2));
        inv.setItem(9, new ItemStack(ModItems.ALLOY_STEEL_INGOT.get(), 2));
        assertEquals(1, missing(draw(s)));
        // After one server tick the screen sees the new inventory; crafting then leaves 4 - 3 = 1
        // ingot.
        Host.tick(server, 1);
        assertEquals(0, missing(draw(s)));
        craft(s);
        assertEquals(1, count(inv, ModItems.ALLOY_STEEL_INGOT.get()));
        assertEquals(1, count(inv, ModWeapons.ALLOY_STEEL_BAT.get()));
    }

    @Test
    void creativePlayersSeeNothingMissingAndCraftFree() {
        ServerPlayer p = Host.login(Loader.boot(), "tableC");
        // With creative building set, the golf club shows no missing mark and is made from an
        // empty inventory.
        p.getAbilities().instabuild = true;
        InventorTableScreen s = open(p, 4);
        select(s, 3);
        assertEquals(0, missing(draw(s)));
        craft(s);
        assertEquals(1, count(p.getInventory(), ModWeapons.GOLF_CLUB.get()));
        // The club is the only non-empty stack, so nothing else was added.
        assertEquals(1, p.getInventory().items.stream().filter(st -> !st.isEmpty()).count());
    }

    @Test
    void packRecipeCraftsItsCountWornLikeTheConsumedWeaponFromTaggedIngredients() {
        MinecraftServer server = Loader.boot();
        ServerPlayer p = Host.login(server, "tableD");
        try {
            // With the pack loaded, list index 0 is the pack's recipe crafted below.
            Host.reload(server, PACK);
            InventorTableScreen s = open(p, 6);
            Inventory inv = p.getInventory();
            ItemStack spear = new ItemStack(ModWeapons.OAK_SPEAR.get());
            // 31 of the spear's 62 durability is used up, exactly half.
            spear.setDamageValue(31);
            inv.add(spear);
            inv.add(new ItemStack(Items.STICK));
            select(s, 0);
            // Spear and stick alone still leave one mark; the bone added next completes the recipe
            // after a tick.
            assertEquals(1, missing(draw(s)));
            inv.add(new ItemStack(Items.BONE));
            Host.tick(server, 1);
            assertEquals(0, missing(draw(s)));
            craft(s);
            ItemStack made = inv.items.stream().filter(st -> st.is(ModWeapons.OAK_SPEAR_WITH_STONE.get())).findFirst().orElseThrow();
            // The recipe yields 2, and their damage is expected to be half their own maximum, the
            // same fraction as the consumed spear's 31 / 62.
            assertEquals(2, made.getCount());
            assertEquals(62, ModWeapons.OAK_SPEAR.get().getMaxDamage());
            assertEquals(made.getMaxDamage() / 2, made.getDamageValue());
            // Spear, stick and bone are all consumed, leaving only the result.
            assertEquals(1, inv.items.stream().filter(st -> !st.isEmpty()).count());
        } finally {
            // Reloading with no pack restores the default recipes, so other tests do not see this
            // one.
            Host.reload(server);
        }
    }

    @Test
    void wheelAndScrollbarDragStayWithinTheList() {
        ServerPlayer p = Host.login(Loader.boot(), "tableE");
        InventorTableScreen s = open(p, 8);
        int x = s.getGuiLeft() + 12, y = s.getGuiTop() + 18, size = WeaponList.WEAPONS_TO_DISPLAY.size();
        // First index of the top row when the list is scrolled to its end: rows times 18 is the
        // content height, 133 is subtracted as the visible height, and whole rows of the overflow
        // become an index. For 40 weapons: 10 rows, 180 - 133 = 47, 47 / 18 = 2 rows, so index 8.
        int last = ((size + 3) / 4 * 18 - 133) / 18 * 4;
        // A wheel amount far beyond the list must clamp to the last position, and the opposite
        // amount must clamp back to 0.
        s.mouseScrolled(x + 5, y + 5, 0, -100);
        assertEquals(last, firstShown(s));
        s.mouseScrolled(x + 5, y + 5, 0, 100);
        assertEquals(0, firstShown(s));
        // x + 73 is just right of the four 18-pixel cells; the click there starts a scrollbar
        // drag.
        assertTrue(s.mouseClicked(x + 73, y + 1, 0));
        // Drags far below and far above the list must clamp at each end; the release ends the
        // drag.
        s.mouseDragged(x + 73, y + 1000, 0, 0, 999);
        assertEquals(last, firstShown(s));
        s.mouseDragged(x + 73, y - 1000, 0, 0, -2000);
        assertEquals(0, firstShown(s));
        s.mouseReleased(x + 73, y - 1000, 0);
    }

    /** Index in the weapon list of the first weapon drawn in the list area. */
    private static int firstShown(InventorTableScreen s) {
        // The four columns end at left + 84, so the first item draw left of left + 90 is taken as
        // the list's top-left cell.
        GuiGraphics.Drawn first = draw(s).drawn.stream().filter(d -> d.kind().equals("item") && d.x() < s.getGuiLeft() + 90).findFirst().orElseThrow();
        // Maps that stack back to its list index by item, or to -1 if none matches.
        for (int i = 0; i < WeaponList.WEAPONS_TO_DISPLAY.size(); i++) if (WeaponList.WEAPONS_TO_DISPLAY.get(i).getItem() == first.stack().getItem()) return i;
        return -1;
    }
}
