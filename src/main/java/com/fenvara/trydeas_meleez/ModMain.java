/*
 * Mod entry point that connects every registry, listener and config to NeoForge when the mod
 * loads. The constructor attaches the deferred registers and lifecycle handlers to the mod event
 * bus. It also registers this instance on the game bus, so the annotated methods below receive
 * server and player events. Recipe data comes in on each data reload through GuiRecipeLoader and
 * goes out to clients as a PacketSyncRecipesS2C, sent at login and after every datapack sync. It
 * also offers an optional built-in client resource pack stored inside the mod file.
 */
package com.fenvara.trydeas_meleez;

import com.mojang.logging.LogUtils;
import com.fenvara.trydeas_meleez.block.ModBlocks;
import com.fenvara.trydeas_meleez.block.entity.ModBlockEntities;
import com.fenvara.trydeas_meleez.client.ClientSetup;
import com.fenvara.trydeas_meleez.client.screen.InventorTableScreen;
import com.fenvara.trydeas_meleez.container.ModMenuTypes;
import com.fenvara.trydeas_meleez.creativemodetab.ModCreativeModeTabs;
import com.fenvara.trydeas_meleez.effect.ModEffects;
import com.fenvara.trydeas_meleez.entity.ModEntities;
import com.fenvara.trydeas_meleez.event.ModEvents;
import com.fenvara.trydeas_meleez.item.ModItems;
import com.fenvara.trydeas_meleez.network.PacketCraftItemC2S;
import com.fenvara.trydeas_meleez.network.PacketSyncRecipesS2C;
import com.fenvara.trydeas_meleez.particle.ModParticles;
import com.fenvara.trydeas_meleez.recipe.GuiRecipeLoader;
import com.fenvara.trydeas_meleez.recipe.ModRecipes;
import com.fenvara.trydeas_meleez.util.WeaponList;
import com.fenvara.trydeas_meleez.util.WeaponRarityHelper;
import com.fenvara.trydeas_meleez.weapon.ModWeapons;
import com.fenvara.trydeas_meleez.weapon.ModWeaponsGeckolib;

import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforgespi.locating.IModFile;

import org.slf4j.Logger;

@Mod(ModMain.MOD_ID)
public class ModMain {
    public static final String MOD_ID = "trydeas_meleez";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    // The constructor for the mod class is the first code that is run when your mod is loaded.
    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public ModMain(IEventBus modEventBus, ModContainer modContainer) {
        // Register ourselves for server and other game events we are interested in.
        // Note that this is necessary if and only if we want *this* class (ModMain) to respond directly to events.
        // Do not add this line if there are no @SubscribeEvent-annotated functions in this class, like onServerStarting() below.
        NeoForge.EVENT_BUS.register(this);

        WeaponRarityHelper.init();

        ModWeapons.register (modEventBus);
        ModWeaponsGeckolib.register (modEventBus);

        ModCreativeModeTabs.register (modEventBus);

        ModItems.register (modEventBus);

        ModBlocks.register (modEventBus);
        ModBlockEntities.register (modEventBus);
        ModEntities.register (modEventBus);

        ModRecipes.register (modEventBus);

        ModMenuTypes.register (modEventBus);

        ModEffects.register (modEventBus);

        ModParticles.register (modEventBus);

        // Client-only screen and setup classes are left alone on a dedicated server, where they
        // don't exist.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.addListener (this::onRegisterScreens);
        }

