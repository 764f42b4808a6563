// Stand-in for Minecraft's GsonHelper: typed reads of JSON members that fail with a clear message.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public final class GsonHelper {
    private GsonHelper() {
    }

    public static JsonObject convertToJsonObject(JsonElement json, String name) {
        if (json.isJsonObject()) return json.getAsJsonObject();
        throw new JsonSyntaxException("Expected " + name + " to be a JsonObject");
    }

    private static JsonElement member(JsonObject obj, String key) {
        if (!obj.has(key)) throw new JsonSyntaxException("Missing " + key);
        return obj.get(key);
    }

    public static String getAsString(JsonObject obj, String key) {
        // A member of the wrong type fails with Gson's own exception here, where the game's
        // GsonHelper throws a JsonSyntaxException naming the expected type.
        return member(obj, key).getAsString();
    }

    public static boolean getAsBoolean(JsonObject obj, String key) {
        return member(obj, key).getAsBoolean();
    }

    public static int getAsInt(JsonObject obj, String key) {
        return member(obj, key).getAsInt();
    }

    public static int getAsInt(JsonObject obj, String key, int fallback) {
        return obj.has(key) ? getAsInt(obj, key) : fallback;
    }

    public static double getAsDouble(JsonObject obj, String key) {
        return member(obj, key).getAsDouble();
    }

    public static JsonObject getAsJsonObject(JsonObject obj, String key) {
        return convertToJsonObject(member(obj, key), key);
    }

    public static JsonArray getAsJsonArray(JsonObject obj, String key, JsonArray fallback) {
        return obj.has(key) ? member(obj, key).getAsJsonArray() : fallback;
    }
}
