/*
 * Exercises the bleeding effect that a saw hit applies. Target armour and Sharpness set the
 * amplifier and duration. Bleeding deals periodic magic damage and sheds blood particles. A death
 * is credited through the attacker UUID kept in the mob's persistent data. The tests also cover
 * other weapons, zero damage, immune entities, milk and config-driven immunity. All tests share
 * the server from Loader.boot and the static fields server and row, so holding has to run before
 * spawn or sentAt, which both read server.
 */
package com.fenvara.trydeas_meleez.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvara.trydeas_meleez.particle.BloodParticle;
import com.fenvara.trydeas_meleez.particle.ModParticles;
import com.fenvara.trydeas_meleez.weapon.ModWeapons;
import com.fenvara.trydeas_meleez.weapon.ModWeaponsGeckolib;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Loader;

class SawBleedingTest {
    private static MinecraftServer server;
    /**
     * Incremented before each use and never reset, so the first mob stands at z 4, the next at z
     * 8, and so on across every test, which keeps every mob's spot distinct in the shared
     * overworld.
     */
    private static int row;

    /** A fresh player at x 3000 holding the given item. */
    private static ServerPlayer holding(String name, Supplier<Item> item) {
        server = Loader.boot();
        ServerPlayer player = Host.login(server, name);
        // The player stands at x 3000 and each mob at x 3001, so every mob is within one block of
        // the player on x.
        player.setPos(3000, 64, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
        return player;
    }

    private static Mob spawn(EntityType<Mob> type, double armor) {
        Mob mob = type.create(server.overworld());
        mob.setPos(3001, 64, 4 * ++row);
        mob.getAttribute(Attributes.ARMOR).setBaseValue(armor);
        server.overworld().addFreshEntity(mob);
        return mob;
    }

    /** Particles sent at this mob's spot, so other tests' bleeding mobs don't count. */
    private static long sentAt(LivingEntity mob) {
        // Counts sent particles that fall within 1 block of the mob on both x and z; y is not
        // checked. Because mobs stand 4 apart on z, a neighbour's particles never land inside this
        // window.
        return server.overworld().sentParticles.stream().filter(p -> Math.abs(p.z() - mob.getZ()) < 1 && Math.abs(p.x() - mob.getX()) < 1).count();
    }

    private static MobEffectInstance bleeding(LivingEntity entity) {
        return entity.getEffect(ModEffects.BLEEDING);
    }

    @Test
    void sawHitBleedsTheZombieWhichTakesMagicDamageAndShedsBlood() {
        ServerPlayer player = holding("c_start", ModWeaponsGeckolib.SAW);
        Mob zombie = spawn(EntityType.ZOMBIE, 0);
        assertTrue(Host.attack(player, zombie));
        // An unarmoured zombie gets amplifier 1 and 60 ticks; compare armour 5, which gives
        // amplifier 0, and armour 10, which gives no effect.
        assertEquals(1, bleeding(zombie).getAmplifier());
        assertEquals(60, bleeding(zombie).getDuration());
        assertEquals(player.getUUID(), zombie.getPersistentData().getUUID("BleedingAttacker"));
        assertEquals(12, sentAt(zombie));

        // A known velocity is set so the check after the ticks shows that the bleeding damage
        // leaves movement unchanged.
        zombie.setDeltaMovement(new Vec3(0.1, 0, 0));
        float health = zombie.getHealth();
        // Clears the client particle list so that the anyMatch below only sees particles added
        // during these ticks.
        Minecraft.getInstance().particleEngine.particles.clear();
        Host.tick(server, 20);
        // Twenty ticks at amplifier 1 cost 1.5 health; at amplifier 0 the same twenty ticks cost
        // 1.0, as checked further down.
        assertEquals(health - 1.5F, zombie.getHealth(), 1e-4);
        assertEquals(new Vec3(0.1, 0, 0), zombie.getDeltaMovement());
        // The 12 particles from the hit plus 4 × 3 more during the twenty ticks, 24 in all at this
        // mob's spot.
        assertEquals(12 + 4 * 3, sentAt(zombie));
        assertTrue(Minecraft.getInstance().particleEngine.particles.stream().anyMatch(p -> p instanceof BloodParticle));
    }

    @Test
    void deathByBleedingIsCreditedToTheStoredAttacker() {
        ServerPlayer player = holding("c_death", ModWeaponsGeckolib.SAW);
        Mob zombie = spawn(EntityType.ZOMBIE, 0);
        Host.attack(player, zombie);
        // One tick passes after the hit before the last-hurt-by-player record is cleared below.
        Host.tick(server, 1);
        // The player's own hit is no longer remembered; the stored attacker still takes the kill.
        zombie.setLastHurtByPlayer(null);
        // At 1 health, the next bleeding damage during the twenty ticks kills the zombie.
        zombie.setHealth(1);
        Host.tick(server, 20);
        assertTrue(zombie.isDeadOrDying());
        assertSame(player, zombie.getKillCredit());
        // credited already when the bleeding hit processed the death, so player-only drops and XP fall
        assertSame(player, zombie.deathCreditedTo);
    }

    @Test
    void armorAndSharpnessSetAmplifierAndDuration() {
        ServerPlayer player = holding("c_armor", ModWeaponsGeckolib.SAW);
        Mob light = spawn(EntityType.ZOMBIE, 5);
        Mob heavy = spawn(EntityType.ZOMBIE, 10);
        Host.attack(player, light);
        Host.attack(player, heavy);
        // Armour 5 drops the amplifier from 1 to 0 but keeps the 60-tick duration, while armour 10
        // stops bleeding altogether.
        assertEquals(0, bleeding(light).getAmplifier());
        assertEquals(60, bleeding(light).getDuration());
        assertNull(bleeding(heavy));

        // Sharpness III on the saw doubles the duration from 60 to 120 ticks on a bare zombie, and
        // the amplifier stays at 1, as on an unenchanted hit.
        player.getMainHandItem().enchant(server.overworld().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SHARPNESS), 3);
        Mob bare = spawn(EntityType.ZOMBIE, 0);
        Host.attack(player, bare);
        assertEquals(120, bleeding(bare).getDuration());
        assertEquals(1, bleeding(bare).getAmplifier());
        // Magic damage skips armor: amplifier 0 deals 1 per second.
        float health = light.getHealth();
        Host.tick(server, 20);
        assertEquals(health - 1.0F, light.getHealth(), 1e-4);
    }

