// Stand-in for Minecraft's CompoundTag: named values, UUIDs included.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void putUUID(String key, UUID value) {
        tags.put(key, value);
    }

    public boolean hasUUID(String key) {
        return tags.get(key) instanceof UUID;
    }

    public UUID getUUID(String key) {
        // A missing key gives null here; Minecraft throws.
        return (UUID) tags.get(key);
    }

}
