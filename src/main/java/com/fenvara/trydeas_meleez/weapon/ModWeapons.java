/*
 * Declares every melee weapon item of the mod and queues each one, with its tier and attack
 * attributes, on a single deferred item register for the "trydeas_meleez" namespace. Each static
 * field adds one entry when the class is first loaded, but the item itself is only built later,
 * when the registry event runs the supplier lambda. register(IEventBus) is the single entry point
 * and must be called during mod setup, before registry events fire, so that the queued suppliers
 * are ever invoked. Other code then reads the items through the DeferredItem holders.
 */
package com.fenvara.trydeas_meleez.weapon;

import com.fenvara.trydeas_meleez.util.ModToolTiers;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every field below is a static initializer, so the first touch of this class (normally the
 * register call) enqueues all entries in declaration order before the register is attached to the
 * bus.
 */
public class ModWeapons {
    /**
     * Holds the queue of item suppliers; registry names given to it must be unique, lowercase
     * resource paths, and NeoForge rejects duplicate names or entries added after the registry
     * event has run.
     */
    public static final DeferredRegister.Items WEAPONS = DeferredRegister.createItems("trydeas_meleez");

    /**
     * In SwordItem.createAttributes the int argument is added to the tier's attack damage bonus,
     * so 0 means all extra damage comes from ModToolTiers.HAMMER. The float is an attack speed
     * modifier on the player's base of 4.0, so -2.2f gives 4.0 - 2.2 = 1.8 attacks per second. The
     * same tier constant appears twice on purpose: changing only one makes durability and damage
     * disagree.
     */
    public static final DeferredItem<Item> HAMMER = WEAPONS.register("hammer",
            () -> new HammerItem(ModToolTiers.HAMMER,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.HAMMER, 0, -2.2f))));

    /**
     * -3.4f leaves 4.0 - 3.4 = 0.6 attacks per second, nearly one swing every 33 ticks. This is
     * one of the slowest weapons here.
     */
    public static final DeferredItem<Item> SLEDGE_HAMMER = WEAPONS.register("sledge_hammer",
            () -> new SledgeHammerItem(ModToolTiers.SLEDGE_HAMMER,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.SLEDGE_HAMMER, 0, -3.4f))));

    /**
     * Plain SwordItem entries like this one differ only in tier and speed modifier; any behaviour
     * beyond vanilla sword handling needs its own subclass, as HAMMER has.
     */
    public static final DeferredItem<Item> METAL_PIPE = WEAPONS.register("metal_pipe",
            () -> new SwordItem(ModToolTiers.METAL_PIPE,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.METAL_PIPE, 0, -2.5f))));

    public static final DeferredItem<Item> BASEBALL_BAT = WEAPONS.register("baseball_bat",
            () -> new SwordItem(ModToolTiers.BASEBALL_BAT,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.BASEBALL_BAT, 0, -2.4f))));

    /**
     * Shares the -2.4f speed (1.6 attacks per second) with BASEBALL_BAT, so any difference between
     * the two bats comes only from their tiers.
     */
    public static final DeferredItem<Item> SPIKE_BASEBALL_BAT = WEAPONS.register("spike_baseball_bat",
            () -> new SwordItem(ModToolTiers.SPIKE_BASEBALL_BAT,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.SPIKE_BASEBALL_BAT, 0, -2.4f))));

    public static final DeferredItem<Item> ALLOY_STEEL_BAT = WEAPONS.register("alloy_steel_bat",
            () -> new SwordItem(ModToolTiers.ALLOY_STEEL_BAT,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.ALLOY_STEEL_BAT, 0, -2.5f))));

    public static final DeferredItem<Item> GOLF_CLUB = WEAPONS.register("golf_club",
            () -> new SwordItem(ModToolTiers.GOLF_CLUB,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.GOLF_CLUB, 0, -2.2f))));

    public static final DeferredItem<Item> PLANK = WEAPONS.register("plank",
            () -> new SwordItem(ModToolTiers.PLANK,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.PLANK, 0, -3.2f))));

    public static final DeferredItem<Item> PLANK_WITH_NAILS = WEAPONS.register("plank_with_nails",
            () -> new SwordItem(ModToolTiers.PLANK_WITH_NAILS,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.PLANK_WITH_NAILS, 0, -3.2f))));

    /**
     * -1.7f is the smallest penalty in this class, giving 4.0 - 1.7 = 2.3 attacks per second, the
     * fastest weapon registered here.
     */
    public static final DeferredItem<Item> TABLE_KNIFE = WEAPONS.register("table_knife",
            () -> new SwordItem(ModToolTiers.TABLE_KNIFE,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.TABLE_KNIFE, 0, -1.7f))));

    public static final DeferredItem<Item> KNIFE = WEAPONS.register("knife",
            () -> new SwordItem(ModToolTiers.KNIFE,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.KNIFE, 0, -2.2f))));

    public static final DeferredItem<Item> KITCHEN_FORK = WEAPONS.register("kitchen_fork",
            () -> new SwordItem(ModToolTiers.KITCHEN_FORK,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.KITCHEN_FORK, 0, -2.3f))));

    public static final DeferredItem<Item> MACHETE = WEAPONS.register("machete",
            () -> new SwordItem(ModToolTiers.MACHETE,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.MACHETE, 0, -2.5f))));

    public static final DeferredItem<Item> BONE_DAGGER = WEAPONS.register("bone_dagger",
            () -> new SwordItem(ModToolTiers.BONE_DAGGER,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.BONE_DAGGER, 0, -2.0f))));

    /**
     * Uses AxeItem.createAttributes, the digger variant that takes a float damage value, rather
     * than the sword version. The resulting modifier is still 0 plus the tier bonus, and -2.6f
     * gives 1.4 attacks per second.
     */
    public static final DeferredItem<Item> BOW_SAW = WEAPONS.register("bow_saw",
            () -> new ModAxeItem(ModToolTiers.BOW_SAW,
                    new Item.Properties().attributes(AxeItem.createAttributes(ModToolTiers.BOW_SAW, 0, -2.6f))));

    public static final DeferredItem<Item> FARM_FORK = WEAPONS.register("farm_fork",
            () -> new SwordItem(ModToolTiers.FARM_FORK,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.FARM_FORK, 0, -3.2f))));

    /**
     * Like BOW_SAW, it builds its attributes through AxeItem.createAttributes. Its -2.2f speed
     * matches HAMMER and KNIFE at 1.8 attacks per second.
     */
    public static final DeferredItem<Item> SHORT_AXE = WEAPONS.register("short_axe",
            () -> new ThrowableAxeItem(ModToolTiers.SHORT_AXE,
                    new Item.Properties().attributes(AxeItem.createAttributes(ModToolTiers.SHORT_AXE, 0, -2.2f))));

    /**
     * Built with the sword attribute helper even though the item class is CrowbarItem, so its
     * damage and speed follow the same formula as the plain swords.
     */
    public static final DeferredItem<Item> CROWBAR = WEAPONS.register("crowbar",
            () -> new CrowbarItem(ModToolTiers.CROWBAR,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.CROWBAR, 0, -2.6f))));

    public static final DeferredItem<Item> STOP_SIGN = WEAPONS.register("stop_sign",
            () -> new SwordItem(ModToolTiers.STOP_SIGN,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.STOP_SIGN, 0, -3.3f))));

    /**
     * The head has a smaller speed penalty than STOP_SIGN (-2.6f versus -3.3f), giving 1.4 instead
     * of 0.7 attacks per second.
     */
    public static final DeferredItem<Item> STOP_SIGN_HEAD = WEAPONS.register("stop_sign_head",
            () -> new SwordItem(ModToolTiers.STOP_SIGN_HEAD,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.STOP_SIGN_HEAD, 0, -2.6f))));

    public static final DeferredItem<Item> WRENCH = WEAPONS.register("wrench",
            () -> new SwordItem(ModToolTiers.WRENCH,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WRENCH, 0, -2.2f))));

    public static final DeferredItem<Item> F_TYPE_WRENCH = WEAPONS.register("f_type_wrench",
            () -> new SwordItem(ModToolTiers.F_TYPE_WRENCH,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.F_TYPE_WRENCH, 0, -2.2f))));

    public static final DeferredItem<Item> ROLLING_PIN = WEAPONS.register("rolling_pin",
            () -> new SwordItem(ModToolTiers.ROLLING_PIN,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.ROLLING_PIN, 0, -2.5f))));

    /**
     * All nine wooden spears share ModToolTiers.WOODEN_SPEAR and -3.2f (0.8 attacks per second).
     * They differ only in registry name, so a tier change affects every one of them at once.
     */
    public static final DeferredItem<Item> OAK_SPEAR = WEAPONS.register("oak_spear",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR, 0, -3.2f))));

    public static final DeferredItem<Item> SPRUCE_SPEAR = WEAPONS.register("spruce_spear",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR, 0, -3.2f))));

    public static final DeferredItem<Item> BIRCH_SPEAR = WEAPONS.register("birch_spear",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR, 0, -3.2f))));

    public static final DeferredItem<Item> BAMBOO_SPEAR = WEAPONS.register("bamboo_spear",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR, 0, -3.2f))));

    public static final DeferredItem<Item> CHERRY_SPEAR = WEAPONS.register("cherry_spear",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR, 0, -3.2f))));

    public static final DeferredItem<Item> JUNGLE_SPEAR = WEAPONS.register("jungle_spear",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR, 0, -3.2f))));

    public static final DeferredItem<Item> ACACIA_SPEAR = WEAPONS.register("acacia_spear",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR, 0, -3.2f))));

    public static final DeferredItem<Item> DARK_OAK_SPEAR = WEAPONS.register("dark_oak_spear",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR, 0, -3.2f))));

    public static final DeferredItem<Item> MANGROVE_SPEAR = WEAPONS.register("mangrove_spear",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR, 0, -3.2f))));

    /**
     * The stone-tipped spears mirror the wooden set name for name but use WOODEN_SPEAR_WITH_STONE.
     * Their speed is the same, so only the tier separates a spear from its stone version.
     */
    public static final DeferredItem<Item> OAK_SPEAR_WITH_STONE = WEAPONS.register("oak_spear_with_stone",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR_WITH_STONE,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR_WITH_STONE, 0, -3.2f))));

    public static final DeferredItem<Item> SPRUCE_SPEAR_WITH_STONE = WEAPONS.register("spruce_spear_with_stone",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR_WITH_STONE,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR_WITH_STONE, 0, -3.2f))));

    public static final DeferredItem<Item> BIRCH_SPEAR_WITH_STONE = WEAPONS.register("birch_spear_with_stone",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR_WITH_STONE,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR_WITH_STONE, 0, -3.2f))));

    public static final DeferredItem<Item> BAMBOO_SPEAR_WITH_STONE = WEAPONS.register("bamboo_spear_with_stone",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR_WITH_STONE,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR_WITH_STONE, 0, -3.2f))));

    public static final DeferredItem<Item> CHERRY_SPEAR_WITH_STONE = WEAPONS.register("cherry_spear_with_stone",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR_WITH_STONE,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR_WITH_STONE, 0, -3.2f))));

    public static final DeferredItem<Item> JUNGLE_SPEAR_WITH_STONE = WEAPONS.register("jungle_spear_with_stone",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR_WITH_STONE,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR_WITH_STONE, 0, -3.2f))));

    public static final DeferredItem<Item> ACACIA_SPEAR_WITH_STONE = WEAPONS.register("acacia_spear_with_stone",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR_WITH_STONE,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR_WITH_STONE, 0, -3.2f))));

    public static final DeferredItem<Item> DARK_OAK_SPEAR_WITH_STONE = WEAPONS.register("dark_oak_spear_with_stone",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR_WITH_STONE,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR_WITH_STONE, 0, -3.2f))));

    public static final DeferredItem<Item> MANGROVE_SPEAR_WITH_STONE = WEAPONS.register("mangrove_spear_with_stone",
            () -> new SwordItem(ModToolTiers.WOODEN_SPEAR_WITH_STONE,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.WOODEN_SPEAR_WITH_STONE, 0, -3.2f))));

    /**
     * ShovelItem.createAttributes takes the same arguments as the axe helper. -3.1f leaves 0.9
     * attacks per second.
     */
    public static final DeferredItem<Item> HEAVY_SHOVEL = WEAPONS.register("heavy_shovel",
            () -> new ModShovelItem(ModToolTiers.HEAVY_SHOVEL,
                    new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.HEAVY_SHOVEL, 0, -3.1f))));
    /**
     * -2.9f gives 4.0 - 2.9 = 1.1 attacks per second.
     */
    public static final DeferredItem<Item> LONGSWORD = WEAPONS.register("longsword",
            () -> new SwordItem(ModToolTiers.LONGSWORD,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.LONGSWORD, 0, -2.9f))));

    public static final DeferredItem<Item> SPIKED_MACE = WEAPONS.register("spiked_mace",
            () -> new SwordItem(ModToolTiers.SPIKED_MACE,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.SPIKED_MACE, 0, -3.0f))));

    /**
     * -3.5f is the largest penalty in the class, leaving 0.5 attacks per second, one swing every
     * 40 ticks.
     */
    public static final DeferredItem<Item> LONG_METAL_PIPE = WEAPONS.register("long_metal_pipe",
            () -> new SwordItem(ModToolTiers.LONG_METAL_PIPE,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.LONG_METAL_PIPE, 0, -3.5f))));

    public static final DeferredItem<Item> HOOLIGAN_TOOL = WEAPONS.register("hooligan_tool",
            () -> new SwordItem(ModToolTiers.HOOLIGAN_TOOL,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.HOOLIGAN_TOOL, 0, -2.6f))));

    /**
     * Shares ModShovelItem with HEAVY_SHOVEL but uses -2.3f, so it swings at 1.7 attacks per
     * second against the heavy shovel's 0.9.
     */
    public static final DeferredItem<Item> SAPPER_SHOVEL = WEAPONS.register("sapper_shovel",
            () -> new ModShovelItem(ModToolTiers.SAPPER_SHOVEL,
                    new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.SAPPER_SHOVEL, 0, -2.3f))));

    /**
     * Must run once, from mod construction with the mod's event bus; calling it twice or after
     * registration has started makes the deferred register fail.
     */
    public static void register(IEventBus eventBus) {
        // Attaching the register here is what makes NeoForge call every queued supplier above.
        // Until that registry event has run, the DeferredItem fields cannot yet resolve to items.
        WEAPONS.register(eventBus);
    }
}
