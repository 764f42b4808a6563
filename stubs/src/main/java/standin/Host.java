// Stand-in for the game host's actions: data reload, login, clicks, item use, attacks, mining, ticks, crafting and the rest.
package standin;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public final class Host {
    private Host() {
    }

    /** Reloads tags, recipes and every reload listener from the classpath plus the given datapack folders. */
    public static void reload(MinecraftServer server, Path... datapacks) {
        List<Path> roots = new ArrayList<>(ResourceManager.classpathRoots("data"));
        roots.addAll(List.of(datapacks));
        ResourceManager manager = new ResourceManager(roots);
        server.setResourceManager(manager);
        TagLoader.loadAll(manager);
        AddReloadListenerEvent event = NeoForge.EVENT_BUS.post(new AddReloadListenerEvent());
        server.getRecipeManager().reload(manager);
        event.getListeners().forEach(listener -> listener.reload(manager));
        if (!server.getPlayerList().getPlayers().isEmpty()) NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(server.getPlayerList(), null));
    }

    /** A player joins the overworld at 0.5 64 0.5; the host's client plays as this player. */
    public static ServerPlayer login(MinecraftServer server, String name) {
        ServerPlayer player = new ServerPlayer(server.overworld(), name);
        player.setPos(0.5, 64, 0.5);
        server.overworld().addFreshEntity(player);
        server.getPlayerList().getPlayers().add(player);
        Minecraft.getInstance().player = player;
        NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(server.getPlayerList(), player));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public static List<Pack> findPacks(PackType type) {
        return Loader.modBus.post(new AddPackFindersEvent(type)).findPacks();
    }

    /** RightClickBlock first; unless cancelled, the block's use (main hand), then placing a held block item. */
    public static InteractionResult rightClickBlock(Player player, InteractionHand hand, BlockPos pos, Direction face) {
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos));
        if (event.isCanceled()) return event.getCancellationResult();
        Level level = player.level();
        if (hand == InteractionHand.MAIN_HAND) {
            InteractionResult result = level.getBlockState(pos).useWithoutItem(level, player, hit);
            if (result.consumesAction()) return result;
        }
        // Unlike the game, no item's useOn and no item-specific block use is tried; only a held
        // block item gets placed after the block's plain use.
        ItemStack stack = player.getItemInHand(hand);
        return !stack.isEmpty() && stack.getItem() instanceof BlockItem item ? item.place(new BlockPlaceContext(level, player, hand, stack, hit)) : InteractionResult.PASS;
    }

    public static InteractionResultHolder<ItemStack> useItem(Player player, InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = player.getItemInHand(hand).getItem().use(player.level(), player, hand);
        player.setItemInHand(hand, result.getObject().isEmpty() ? ItemStack.EMPTY : result.getObject());
        return result;
    }

    /** The entity drinks a milk bucket from its main hand to the end. */
    public static void drinkMilk(LivingEntity entity) {
        entity.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.MILK_BUCKET));
        entity.startUsingItem(InteractionHand.MAIN_HAND);
        entity.completeUsingItem();
    }

    /** A melee hit with the attacker's main-hand item; the item wears when it counts the hit. */
    public static boolean attack(LivingEntity attacker, LivingEntity target) {
        ItemStack weapon = attacker.getMainHandItem();
        // Only the base attack damage attribute is dealt, with no criticals, sweeps, knockback,
        // cooldown scaling or enchantment effects as in a real player attack.
        boolean hurt = target.hurt(attacker instanceof Player p ? attacker.damageSources().playerAttack(p) : attacker.damageSources().mobAttack(attacker),
                (float) attacker.getAttributeValue(Attributes.ATTACK_DAMAGE));
        if (hurt && weapon.getItem().hurtEnemy(weapon, target, attacker)) weapon.hurtAndBreak(1, attacker, EquipmentSlot.MAINHAND);
        return hurt;
    }

    /** Mines the block with the main-hand item; returns what it drops. */
    public static List<ItemStack> breakBlock(Player player, BlockPos pos) {
        Level level = player.level();
        BlockState state = level.getBlockState(pos);
        ItemStack tool = player.getMainHandItem();
        boolean drops = !state.requiresCorrectToolForDrops() || tool.isCorrectToolForDrops(state);
        if (!player.isCreative()) tool.getItem().mineBlock(tool, level, state, pos, player);
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        if (!drops || player.isCreative()) return List.of();
        // The drop is the block's own item rather than a loot table roll, and no break event is
        // posted and no experience dropped, unlike the game.
        ItemStack drop = new ItemStack(state.getBlock().asItem());
        level.addFreshEntity(new net.minecraft.world.entity.item.ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, drop));
        return List.of(drop);
    }

    /** Game ticks: the server level, then the client's level, particles and open menu screen. */
    public static void tick(MinecraftServer server, int ticks) {
        Minecraft mc = Minecraft.getInstance();
        for (int i = 0; i < ticks; i++) {
            server.overworld().tick();
            mc.level.tick();
            mc.particleEngine.tick();
            if (mc.screen instanceof AbstractContainerScreen<?> screen) screen.containerTick();
        }
    }

    /** Crafts a width x height grid (row by row); empty when no recipe matches. */
    public static Optional<CraftResult> craft(MinecraftServer server, int width, int height, ItemStack... grid) {
        CraftingInput input = CraftingInput.of(width, height, List.of(grid));
        Optional<CraftingRecipe> recipe = server.getRecipeManager().getRecipeFor(input, server.overworld());
        return recipe.map(r -> new CraftResult(r.assemble(input, server.overworld().registryAccess()), r.getRemainingItems(input)));
    }

    public static List<ItemStack> buildCreativeTab(CreativeModeTab tab) {
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        return tab.getDisplayItems();
    }

    public static LootTable loadLootTable(ResourceLocation id) {
        // Posts a fresh table rather than one read from data, so what it holds comes only from
        // event listeners.
        return NeoForge.EVENT_BUS.post(new LootTableLoadEvent(id, new LootTable())).getTable();
    }

    public record CraftResult(ItemStack result, NonNullList<ItemStack> remainders) {
    }
}
