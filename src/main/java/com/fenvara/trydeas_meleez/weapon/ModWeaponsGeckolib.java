/*
 * Registers the mod's GeckoLib-rendered melee weapons with NeoForge's item registry. Each static
 * field adds a supplier under a name in the "trydeas_meleez" namespace. The supplier only runs
 * when NeoForge fires the item registry event, so no item object exists when the class loads. Most
 * entries give a geometry, texture and animation resource path derived from their registry name.
 * TomahawkItem and SawItem get no paths here, so their resources come from those classes. register
 * must be called with the mod event bus during mod construction, or none of these holders is ever
 * bound.
 */
package com.fenvara.trydeas_meleez.weapon;

import com.fenvara.trydeas_meleez.geckolib.ModGeckolibAxeItem;
import com.fenvara.trydeas_meleez.geckolib.ModGeckolibShovelItem;
import com.fenvara.trydeas_meleez.geckolib.ModGeckolibSwordItem;
import com.fenvara.trydeas_meleez.util.ModToolTiers;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state. The field initialisers run in textual order when the class is first
 * initialised, and that is the order in which entries are added to GECKOLIB_WEAPONS.
 */
public class ModWeaponsGeckolib {
    // We create a "DeferredRegister" to hold our items
    public static final DeferredRegister<Item> GECKOLIB_WEAPONS = DeferredRegister.createItems("trydeas_meleez");

    /**
     * Calling this static method first initialises the class, so every holder below has already
     * been added to the register before it is attached to the bus.
     */
    public static void register(IEventBus eventBus) {
        // Hooks the register into the bus so it can create its suppliers when the registry event
        // for items fires.
        GECKOLIB_WEAPONS.register(eventBus);
    }

    // Create your custom GeckoLib items here

    // Axes

    public static final DeferredHolder<Item, Item> FIREFIGHTER_AXE = GECKOLIB_WEAPONS.register(
            "firefighter_axe",
            () -> new ModGeckolibAxeItem(
                    ModToolTiers.FIREFIGHTER_AXE,
                    0f,
                    -3.1f,
                    new Item.Properties(),
                    "trydeas_meleez:geo/firefighter_axe.geo.json",
                    "trydeas_meleez:textures/item/firefighter_axe.png",
                    "trydeas_meleez:animations/firefighter_axe.json"));

    /**
     * The speed value is a modifier on the player's base attack speed of 4.0: -3.2 gives 0.8
     * swings per second, against 0.9 for the firefighter axe's -3.1. Damage comes from the tier,
     * because the extra damage modifier is 0.
     */
    public static final DeferredHolder<Item, Item> LUMBERJACK_AXE = GECKOLIB_WEAPONS.register(
            "lumberjack_axe",
            () -> new ModGeckolibAxeItem(
                    ModToolTiers.LUMBERJACK_AXE,
                    0f,
                    -3.2f,
                    new Item.Properties(),
                    "trydeas_meleez:geo/lumberjack_axe.geo.json",
                    "trydeas_meleez:textures/item/lumberjack_axe.png",
                    "trydeas_meleez:animations/lumberjack_axe.json"));

    /**
     * Listed with the axes but built on the sword item class, which takes its damage modifier as
     * the int 0 where the axe entries pass 0f.
     */
    public static final DeferredHolder<Item, Item> SCYTHE = GECKOLIB_WEAPONS.register(
            "scythe",
            () -> new ModGeckolibSwordItem(
                    ModToolTiers.SCYTHE,
                    0,
                    -3.1f,
                    new Item.Properties(),
                    "trydeas_meleez:geo/scythe.geo.json",
                    "trydeas_meleez:textures/item/scythe.png",
                    "trydeas_meleez:animations/scythe.json"));

