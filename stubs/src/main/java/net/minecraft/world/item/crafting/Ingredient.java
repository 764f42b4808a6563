// Stand-in for Minecraft's Ingredient: items or item tags a recipe slot accepts, with its JSON codec.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of());
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::fromJson, Ingredient::toJson);
    /** Sends the accepted items themselves, as the game does. */
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buf, ing) -> {
        ItemStack[] items = ing.getItems();
        buf.writeInt(items.length);
        // Only each item's registry id is written, where Minecraft sends full item stacks, so
        // counts and data components do not cross the wire here.
        for (ItemStack stack : items) buf.writeResourceLocation(BuiltInRegistries.ITEM.getKey(stack.getItem()));
    }, buf -> {
        int n = buf.readInt();
        List<Value> values = new ArrayList<>();
        for (int i = 0; i < n; i++) values.add(new Value(BuiltInRegistries.ITEM.get(buf.readResourceLocation()), null));
        return new Ingredient(values);
    });

    private final List<Value> values;

    private Ingredient(List<Value> values) {
        this.values = values;
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(i -> new Value(i.asItem(), null)).toList());
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(List.of(new Value(null, tag)));
    }

    public ItemStack[] getItems() {
        Set<Item> items = new LinkedHashSet<>();
        for (Value v : values) {
            if (v.tag == null) items.add(v.item);
            else items.addAll(BuiltInRegistries.ITEM.getTag(v.tag));
        }
        return items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (isEmpty()) return stack.isEmpty();
        return values.stream().anyMatch(v -> v.tag != null ? stack.is(v.tag) : !stack.isEmpty() && stack.is(v.item));
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    private static Ingredient fromJson(JsonElement json) {
        List<Value> out = new ArrayList<>();
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            JsonObject obj = e.getAsJsonObject();
            if (obj.has("tag")) {
                out.add(new Value(null, TagKey.create(Registries.ITEM, ResourceLocation.parse(obj.get("tag").getAsString()))));
            } else {
                ResourceLocation id = ResourceLocation.parse(obj.get("item").getAsString());
                if (!BuiltInRegistries.ITEM.containsKey(id)) throw new IllegalArgumentException("Unknown item '" + id + "'");
                out.add(new Value(BuiltInRegistries.ITEM.get(id), null));
            }
        }
        return new Ingredient(out);
    }

    private static JsonElement toJson(Ingredient ingredient) {
        JsonArray array = new JsonArray();
        for (Value v : ingredient.values) {
            JsonObject obj = new JsonObject();
            if (v.tag != null) obj.addProperty("tag", v.tag.location().toString());
            else obj.addProperty("item", BuiltInRegistries.ITEM.getKey(v.item).toString());
            array.add(obj);
        }
        return array.size() == 1 ? array.get(0) : array;
    }

    private record Value(Item item, TagKey<Item> tag) {
    }
}
