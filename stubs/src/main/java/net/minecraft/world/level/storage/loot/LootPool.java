// Stand-in for Minecraft's LootPool: a named group of loot entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;

/**
 * Holds only a name and entries; the game's pool also carries rolls, conditions and functions.
 */
public class LootPool {
    private final String name;
    private final List<LootPoolEntryContainer> entries;

    private LootPool(String name, List<LootPoolEntryContainer> entries) {
        this.name = name;
        this.entries = List.copyOf(entries);
    }

    public static Builder lootPool() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public List<LootPoolEntryContainer> getEntries() {
        return entries;
    }

    public static class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private String name;

        public Builder add(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public LootPool build() {
            return new LootPool(name, entries);
        }
    }
}
