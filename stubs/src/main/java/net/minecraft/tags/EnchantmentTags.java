// Stand-in for Minecraft's EnchantmentTags: the enchantment tag the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public final class EnchantmentTags {
    public static final TagKey<Enchantment> MINING_EXCLUSIVE =
            TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("exclusive_set/mining"));

    private EnchantmentTags() {
    }
}