        // Register features
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.addListener (ClientSetup::onClientSetup);
        }
        modEventBus.addListener (this::setup);
        // RegisterEvent fires once for each registry, which is why the handler below checks the
        // registry key before doing anything.
        modEventBus.addListener (this::onRegisterEvent);
        modEventBus.addListener (this::addPackFinders);
        modEventBus.addListener (this::registerPayloads);

        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.addListener (ClientSetup::onRegisterAdditionalModels);

            modEventBus.addListener (ClientSetup::onRegisterParticles);
            modEventBus.addListener (ClientSetup::onRegisterRenderers);
        }

        // Registering the class rather than an instance means only static @SubscribeEvent methods
        // in ModEvents are picked up.
        NeoForge.EVENT_BUS.register (ModEvents.class);

        // Creates or loads the common config file under this name from the SPEC; the fully
        // qualified name keeps it apart from NeoForge's imported ModConfig.
        modContainer.registerConfig (ModConfig.Type.COMMON, com.fenvara.trydeas_meleez.config.ModConfig.SPEC, "trydeas_meleez-common.toml");
    }

    private void setup (FMLCommonSetupEvent event) {
    }

    // Rejestracja Itemów
    private void onRegisterEvent(RegisterEvent event) {
        // Without this check registerWeapons would run once for every registry's event, not just
        // once for items.
        if (event.getRegistryKey().equals(Registries.ITEM)) {
            WeaponList.registerWeapons();
        }
    }

    // Involved in Container/Menu system
    private void onRegisterScreens (RegisterMenuScreensEvent event) {
        // The factory builds a new screen each time the client opens a menu of this type.
        event.register(ModMenuTypes.INVENTOR_TABLE_CONTAINER.get(), (menu, inventory, title) -> new InventorTableScreen(menu, inventory, title));
    }

    // Recipe sync goes to the client, craft requests to the server
    private void registerPayloads (RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToClient(PacketSyncRecipesS2C.TYPE, PacketSyncRecipesS2C.STREAM_CODEC, PacketSyncRecipesS2C::handle);
        registrar.playToServer(PacketCraftItemC2S.TYPE, PacketCraftItemC2S.STREAM_CODEC, PacketCraftItemC2S::handle);
    }

    // Registers the built-in "Real Size" client resource pack
    public void addPackFinders (AddPackFindersEvent event) {
        // Only client resource packs are handled, so server data pack discovery gets nothing from
        // this method.
        if (event.getPackType() == PackType.CLIENT_RESOURCES) {
            IModFile modFile = ModList.get().getModFileById(MOD_ID).getFile();
            // The folder is looked up inside the mod's own file, and its name, space included,
            // must match the packaged folder.
            Path resourcePath = modFile.findResource("resourcepacks/Real Size");

            // The id becomes trydeas_meleez:real_size, and the title is a literal, so it is shown
            // untranslated.
            PackLocationInfo locationInfo = new PackLocationInfo(
                    MOD_ID + ":real_size",
                    Component.literal("Trydeas: Meleez - Real Size"),
                    PackSource.BUILT_IN,
                    Optional.empty());

            Pack.ResourcesSupplier resourcesSupplier = new PathPackResources.PathResourcesSupplier(resourcePath);
            // The pack is not required, so players can switch it off; by default it goes to the
            // top of the list and is not pinned there.
            PackSelectionConfig selectionConfig = new PackSelectionConfig(false, Pack.Position.TOP, false);
            // readMetaAndCreate reads the pack metadata through the supplier and returns null when
            // it can't, and the check below then leaves the pack out.
            Pack pack = Pack.readMetaAndCreate(locationInfo, resourcesSupplier, PackType.CLIENT_RESOURCES, selectionConfig);

            if (pack != null) {
                event.addRepositorySource (repos -> repos.accept(pack));
            }
        }
    }

    // Loads the recipes of the Multitiered Weapons on resource reload
    @SubscribeEvent
    public void onAddReloadListeners(AddReloadListenerEvent event) {
        // A new loader is added on every reload, so the recipe data is rebuilt from the data packs
        // active at that moment.
        event.addListener(new GuiRecipeLoader());
    }

    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // The instanceof check also filters out null
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // Gives a newly joined client the current recipe data as soon as it logs in.
            PacketDistributor.sendToPlayer(serverPlayer, PacketSyncRecipesS2C.create());
        }
    }

    @SubscribeEvent
    public void onDatapackSync(OnDatapackSyncEvent event) {
        // A non-null player means the sync is for one joining player; null means a reload, so
        // every online player gets a fresh packet.
        if (event.getPlayer() != null) {
            PacketDistributor.sendToPlayer(event.getPlayer(), PacketSyncRecipesS2C.create());
        } else {
            for (ServerPlayer player : event.getPlayerList().getPlayers()) {
                PacketDistributor.sendToPlayer(player, PacketSyncRecipesS2C.create());
            }
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Trydeas: Meleez 1.5.0 initialized.");
    }
}
