/*
 * Checks that the mod's weapons take durability and attack damage from their tiers and attack
 * speed from fixed values. stack builds a stack by path in the mod's namespace and is shared with
 * the other weapon tests through a static import. The registry scan covers every TieredItem of the
 * mod and also fixes how many there are.
 */
package com.fenvara.trydeas_meleez.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Loader;

class WeaponStatsTest {
    static ItemStack stack(String id) {
        // An unknown id resolves to the registry's default item, air, so a typo gives an empty
        // stack rather than an exception.
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("trydeas_meleez", id)));
    }

    @Test
    void heldKatanaGivesItsTierDurabilityDamageAndSpeed() {
        ServerPlayer p = Host.login(Loader.boot(), "stats");
        p.setItemInHand(InteractionHand.MAIN_HAND, stack("katana"));
        assertEquals(1107, p.getMainHandItem().getMaxDamage());
        // Player values are the base plus the held item's modifier: 1 base damage plus the
        // katana's 10.5, and 4 base speed plus its -2.2.
        assertEquals(1 + 10.5, p.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
        assertEquals(4 - 2.2, p.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
    }

    @Test
    void everyWeaponWearsAndHitsByItsOwnTierWithTheRegistersSpeed() {
        Loader.boot();
        int n = 0;
        for (ResourceLocation key : BuiltInRegistries.ITEM.keySet()) {
            Item item = BuiltInRegistries.ITEM.get(key);
            String id = key.getPath();
            // Items that are not tiered or are outside the mod's namespace are skipped.
            if (!(item instanceof TieredItem t) || !key.getNamespace().equals("trydeas_meleez")) continue;
            n++;
            ItemAttributeModifiers m = new ItemStack(item).getAttributeModifiers();
            assertEquals(t.getTier().getUses(), new ItemStack(item).getMaxDamage(), id);
            // The damage modifier must equal the tier bonus, plus 1 for the saw only.
            assertEquals(t.getTier().getAttackDamageBonus() + (id.equals("saw") ? 1 : 0), m.total(Attributes.ATTACK_DAMAGE, EquipmentSlot.MAINHAND), 1e-6, id);
        }
        // Exactly 64 tiered weapons are expected, so adding or removing one means changing this
        // number.
        assertEquals(64, n);
        String[] ids = {"hammer", "sledge_hammer", "table_knife", "long_metal_pipe", "bow_saw", "heavy_shovel", "lumberjack_axe", "scythe", "tactical_shovel", "tomahawk", "saw"};
        // Parallel to ids: speeds[i] is the main-hand attack speed modifier of ids[i], e.g. -3.4
        // for sledge_hammer.
        double[] speeds = {-2.2, -3.4, -1.7, -3.5, -2.6, -3.1, -3.2, -3.1, -2.9, -2.3, -3.4};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(speeds[i], stack(ids[i]).getAttributeModifiers().total(Attributes.ATTACK_SPEED, EquipmentSlot.MAINHAND), 1e-6, ids[i]);
        }
    }
}
