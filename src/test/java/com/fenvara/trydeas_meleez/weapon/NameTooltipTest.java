/*
 * Checks the color of weapon names and the extra tooltip lines by item id, and that a tag pack
 * changes both. lines builds a normal tooltip whose first line is the name, tip checks that name's
 * color and then compares every later line as text in order, and name checks only the hover name's
 * color. The last test loads a tag pack, then reloads the default data and expects the defaults
 * back.
 */
package com.fenvara.trydeas_meleez.weapon;

import static com.fenvara.trydeas_meleez.weapon.WeaponStatsTest.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Loader;

class NameTooltipTest {
    /**
     * Line shown for the crowbar, and for the saw while the tag pack is loaded.
     */
    static final String PRY = "Right-click to pry open iron doors and trapdoors";
    /**
     * JUnit makes a new instance for each test method by default, so this player logs in again for
     * each test.
     */
    ServerPlayer p = Host.login(Loader.boot(), "names");

    List<Component> lines(String id) {
        // TooltipFlag.NORMAL keeps advanced lines such as the item id out, so only the name and
        // the weapon's own lines are compared.
        return stack(id).getTooltipLines(Item.TooltipContext.of(p.level()), p, TooltipFlag.NORMAL);
    }

    void tip(String id, ChatFormatting color, String... rest) {
        List<Component> l = lines(id);
        assertEquals(color, l.get(0).getStyle().getColor(), id);
        // Lines after the name must match exactly, so an extra or reordered line fails.
        assertEquals(List.of(rest), l.subList(1, l.size()).stream().map(Component::getString).toList(), id);
    }

    static void name(String id, ChatFormatting color) {
        // null means the name carries no color of its own.
        assertEquals(color, stack(id).getHoverName().getStyle().getColor(), id);
    }

    @Test
    void tooltipsOfKatanaAndCrowbar() {
        assertEquals("Katana", lines("katana").get(0).getString());
        tip("katana", ChatFormatting.GOLD);
        tip("crowbar", ChatFormatting.WHITE, PRY);
    }

    @Test
    void namesAndLinesByIdSetsAndOwnHoverText() {
        name("katana", ChatFormatting.GOLD);
        name("sledge_hammer", ChatFormatting.GOLD);
        name("saw", ChatFormatting.GOLD);
        name("kukri", ChatFormatting.GREEN);
        name("tomahawk", ChatFormatting.GREEN);
        name("hammer", null);
        name("bow_saw", null);
        name("heavy_shovel", null);
        tip("stop_sign", ChatFormatting.GREEN);
        tip("golf_club", ChatFormatting.WHITE);
        tip("saw", ChatFormatting.GOLD, "Makes unarmored targets bleed");
        tip("sledge_hammer", ChatFormatting.GOLD, "Breaks any block");
        tip("chromite", ChatFormatting.WHITE, "Crush it with a hammer to refine it");
    }

    @Test
    void tagsCountAsWellAsIdsAndThePryLineGoesSecond() throws Exception {
        MinecraftServer server = Loader.boot();
        // The pack is read from test resources on the classpath, turned into a Path through its
        // URI.
        Host.reload(server, Path.of(getClass().getResource("/weapon/tagpack").toURI()));
        try {
            name("bow_saw", ChatFormatting.GREEN);
            name("heavy_shovel", ChatFormatting.GOLD);
            // Kukri, green by default, is gold while the pack is loaded, and bow_saw and
            // heavy_shovel gain colors.
            name("kukri", ChatFormatting.GOLD);
            tip("golf_club", ChatFormatting.GREEN);
            // The pry line comes before the saw's own bleed line.
            tip("saw", ChatFormatting.GOLD, PRY, "Makes unarmored targets bleed");
        } finally {
            Host.reload(server);
        }
        // After the reload each changed item is back to its default.
        name("bow_saw", null);
        name("kukri", ChatFormatting.GREEN);
        tip("golf_club", ChatFormatting.WHITE);
        tip("saw", ChatFormatting.GOLD, "Makes unarmored targets bleed");
    }
}
