// Stand-in for Minecraft's NestedLootTable: an entry that rolls another loot table by key.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * Keeps only the referenced key; the game's entry also has weight, quality and conditions, and can
 * hold an inline table.
 */
public class NestedLootTable extends LootPoolEntryContainer {
    private final ResourceKey<LootTable> reference;

    private NestedLootTable(ResourceKey<LootTable> reference) {
        this.reference = reference;
    }

    public static Builder lootTableReference(ResourceKey<LootTable> reference) {
        return new Builder(reference);
    }

    public ResourceKey<LootTable> reference() {
        return reference;
    }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final ResourceKey<LootTable> reference;

        Builder(ResourceKey<LootTable> reference) {
            this.reference = reference;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new NestedLootTable(reference);
        }
    }
}
