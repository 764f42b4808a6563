/*
 * Throws weapons with Host.useItem from a player at x 5000.5 and follows the thrown entity over
 * server ticks. The first test hits a zombie three blocks ahead and checks damage, kill credit,
 * rendering and the dropped item; the second throws straight down in creative and checks that the
 * weapon stays in hand and that the drop lands under the player. One server is shared by the
 * class, so each test discards its zombie and the drops found by dropsOf in finally.
 */
package com.fenvara.trydeas_meleez.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvara.trydeas_meleez.client.renderer.TomahawkProjectileRenderer;
import com.fenvara.trydeas_meleez.entity.ModEntities;
import com.fenvara.trydeas_meleez.entity.TomahawkProjectile;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Loader;

class ThrowTest {
    /**
     * Booted once when the class loads and shared by both tests.
     */
    private static final MinecraftServer SERVER = Loader.boot();

    private static ServerPlayer thrower(String name, float xRot, double z, Item weapon) {
        ServerPlayer p = Host.login(SERVER, name);
        // x 5000.5 is the centre of a block column; xRot is the pitch, with 0 level and 90
        // straight down.
        p.setPos(5000.5, 64, z);
        p.setXRot(xRot);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(weapon));
        return p;
    }

    private static Mob zombie(double z) {
        Mob zombie = EntityType.ZOMBIE.create(SERVER.overworld());
        zombie.setPos(5000.5, 64, z);
        // The zombie takes part in ticks only once it is added to the level.
        SERVER.overworld().addFreshEntity(zombie);
        return zombie;
    }

    private static List<ItemEntity> dropsOf(Item item) {
        // Only item entities of that item with x between 4990 and 5010 count, which keeps drops
        // from elsewhere in the shared world out.
        return SERVER.overworld().getEntities().stream().filter(e -> e instanceof ItemEntity i && i.getItem().is(item) && e.getX() > 4990 && e.getX() < 5010)
                .map(ItemEntity.class::cast).toList();
    }

    @Test
    void thrownTomahawkHitsTheZombieAheadAndIsDrawnAsItsStack() {
        Item tomahawk = ModWeaponsGeckolib.TOMAHAWK.get();
        // Default yaw 0 faces positive z, so the zombie at z 3.5 stands three blocks straight
        // ahead.
        ServerPlayer p = thrower("e-thrower", 0, 0.5, tomahawk);
        Mob zombie = zombie(3.5);
        try {
            Host.useItem(p, InteractionHand.MAIN_HAND);
            // Outside creative the thrown weapon leaves the hand.
            assertTrue(p.getMainHandItem().isEmpty());
            // The reduce keeps the last projectile found, taken as the one just thrown.
            TomahawkProjectile axe = (TomahawkProjectile) SERVER.overworld().getEntities().stream().filter(e -> e instanceof TomahawkProjectile).reduce((a, b) -> b).orElseThrow();
            assertSame(p, axe.getOwner());

            // The renderer registered for the tomahawk entity type is built directly; rendering it
            // is expected to draw the projectile as its stack through the item renderer, whose
            // last recorded stack must be the tomahawk.
            EntityRenderer<TomahawkProjectile> renderer = EntityRenderers.createRenderer(ModEntities.TOMAHAWK.get());
            assertInstanceOf(TomahawkProjectileRenderer.class, renderer);
            renderer.render(axe, 0, 0, new PoseStack(), null, 0);
            List<ItemRenderer.Rendered> drawn = Minecraft.getInstance().getItemRenderer().rendered;
            assertTrue(drawn.get(drawn.size() - 1).stack().is(tomahawk));

            Host.tick(SERVER, 5);
            assertEquals(20 - 8, zombie.getHealth(), 1e-4); // 1 + the tomahawk tier's 7
            // The thrower gets the kill credit, the projectile is removed, and exactly one
            // tomahawk item is left near the zombie (z above 2.5) rather than back at the thrower.
            assertSame(p, zombie.getKillCredit());
            assertTrue(axe.isRemoved());
            assertEquals(1, dropsOf(tomahawk).size());
            assertTrue(dropsOf(tomahawk).get(0).getZ() > 2.5);
        } finally {
            // Discarding in finally keeps this zombie and its drops out of the other test even
            // when an assertion fails.
            zombie.discard();
            dropsOf(tomahawk).forEach(Entity::discard);
        }
    }

    @Test
    void creativeKeepsTheWeaponAndAMissLandsWhereItFallsHurtingNothing() {
        Item shortAxe = ModWeapons.SHORT_AXE.get();
        // The zombie is three blocks ahead, but a throw straight down must miss it.
        ServerPlayer p = thrower("e-creative", 90, -9.5, shortAxe); // looking straight down
        p.getAbilities().instabuild = true;
        Mob zombie = zombie(-6.5);
        try {
            Host.useItem(p, InteractionHand.MAIN_HAND);
            // Creative keeps the weapon in hand.
            assertTrue(p.getMainHandItem().is(shortAxe));
            Host.tick(SERVER, 10);
            List<ItemEntity> drops = dropsOf(shortAxe);
            assertEquals(1, drops.size());
            assertEquals(64, drops.get(0).getY(), 0.2); // on the ground's top
            // The drop lies at the thrower's own z and within 0.2 of y 64, and neither the zombie
            // nor the thrower loses health.
            assertEquals(-9.5, drops.get(0).getZ(), 1e-6);
            assertEquals(20, zombie.getHealth());
            assertEquals(20, p.getHealth());
        } finally {
            zombie.discard();
            dropsOf(shortAxe).forEach(Entity::discard);
        }
    }
}