    /**
     * Uses the axe item class with the same -3.2 speed modifier as the lumberjack axe, so both
     * swing at 0.8 per second. Any damage difference comes from their separate tiers.
     */
    public static final DeferredHolder<Item, Item> IMPROVISED_HALBERD = GECKOLIB_WEAPONS.register(
            "improvised_halberd",
            () -> new ModGeckolibAxeItem(
                    ModToolTiers.IMPROVISED_HALBERD,
                    0f,
                    -3.2f,
                    new Item.Properties(),
                    "trydeas_meleez:geo/improvised_halberd.geo.json",
                    "trydeas_meleez:textures/item/improvised_halberd.png",
                    "trydeas_meleez:animations/improvised_halberd.json"));

    // Swords

    public static final DeferredHolder<Item, Item> MACUAHUITL = GECKOLIB_WEAPONS.register(
            "macuahuitl",
            () -> new ModGeckolibSwordItem(
                    ModToolTiers.MACUAHUITL,
                    0,
                    -2.6f,
                    new Item.Properties(),
                    "trydeas_meleez:geo/macuahuitl.geo.json",
                    "trydeas_meleez:textures/item/macuahuitl.png",
                    "trydeas_meleez:animations/macuahuitl.json"));

    /**
     * Listed with the swords but built on the axe item class, so it gets axe behaviour with a
     * sword-like -2.6 modifier, which works out to 1.4 swings per second.
     */
    public static final DeferredHolder<Item, Item> HANDSAW = GECKOLIB_WEAPONS.register(
            "handsaw",
            () -> new ModGeckolibAxeItem(
                    ModToolTiers.HANDSAW,
                    0f,
                    -2.6f,
                    new Item.Properties(),
                    "trydeas_meleez:geo/handsaw.geo.json",
                    "trydeas_meleez:textures/item/handsaw.png",
                    "trydeas_meleez:animations/handsaw.json"));

    /**
     * A -2.3 modifier gives 4.0 - 2.3 = 1.7 swings per second, matching the hockey stick and the
     * tomahawk.
     */
    public static final DeferredHolder<Item, Item> BUTCHER_KNIFE = GECKOLIB_WEAPONS.register(
            "butcher_knife",
            () -> new ModGeckolibSwordItem(
                    ModToolTiers.BUTCHER_KNIFE,
                    0,
                    -2.3f,
                    new Item.Properties(),
                    "trydeas_meleez:geo/butcher_knife.geo.json",
                    "trydeas_meleez:textures/item/butcher_knife.png",
                    "trydeas_meleez:animations/butcher_knife.json"));

    /**
     * A -2.2 modifier gives 1.8 swings per second. This is the fastest value in this register,
     * shared with the ka-bar, the tactical kama and both first blood entries.
     */
    public static final DeferredHolder<Item, Item> KATANA = GECKOLIB_WEAPONS.register(
            "katana",
            () -> new ModGeckolibSwordItem(
                    ModToolTiers.KATANA,
                    0,
                    -2.2f,
                    new Item.Properties(),
                    "trydeas_meleez:geo/katana.geo.json",
                    "trydeas_meleez:textures/item/katana.png",
                    "trydeas_meleez:animations/katana.json"));

    /**
     * Same sword class and -2.3 speed modifier as the butcher knife. Only the tier and the
     * resources set the two apart.
     */
    public static final DeferredHolder<Item, Item> HOCKEY_STICK = GECKOLIB_WEAPONS.register(
            "hockey_stick",
            () -> new ModGeckolibSwordItem(
                    ModToolTiers.HOCKEY_STICK,
                    0,
                    -2.3f,
                    new Item.Properties(),
                    "trydeas_meleez:geo/hockey_stick.geo.json",
                    "trydeas_meleez:textures/item/hockey_stick.png",
                    "trydeas_meleez:animations/hockey_stick.json"));

    // Shovels

