// Stand-in for NeoForge's mod loader, and the program's start: loads the mod from its neoforge.mods.toml, posts its
// registration and setup events, runs GeckoLib's and JEI's parts, starts a server and logs one player in.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.InputStream;
import java.lang.reflect.RecordComponent;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.library.JeiStandIn;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.RegisterEvent;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public final class Loader {
    public static IEventBus modBus;
    public static ModContainer container;
    public static MinecraftServer server;
    public static final JeiStandIn JEI = new JeiStandIn();

    private Loader() {
    }

    /** Usage: Loader [datapack folder...] */
    public static void main(String[] args) {
        boot(Arrays.stream(args).map(Path::of).toArray(Path[]::new));
        for (Registry<?> registry : BuiltInRegistries.all()) {
            List<String> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(container.getModId())).map(Object::toString).toList();
            if (!ids.isEmpty()) System.out.println(registry.key().location() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
        for (CustomPacketPayload payload : NetworkRegistry.RECEIVED) {
            RecordComponent[] parts = payload.getClass().getRecordComponents();
            Object first = null;
            try {
                first = parts.length > 0 ? parts[0].getAccessor().invoke(payload) : null;
            } catch (ReflectiveOperationException ignored) {
            }
            System.out.println("client received " + payload.type().id() + (first instanceof java.util.Map<?, ?> m ? " with " + m.size() + " recipes" : ""));
        }
    }

    public static synchronized MinecraftServer boot(Path... datapacks) {
        if (server != null) return server;
        try {
            BuiltInRegistries.bootstrap();
            Path root = ResourceManager.classpathRoots("META-INF/neoforge.mods.toml").get(0);
            Config mods;
            try (InputStream in = Files.newInputStream(root.resolve("META-INF/neoforge.mods.toml"))) {
                // Only the first [[mods]] entry is read here, while NeoForge loads every entry
                // listed in the file.
                mods = TomlFormat.instance().createParser().parse(in).<List<Config>>get("mods").get(0);
            }
            String modId = mods.get("modId");
            List<Class<?>> classes;
            try (Stream<Path> files = Files.walk(root)) {
                classes = files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class")).map(Loader::load).filter(c -> c != null).toList();
            }
            modBus = BusBuilder.builder().build();
            container = new ModContainer(modId, root, Path.of(System.getProperty("standin.configDir", "run/config")));
            ModList.get().add(container);
            for (Class<?> c : classes) {
                if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) {
                    // Here the @Mod class must have exactly an (IEventBus, ModContainer)
                    // constructor, and @Mod's dist setting is ignored. NeoForge accepts
                    // constructors that take any of its injectable types, such as Dist or
                    // ModContainer, in any order.
                    c.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
                }
            }
            for (Registry<?> registry : List.copyOf(BuiltInRegistries.all())) modBus.post(new RegisterEvent(registry));
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new RegisterPayloadHandlersEvent());
            modBus.post(new RegisterMenuScreensEvent());
            modBus.post(new ModelEvent.RegisterAdditional());
            modBus.post(new RegisterParticleProvidersEvent());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            Minecraft.getInstance().resourcePacks.addAll(Host.findPacks(PackType.CLIENT_RESOURCES));
            for (Item item : BuiltInRegistries.ITEM.stream().toList()) {
                if (item instanceof GeoItem geo) geo.createGeoRenderer(provider -> GeoRenderProvider.PROVIDERS.put(item, provider));
            }
            server = new MinecraftServer();
            Minecraft.getInstance().level = new ClientLevel();
            Host.reload(server, datapacks);
            NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
            Host.login(server, "Dev");
            for (Class<?> c : classes) {
                // Only this mod's own classes are scanned here, and only three registration hooks
                // are called. JEI finds @JeiPlugin classes across all loaded mods and also calls
                // hooks such as registerItemSubtypes, registerGuiHandlers and
                // registerRecipeTransferHandlers.
                if (c.isAnnotationPresent(JeiPlugin.class)) {
                    IModPlugin plugin = (IModPlugin) c.getConstructor().newInstance();
                    plugin.registerCategories(JEI);
                    plugin.registerRecipes(JEI);
                    plugin.registerRecipeCatalysts(JEI);
                }
            }
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("Loading failed", e);
        }
    }

    private static Class<?> load(String file) {
        try {
            return Class.forName(file.substring(0, file.length() - 6).replace('/', '.').replace('\\', '.'), false, Loader.class.getClassLoader());
        } catch (Throwable e) {
            return null;
        }
    }
}
