/*
 * Declares the mod's plain items in one deferred register under the trydeas_meleez namespace. Each
 * entry holds a supplier, which runs only when the register is attached to the mod event bus
 * through register. Until then, the DeferredItem handles cannot be resolved. Every item uses
 * default properties except chromite, which adds a tooltip line, and the weapon box, whose stacks
 * stop at sixteen.
 */
package com.fenvara.trydeas_meleez.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * Entries added here get ids in the trydeas_meleez namespace, so chromite becomes
     * trydeas_meleez:chromite.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("trydeas_meleez");

    public static final DeferredItem<Item> CHROMITE = ITEMS.register("chromite",
            () -> new Item(new Item.Properties()) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pFlag) {
                    // The gray translated line is added before super runs, so it appears above any
                    // lines that super adds.
                    pTooltipComponents.add(Component.translatable("tooltip.trydeas_meleez.chromite").withStyle(ChatFormatting.GRAY));

                    super.appendHoverText(pStack, pContext, pTooltipComponents, pFlag);
                }
            });

    public static final DeferredItem<Item> REFINED_CHROMITE = ITEMS.register("refined_chromite",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CHROME = ITEMS.register("chrome",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> RAW_ALLOY_STEEL = ITEMS.register("raw_alloy_steel",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ALLOY_STEEL_INGOT = ITEMS.register("alloy_steel_ingot",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> WEAPON_BOX = ITEMS.register("weapon_box",
            () -> new WeaponBoxItem(new Item.Properties().stacksTo(16)));

    public static void register(IEventBus eventBus) {
        // Must be called once with the mod event bus; otherwise none of the entries above are
        // registered and their handles stay unresolved.
        ITEMS.register(eventBus);
    }
}
