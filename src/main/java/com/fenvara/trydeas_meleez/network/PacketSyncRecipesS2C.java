/*
 * Sends every GUI recipe from the server to the client. create copies GuiRecipeLoader's
 * definitions into records that carry no loader types, keyed by result id. encode and decode write
 * and read a fixed field order, and each Ingredient travels as a JSON string made with
 * Ingredient.CODEC. On the client, handle turns the records back into loader definitions and
 * passes the whole map to GuiRecipeLoader.syncFromServer in one call. Any change to the wire
 * layout must be made in encode and decode together, because nothing marks where fields begin.
 */
package com.fenvara.trydeas_meleez.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.fenvara.trydeas_meleez.recipe.GuiRecipeLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Packet from Server to Client containing all recipes
public record PacketSyncRecipesS2C(Map<ResourceLocation, PacketSyncRecipesS2C.RecipePayload> recipes) implements CustomPacketPayload {

    // Sub-records for simple data transfer
    public record RecipeData(Ingredient ingredient, int count, String tagName) {}
    /**
     * resultCount is how many of the result item one craft gives. The map key holds the result id,
     * so the id is not repeated in this record.
     */
    public record RecipePayload(int resultCount, List<RecipeData> ingredients) {}

    /**
     * Registered as trydeas_meleez:sync_recipes, and the client must know the same id to accept
     * the packet.
     */
    public static final Type<PacketSyncRecipesS2C> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "sync_recipes"));

    // Custom StreamCodec handles conversion between Java objects and Network Buffers
    public static final StreamCodec<RegistryFriendlyByteBuf, PacketSyncRecipesS2C> STREAM_CODEC = StreamCodec.of(
            (buf, packet) -> encode(buf, packet),
            buf -> decode(buf)
    );

    // Server-side factory method to create the packet
    public static PacketSyncRecipesS2C create() {
        // A LinkedHashMap keeps the loader's order across the wire. If two definitions share a
        // resultId, the later one replaces the earlier one, so only one recipe per result is sent.
        Map<ResourceLocation, RecipePayload> recipes = new LinkedHashMap<>();

        for (GuiRecipeLoader.RecipeDefinition def : GuiRecipeLoader.getAllRecipes()) {
            List<RecipeData> ingredients = new ArrayList<>();
            for (GuiRecipeLoader.RecipeIngredient ing : def.ingredients()) {
                ingredients.add(new RecipeData(ing.ingredient(), ing.count(), ing.tagName()));
            }
            recipes.put(def.resultId(), new RecipePayload(def.resultCount(), ingredients));
        }

        return new PacketSyncRecipesS2C(recipes);
    }

    /**
     * Example layout for one recipe with a single untagged ingredient: int 1 (recipes), result id,
     * int result count, int 1 (ingredients), ingredient JSON string, int count, boolean false. No
     * tag string follows that false.
     */
    private static void encode(RegistryFriendlyByteBuf buf, PacketSyncRecipesS2C packet) {
        // Write number of recipes
        buf.writeInt(packet.recipes().size());

        // Iterate through each recipe entry in the map
        for (Map.Entry<ResourceLocation, RecipePayload> entry : packet.recipes().entrySet()) {
            // Write result item ID (ResourceLocation)
            buf.writeResourceLocation(entry.getKey());

            RecipePayload payload = entry.getValue();
            buf.writeInt(payload.resultCount());

            // Write ingredients count
            buf.writeInt(payload.ingredients().size());

            // Write each ingredient
            for (RecipeData data : payload.ingredients()) {
                // Serialize the ingredient through its codec to a JSON string
                JsonElement jsonElement = Ingredient.CODEC.encodeStart(JsonOps.INSTANCE, data.ingredient()).getOrThrow();
                // writeUtf and the no-argument readUtf both cap the string at 32767 characters, so
                // a longer ingredient JSON cannot be sent.
                buf.writeUtf(jsonElement.toString()); // Write the Ingredient's JSON as a string

                buf.writeInt(data.count());
                // A null tag name is sent as a single false, because writeUtf cannot carry a null.
                buf.writeBoolean(data.tagName() != null); // Does it have a tag name?
                if (data.tagName() != null) {
                    buf.writeUtf(data.tagName());
                }
            }
        }
    }

    /**
     * Reads the fields in exactly the order encode wrote them. A misread count would shift every
     * field that follows.
     */
    private static PacketSyncRecipesS2C decode(RegistryFriendlyByteBuf buf) {
        // Read number of recipes
        int recipeCount = buf.readInt();

        Map<ResourceLocation, RecipePayload> recipes = new LinkedHashMap<>();

        for (int i = 0; i < recipeCount; i++) {
            // Read result item ID
            ResourceLocation resultId = buf.readResourceLocation();

            int resultCount = buf.readInt();
            int ingredientCount = buf.readInt();
            List<RecipeData> ingredients = new ArrayList<>();

            // Read each ingredient
            for (int j = 0; j < ingredientCount; j++) {
                // Reverse the ingredient encoding:
                String ingredientJson = buf.readUtf();
                // getOrThrow makes a JSON string that the codec rejects throw, which fails
                // decoding of the whole packet.
                Ingredient ingredient = Ingredient.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(ingredientJson)).getOrThrow();

                int count = buf.readInt();
                boolean hasTag = buf.readBoolean();
                // The flag decides whether a string follows, so a null tag name on the server
                // comes back as null here, not as an empty string.
                String tagName = hasTag ? buf.readUtf() : null;

                ingredients.add(new RecipeData(ingredient, count, tagName));
            }

            recipes.put(resultId, new RecipePayload(resultCount, ingredients));
        }

        return new PacketSyncRecipesS2C(recipes);
    }

    // The handler runs when the packet arrives on the Client (S->C)
    public static void handle(PacketSyncRecipesS2C msg, IPayloadContext context) {
        // Enqueue work to ensure it runs on the Client's main thread
        context.enqueueWork(() -> {
            // The whole map is rebuilt before the loader sees it, and the loader receives the
            // finished map in a single call.
            Map<ResourceLocation, GuiRecipeLoader.RecipeDefinition> newRecipes = new LinkedHashMap<>();

            for (Map.Entry<ResourceLocation, RecipePayload> entry : msg.recipes().entrySet()) {
                RecipePayload payload = entry.getValue();
                List<GuiRecipeLoader.RecipeIngredient> ingredients = new ArrayList<>();

                for (RecipeData data : payload.ingredients()) {
                    // Map back to the client's internal recipe structure
                    ingredients.add(new GuiRecipeLoader.RecipeIngredient(
                            data.ingredient(), data.count(), data.tagName()
                    ));
                }

                // The map key is used again as the definition's result id, since the payload
                // itself does not carry the id.
                newRecipes.put(entry.getKey(), new GuiRecipeLoader.RecipeDefinition(
                        entry.getKey(), payload.resultCount(), ingredients
                ));
            }

            // Hand the reconstructed recipes to the client-side loader
            GuiRecipeLoader.syncFromServer(newRecipes);
        });
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
