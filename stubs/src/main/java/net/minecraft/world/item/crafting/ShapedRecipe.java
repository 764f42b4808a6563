// Stand-in for Minecraft's ShapedRecipe: a pattern recipe with its JSON and network codecs.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapedRecipe implements CraftingRecipe {
    public final ShapedRecipePattern pattern;
    private final ItemStack result;
    private final String group;
    private final CraftingBookCategory category;
    private final boolean showNotification;

    public ShapedRecipe(String group, CraftingBookCategory category, ShapedRecipePattern pattern, ItemStack result, boolean showNotification) {
        this.group = group;
        this.category = category;
        this.pattern = pattern;
        this.result = result;
        this.showNotification = showNotification;
    }

    public String getGroup() {
        return group;
    }

    @Override
    public CraftingBookCategory category() {
        return category;
    }

    public boolean showNotification() {
        return showNotification;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return RecipeSerializer.SHAPED_RECIPE;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return pattern.matches(input);
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return width >= pattern.width() && height >= pattern.height();
    }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        public static final MapCodec<ShapedRecipe> CODEC = MapCodec.of(obj -> new ShapedRecipe(
                Codec.STRING.optionalFieldOf("group", "").decode(obj),
                CraftingBookCategory.CODEC.optionalFieldOf("category", CraftingBookCategory.MISC).decode(obj),
                ShapedRecipePattern.MAP_CODEC.decode(obj),
                readResult(obj.getAsJsonObject("result")),
                Codec.BOOL.optionalFieldOf("show_notification", true).decode(obj)), (recipe, obj) -> {
            // Always writes group, category and show_notification, even at their defaults, where
            // Minecraft's optional fields leave default values out.
            obj.addProperty("group", recipe.group);
            obj.add("category", CraftingBookCategory.CODEC.write(recipe.category));
            ShapedRecipePattern.MAP_CODEC.encode(recipe.pattern, obj);
            JsonObject res = new JsonObject();
            res.addProperty("id", BuiltInRegistries.ITEM.getKey(recipe.result.getItem()).toString());
            res.addProperty("count", recipe.result.getCount());
            obj.add("result", res);
            obj.addProperty("show_notification", recipe.showNotification);
        });
        public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> STREAM_CODEC = StreamCodec.of((buf, recipe) -> {
            buf.writeUtf(recipe.group);
            CraftingBookCategory.STREAM_CODEC.encode(buf, recipe.category);
            ShapedRecipePattern.STREAM_CODEC.encode(buf, recipe.pattern);
            // The result goes as registry id and count only, so its data components are not sent,
            // where Minecraft streams the whole stack.
            buf.writeResourceLocation(BuiltInRegistries.ITEM.getKey(recipe.result.getItem()));
            buf.writeInt(recipe.result.getCount());
            buf.writeBoolean(recipe.showNotification);
        }, buf -> new ShapedRecipe(buf.readUtf(), CraftingBookCategory.STREAM_CODEC.decode(buf), ShapedRecipePattern.STREAM_CODEC.decode(buf),
                new ItemStack(BuiltInRegistries.ITEM.get(buf.readResourceLocation()), buf.readInt()), buf.readBoolean()));

        /**
         * Reads only id and count and ignores any components field, unlike Minecraft's result
         * codec, which also decodes data components.
         */
        private static ItemStack readResult(JsonObject obj) {
            ResourceLocation id = ResourceLocation.parse(obj.get("id").getAsString());
            if (!BuiltInRegistries.ITEM.containsKey(id)) throw new IllegalArgumentException("Unknown item '" + id + "'");
            return new ItemStack(BuiltInRegistries.ITEM.get(id), obj.has("count") ? obj.get("count").getAsInt() : 1);
        }

        @Override
        public MapCodec<ShapedRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