    public static final DeferredHolder<Item, Item> TACTICAL_SHOVEL = GECKOLIB_WEAPONS.register(
            "tactical_shovel",
            () -> new ModGeckolibShovelItem(
                    ModToolTiers.TACTICAL_SHOVEL,
                    0,
                    -2.9f,
                    new Item.Properties(),
                    "trydeas_meleez:geo/tactical_shovel.geo.json",
                    "trydeas_meleez:textures/item/tactical_shovel.png",
                    "trydeas_meleez:animations/tactical_shovel.json"));

    // Axes

    public static final DeferredHolder<Item, Item> TOMAHAWK = GECKOLIB_WEAPONS.register(
            "tomahawk",
            () -> new TomahawkItem(
                    ModToolTiers.TOMAHAWK,
                    0,
                    -2.3f,
                    new Item.Properties()));

    // Knives

    public static final DeferredHolder<Item, Item> KUKRI = GECKOLIB_WEAPONS.register(
            "kukri",
            () -> new ModGeckolibSwordItem(
                    ModToolTiers.KUKRI,
                    0,
                    -2.6f,
                    new Item.Properties(),
                    "trydeas_meleez:geo/kukri.geo.json",
                    "trydeas_meleez:textures/item/kukri.png",
                    "trydeas_meleez:animations/kukri.json"));

    /**
     * The registry name and all three resource paths use the hyphenated form, while the field name
     * uses an underscore. Model, texture and animation files must therefore be named with the
     * hyphen.
     */
    public static final DeferredHolder<Item, Item> KA_BAR = GECKOLIB_WEAPONS.register(
            "ka-bar",
            () -> new ModGeckolibSwordItem(
                    ModToolTiers.KA_BAR,
                    0,
                    -2.2f,
                    new Item.Properties(),
                    "trydeas_meleez:geo/ka-bar.geo.json",
                    "trydeas_meleez:textures/item/ka-bar.png",
                    "trydeas_meleez:animations/ka-bar.json"));

    /**
     * Shares the knife group's -2.2 speed modifier and has its own tier.
     */
    public static final DeferredHolder<Item, Item> TACTICAL_KAMA = GECKOLIB_WEAPONS.register(
            "tactical_kama",
            () -> new ModGeckolibSwordItem(
                    ModToolTiers.TACTICAL_KAMA,
                    0,
                    -2.2f,
                    new Item.Properties(),
                    "trydeas_meleez:geo/tactical_kama.geo.json",
                    "trydeas_meleez:textures/item/tactical_kama.png",
                    "trydeas_meleez:animations/tactical_kama.json"));

    /**
     * Its tier is also used by FIRST_BLOOD_2.
     */
    public static final DeferredHolder<Item, Item> FIRST_BLOOD = GECKOLIB_WEAPONS.register(
            "first_blood",
            () -> new ModGeckolibSwordItem(
                    ModToolTiers.FIRST_BLOOD,
                    0,
                    -2.2f,
                    new Item.Properties(),
                    "trydeas_meleez:geo/first_blood.geo.json",
                    "trydeas_meleez:textures/item/first_blood.png",
                    "trydeas_meleez:animations/first_blood.json"));

    /**
     * Reuses the FIRST_BLOOD tier and the same modifiers, so its stats match FIRST_BLOOD. Only its
     * registry name and its model, texture and animation files differ.
     */
    public static final DeferredHolder<Item, Item> FIRST_BLOOD_2 = GECKOLIB_WEAPONS.register(
            "first_blood_2",
            () -> new ModGeckolibSwordItem(
                    ModToolTiers.FIRST_BLOOD,
                    0,
                    -2.2f,
                    new Item.Properties(),
                    "trydeas_meleez:geo/first_blood_2.geo.json",
                    "trydeas_meleez:textures/item/first_blood_2.png",
                    "trydeas_meleez:animations/first_blood_2.json"));

    // Saw

    public static final DeferredHolder<Item, Item> SAW = GECKOLIB_WEAPONS.register(
            "saw",
            () -> new SawItem(
                    ModToolTiers.SAW,
                    1,
                    -3.4f,
                    new Item.Properties()
            ));
}