    @Test
    void noBleedingFromOtherWeaponsZeroDamageOrOnImmuneEntities() {
        // A hand saw in the main hand with a saw in the off hand must not bleed the target, so
        // only the main-hand item decides.
        ServerPlayer player = holding("c_none", ModWeaponsGeckolib.HANDSAW);
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModWeaponsGeckolib.SAW.get()));
        Mob zombie = spawn(EntityType.ZOMBIE, 0);
        assertTrue(Host.attack(player, zombie));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModWeapons.HAMMER.get()));
        assertTrue(Host.attack(player, zombie));
        assertNull(bleeding(zombie));

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModWeaponsGeckolib.SAW.get()));
        // Skeletons are in the configured immune list, checked in the config test below, so the
        // hit neither bleeds the skeleton nor stores a BleedingAttacker UUID.
        Mob skeleton = spawn(EntityType.SKELETON, 0);
        assertTrue(Host.attack(player, skeleton));
        assertNull(bleeding(skeleton));
        assertFalse(skeleton.getPersistentData().hasUUID("BleedingAttacker"));

        AttributeInstance damage = player.getAttribute(Attributes.ATTACK_DAMAGE);
        // Lowers the base by the current total, so with additive modifiers the total becomes zero;
        // for example, base 1 and total 7 give base -5, and the saw's +6 brings the total to 0.
        damage.setBaseValue(damage.getBaseValue() - player.getAttributeValue(Attributes.ATTACK_DAMAGE));
        float health = zombie.getHealth();
        assertTrue(Host.attack(player, zombie));
        // A zero-damage hit leaves health unchanged and applies no bleeding.
        assertEquals(health, zombie.getHealth());
        assertNull(bleeding(zombie));
    }

    @Test
    void milkKeepsBleedingWhileDrinkingButClearsOtherEffects() {
        ServerPlayer player = holding("c_milk", ModWeaponsGeckolib.SAW);
        Mob zombie = spawn(EntityType.ZOMBIE, 0);
        Host.attack(player, zombie);
        // An anonymous harmful effect with no ties to this mod stands for any ordinary effect that
        // milk should clear.
        Holder<MobEffect> other = Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, 0) { });
        zombie.addEffect(new MobEffectInstance(other, 100, 0, false, false));
        Host.drinkMilk(zombie);
        assertFalse(zombie.hasEffect(other));
        assertTrue(zombie.hasEffect(ModEffects.BLEEDING));
        // Milk leaves bleeding in place, yet a direct removeEffect call still removes it and
        // reports true.
        assertTrue(zombie.removeEffect(ModEffects.BLEEDING));
        assertFalse(zombie.hasEffect(ModEffects.BLEEDING));
    }

    @Test
    void entityAddedToTheConfigFileStopsBleedingAndIsNotBledAgain() throws Exception {
        ServerPlayer player = holding("c_config", ModWeaponsGeckolib.SAW);
        // The config directory comes from the standin.configDir system property.
        Path file = Path.of(System.getProperty("standin.configDir"), "trydeas_meleez-common.toml");
        String original = Files.readString(file);
        // This is a precondition that the file holds the expected default immune list before it is
        // edited.
        assertTrue(original.contains("\"minecraft:skeleton\", \"minecraft:wither_skeleton\""));
        Mob zombie = spawn(EntityType.ZOMBIE, 0);
        Host.attack(player, zombie);
        try {
            // Appends zombie right after the wither entry, which relies on the exact text
            // "minecraft:wither" being present in the file.
            Files.writeString(file, original.replace("\"minecraft:wither\"", "\"minecraft:wither\", \"minecraft:zombie\""));
            Loader.container.reloadConfigs();
            // Reloading the config does not remove the running effect; the next tick does, and
            // from then on new zombies are not bled.
            assertTrue(zombie.hasEffect(ModEffects.BLEEDING));
            Host.tick(server, 1);
            assertFalse(zombie.hasEffect(ModEffects.BLEEDING));
            Mob other = spawn(EntityType.ZOMBIE, 0);
            Host.attack(player, other);
            assertNull(bleeding(other));
        } finally {
            // Restores the file and reloads it even on failure, so the zombie after this block and
            // other tests see the default list again.
            Files.writeString(file, original);
            Loader.container.reloadConfigs();
        }
        Mob again = spawn(EntityType.ZOMBIE, 0);
        Host.attack(player, again);
        assertTrue(again.hasEffect(ModEffects.BLEEDING));
    }

    @Test
    void bloodParticleShipsItsDefinitionAndEachTextureItLists() throws Exception {
        server = Loader.boot();
        ResourceLocation id = ModParticles.BLOOD_PARTICLE.getId();
        // The particle definition is looked up at assets/<namespace>/particles/<path>.json.
        var definition = server.getResourceManager().getResource("assets", ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "particles/" + id.getPath() + ".json"));
        var textures = JsonParser.parseString(Files.readString(definition.orElseThrow())).getAsJsonObject().getAsJsonArray("textures");
        assertFalse(textures.isEmpty());
        for (JsonElement texture : textures) {
            ResourceLocation sprite = ResourceLocation.parse(texture.getAsString());
            // Each texture id of the form ns:name must exist as
            // assets/ns/textures/particle/name.png.
            assertTrue(server.getResourceManager().getResource("assets", ResourceLocation.fromNamespaceAndPath(sprite.getNamespace(), "textures/particle/" + sprite.getPath() + ".png")).isPresent());
        }
    }
}
