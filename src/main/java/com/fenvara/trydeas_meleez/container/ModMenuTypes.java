/*
 * Registers the inventor table's menu type under the mod id, for opening InventorTableContainer
 * screens; register must receive the mod event bus before the holder can be used.
 */
package com.fenvara.trydeas_meleez.container;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(
                    Registries.MENU,
                    "trydeas_meleez"
            );

    /**
     * The extra data buffer passed to the factory is ignored, so the container gets only the
     * window id and player inventory.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<InventorTableContainer>> INVENTOR_TABLE_CONTAINER = MENU_TYPES.register(
            "inventor_table_container",
            () -> IMenuTypeExtension.create((windowId, inventory, data) ->
                    new InventorTableContainer(windowId, inventory))
    );

    public static void register(IEventBus eventBus) {
        MENU_TYPES.register(eventBus);
    }
}
