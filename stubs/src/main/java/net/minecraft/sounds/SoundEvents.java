// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent ANVIL_LAND = event("block.anvil.land");
    public static final SoundEvent IRON_DOOR_OPEN = event("block.iron_door.open");
    public static final SoundEvent IRON_DOOR_CLOSE = event("block.iron_door.close");
    public static final SoundEvent IRON_TRAPDOOR_OPEN = event("block.iron_trapdoor.open");
    public static final SoundEvent IRON_TRAPDOOR_CLOSE = event("block.iron_trapdoor.close");
    public static final SoundEvent WOODEN_DOOR_OPEN = event("block.wooden_door.open");
    public static final SoundEvent WOODEN_DOOR_CLOSE = event("block.wooden_door.close");
    public static final SoundEvent METAL_PRESSURE_PLATE_CLICK_OFF = event("block.metal_pressure_plate.click_off");
    public static final SoundEvent METAL_PRESSURE_PLATE_CLICK_ON = event("block.metal_pressure_plate.click_on");
    public static final SoundEvent STONE_BUTTON_CLICK_OFF = event("block.stone_button.click_off");
    public static final SoundEvent STONE_BUTTON_CLICK_ON = event("block.stone_button.click_on");
    /**
     * A direct holder here; Minecraft's is a registered reference holder.
     */
    public static final Holder<SoundEvent> UI_BUTTON_CLICK = Holder.direct(event("ui.button.click"));

    private SoundEvents() {
    }

    /**
     * Events are created but not registered in any registry, unlike Minecraft's, which registers
     * each.
     */
    private static SoundEvent event(String name) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name));
    }
}
