// Stand-in for Minecraft's ShapedRecipePattern: a key and pattern matched anywhere in the grid, mirrored or not.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public final class ShapedRecipePattern {
    public static final MapCodec<ShapedRecipePattern> MAP_CODEC = MapCodec.of(ShapedRecipePattern::read, ShapedRecipePattern::write);
    public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipePattern> STREAM_CODEC = StreamCodec.of((buf, p) -> {
        buf.writeInt(p.width);
        buf.writeInt(p.height);
        p.ingredients.forEach(i -> Ingredient.CONTENTS_STREAM_CODEC.encode(buf, i));
    }, buf -> {
        int w = buf.readInt();
        int h = buf.readInt();
        NonNullList<Ingredient> ingredients = NonNullList.withSize(w * h, Ingredient.EMPTY);
        for (int i = 0; i < w * h; i++) ingredients.set(i, Ingredient.CONTENTS_STREAM_CODEC.decode(buf));
        return new ShapedRecipePattern(w, h, ingredients);
    });

    private final int width;
    private final int height;
    private final NonNullList<Ingredient> ingredients;

    public ShapedRecipePattern(int width, int height, NonNullList<Ingredient> ingredients) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
    }

    private static ShapedRecipePattern read(JsonObject obj) {
        Map<Character, Ingredient> key = new LinkedHashMap<>();
        obj.getAsJsonObject("key").entrySet().forEach(e -> key.put(e.getKey().charAt(0), Ingredient.CODEC.read(e.getValue())));
        List<String> rows = new ArrayList<>();
        obj.getAsJsonArray("pattern").forEach(e -> rows.add(e.getAsString()));
        // Width comes from the first row alone, with no check for uneven rows, more than three
        // rows or columns, or unused key symbols, all of which Minecraft rejects.
        int w = rows.get(0).length();
        NonNullList<Ingredient> ingredients = NonNullList.withSize(w * rows.size(), Ingredient.EMPTY);
        for (int y = 0; y < rows.size(); y++) {
            for (int x = 0; x < w; x++) {
                char c = rows.get(y).charAt(x);
                if (c == ' ') continue;
                Ingredient ing = key.get(c);
                if (ing == null) throw new IllegalArgumentException("Pattern references symbol '" + c + "' but it's not defined in the key");
                ingredients.set(x + y * w, ing);
            }
        }
        return new ShapedRecipePattern(w, rows.size(), ingredients);
    }

    private static void write(ShapedRecipePattern p, JsonObject obj) {
        JsonObject key = new JsonObject();
        JsonArray rows = new JsonArray();
        for (int y = 0; y < p.height; y++) {
            StringBuilder row = new StringBuilder();
            for (int x = 0; x < p.width; x++) {
                int i = x + y * p.width;
                if (p.ingredients.get(i).isEmpty()) {
                    row.append(' ');
                } else {
                    // Each filled cell gets its own symbol, 'A' plus its index, instead of the key
                    // and pattern that were read, which Minecraft keeps and writes back.
                    char c = (char) ('A' + i);
                    key.add(String.valueOf(c), Ingredient.CODEC.write(p.ingredients.get(i)));
                    row.append(c);
                }
            }
            rows.add(row.toString());
        }
        obj.add("key", key);
        obj.add("pattern", rows);
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public NonNullList<Ingredient> ingredients() {
        return ingredients;
    }

    /**
     * Tries every offset in the untrimmed grid, where Minecraft compares the trimmed input at the
     * pattern's own size.
     */
    public boolean matches(CraftingInput input) {
        for (int ox = 0; ox <= input.width() - width; ox++) {
            for (int oy = 0; oy <= input.height() - height; oy++) {
                if (matches(input, ox, oy, false) || matches(input, ox, oy, true)) return true;
            }
        }
        return false;
    }

    private boolean matches(CraftingInput input, int ox, int oy, boolean mirrored) {
        for (int x = 0; x < input.width(); x++) {
            for (int y = 0; y < input.height(); y++) {
                int px = x - ox;
                int py = y - oy;
                Ingredient expected = Ingredient.EMPTY;
                if (px >= 0 && py >= 0 && px < width && py < height) {
                    expected = ingredients.get((mirrored ? width - 1 - px : px) + py * width);
                }
                ItemStack stack = input.getItem(x, y);
                if (expected.isEmpty() ? !stack.isEmpty() : !expected.test(stack)) return false;
            }
        }
        return true;
    }
}
