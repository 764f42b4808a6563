/*
 * Registers the mod's single creative tab and fills it with weapons, crafting materials and
 * blocks. The tab lives in a deferred register, so it exists only once register hands that
 * register to the mod event bus. Its icon and contents are lambdas, so the holders they read are
 * resolved when the game builds the tab, after every item is registered. Items show in the order
 * they are accepted.
 */
package com.fenvara.trydeas_meleez.creativemodetab;

import com.fenvara.trydeas_meleez.block.ModBlocks;
import com.fenvara.trydeas_meleez.item.ModItems;
import com.fenvara.trydeas_meleez.weapon.ModWeapons;
import com.fenvara.trydeas_meleez.weapon.ModWeaponsGeckolib;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {

    /**
     * Holds the tab until register runs; with the name below the tab id becomes
     * trydeas_meleez:trydeas_meleez_tab, while the displayed title comes from the translation key,
     * not this id.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "trydeas_meleez");

    // TAB PRINCIPAL
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TRYDEAS_MELEEZ_TAB =
            CREATIVE_MODE_TABS.register("trydeas_meleez_tab", () ->
                    CreativeModeTab.builder()

                            .icon(() -> new ItemStack(ModWeapons.METAL_PIPE.get()))
                            .title(Component.translatable("creativetab.trydeas_meleez_tab"))

                            .displayItems((params, output) -> {

                                // WEAPONS

                                //BALL GAMES
                                output.accept(ModWeapons.BASEBALL_BAT.get());
                                // The display lambda holding these lines runs whenever the tab
                                // contents are rebuilt, well after registration, so each get()
                                // here finds its item; calling get() before its register is
                                // attached to the bus throws.
                                output.accept(ModWeapons.SPIKE_BASEBALL_BAT.get());
                                // Accepted order is slot order, so inserting a line shifts every
                                // later entry one slot along.
                                output.accept(ModWeapons.ALLOY_STEEL_BAT.get());
                                output.accept(ModWeapons.GOLF_CLUB.get());
                                // Items from the Geckolib register mix into the same list; accept
                                // only needs an ItemLike, whichever register made it.
                                output.accept(ModWeaponsGeckolib.HOCKEY_STICK.get());

                                //BLUNT
                                output.accept(ModWeapons.PLANK.get());
                                output.accept(ModWeapons.PLANK_WITH_NAILS.get());
                                output.accept(ModWeaponsGeckolib.MACUAHUITL.get());
                                output.accept(ModWeapons.SPIKED_MACE.get());
                                output.accept(ModWeapons.ROLLING_PIN.get());

                                //CUTTING
                                //OTHER
                                output.accept(ModWeapons.TABLE_KNIFE.get());
                                output.accept(ModWeapons.BONE_DAGGER.get());
                                // Each item may be accepted only once; the tab builder throws on a
                                // repeated stack, so an item that fits two groups belongs in just
                                // one.
                                output.accept(ModWeapons.KNIFE.get());

                                //FIGHTING KNIVES
                                output.accept(ModWeaponsGeckolib.KA_BAR.get());
                                output.accept(ModWeaponsGeckolib.FIRST_BLOOD.get());
                                output.accept(ModWeaponsGeckolib.FIRST_BLOOD_2.get());
                                // The comments above each run only group lines for readers; the
                                // tab itself shows one flat grid with no headings.
                                output.accept(ModWeaponsGeckolib.TACTICAL_KAMA.get());

                                //KITCHEN
                                output.accept(ModWeaponsGeckolib.BUTCHER_KNIFE.get());
                                output.accept(ModWeapons.KITCHEN_FORK.get());

                                //AXES

                                output.accept(ModWeaponsGeckolib.LUMBERJACK_AXE.get());
                                // Axes are accepted in one run so they sit next to each other; the
                                // grid wraps rows on its own.
                                output.accept(ModWeaponsGeckolib.TOMAHAWK.get());
                                output.accept(ModWeaponsGeckolib.FIREFIGHTER_AXE.get());
                                output.accept(ModWeapons.SHORT_AXE.get());
                                output.accept(ModWeaponsGeckolib.SAW.get());

                                //SHOVELS
                                output.accept(ModWeaponsGeckolib.TACTICAL_SHOVEL.get());
                                // A missing or unregistered holder makes get() throw here, which
                                // breaks the whole tab rather than skipping one entry.
                                output.accept(ModWeapons.HEAVY_SHOVEL.get());
                                output.accept(ModWeapons.SAPPER_SHOVEL.get());

                                //SAWS
                                output.accept(ModWeapons.BOW_SAW.get());
                                output.accept(ModWeaponsGeckolib.HANDSAW.get());

                                //SWORDS
                                output.accept(ModWeapons.MACHETE.get());
                                output.accept(ModWeaponsGeckolib.KUKRI.get());
                                output.accept(ModWeaponsGeckolib.KATANA.get());
                                output.accept(ModWeapons.LONGSWORD.get());

                                //SPECIAL
                                output.accept(ModWeaponsGeckolib.SCYTHE.get());
                                output.accept(ModWeaponsGeckolib.IMPROVISED_HALBERD.get());

                                //TOOLS
                                output.accept(ModWeapons.WRENCH.get());
                                output.accept(ModWeapons.F_TYPE_WRENCH.get());
                                output.accept(ModWeapons.CROWBAR.get());
                                output.accept(ModWeapons.HOOLIGAN_TOOL.get());

                                //HAMMERS
                                output.accept(ModWeapons.HAMMER.get());
                                output.accept(ModWeapons.SLEDGE_HAMMER.get());

                                //SOLID
                                output.accept(ModWeapons.METAL_PIPE.get());
                                // METAL_PIPE also serves as the icon, but the icon is a separate
                                // stack and adds no entry, so it still has to be accepted above to
                                // appear in the grid.
                                output.accept(ModWeapons.LONG_METAL_PIPE.get());
                                // STOP_SIGN and STOP_SIGN_HEAD are separate items; the head is
                                // listed later, after the spears.
                                output.accept(ModWeapons.STOP_SIGN.get());

                                //SPEARS
                                //farm forks
                                output.accept(ModWeapons.FARM_FORK.get());
                                //handmade spears
                                output.accept(ModWeapons.OAK_SPEAR.get());
                                // Spears come in pairs per wood, plain then stone-tipped; a new
                                // wood should add both lines together to keep the pattern.
                                output.accept(ModWeapons.OAK_SPEAR_WITH_STONE.get());
                                output.accept(ModWeapons.SPRUCE_SPEAR.get());
                                output.accept(ModWeapons.SPRUCE_SPEAR_WITH_STONE.get());
                                output.accept(ModWeapons.BIRCH_SPEAR.get());
                                output.accept(ModWeapons.BIRCH_SPEAR_WITH_STONE.get());
                                output.accept(ModWeapons.JUNGLE_SPEAR.get());
                                output.accept(ModWeapons.JUNGLE_SPEAR_WITH_STONE.get());
                                output.accept(ModWeapons.ACACIA_SPEAR.get());
                                output.accept(ModWeapons.ACACIA_SPEAR_WITH_STONE.get());
                                output.accept(ModWeapons.DARK_OAK_SPEAR.get());
                                output.accept(ModWeapons.DARK_OAK_SPEAR_WITH_STONE.get());
                                output.accept(ModWeapons.MANGROVE_SPEAR.get());
                                output.accept(ModWeapons.MANGROVE_SPEAR_WITH_STONE.get());
                                output.accept(ModWeapons.CHERRY_SPEAR.get());
                                output.accept(ModWeapons.CHERRY_SPEAR_WITH_STONE.get());
                                output.accept(ModWeapons.BAMBOO_SPEAR.get());
                                output.accept(ModWeapons.BAMBOO_SPEAR_WITH_STONE.get());
                                //Special
                                output.accept(ModWeapons.STOP_SIGN_HEAD.get());

                                //ITEMS
                                output.accept(ModItems.WEAPON_BOX.get());
                                // Non-weapon items follow the weapons, so players scroll past
                                // every weapon before reaching materials.
                                output.accept(ModItems.CHROMITE.get());
                                output.accept(ModItems.REFINED_CHROMITE.get());
                                output.accept(ModItems.CHROME.get());
                                output.accept(ModItems.RAW_ALLOY_STEEL.get());
                                output.accept(ModItems.ALLOY_STEEL_INGOT.get());

                                //BLOCKS
                                output.accept(ModBlocks.ALLOY_STEEL_BLOCK.get());
                                // Blocks close the list; accept takes any ItemLike, so block and
                                // block-item holders both work here.
                                output.accept(ModBlocks.INVENTOR_TABLE_ITEM.get());
                                output.accept(ModBlocks.PRIED_IRON_DOOR_ITEM.get());
                                // Last accepted entry, so it takes the final slot of the tab.
                                output.accept(ModBlocks.PRIED_IRON_TRAPDOOR_ITEM.get());
                            })

                            .build()
            );

    public static void register(IEventBus eventBus) {
        // Call once with the mod event bus during construction; without it the tab is never
        // registered and the holder stays unbound.
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
