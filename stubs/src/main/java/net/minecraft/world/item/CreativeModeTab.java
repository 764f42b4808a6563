// Stand-in for Minecraft's CreativeModeTab: icon, title and the items its generator accepts, each once.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Supplier<ItemStack> iconGenerator;
    private final Component displayName;
    private final DisplayItemsGenerator generator;
    private List<ItemStack> displayItems = List.of();

    private CreativeModeTab(Builder builder) {
        this.iconGenerator = builder.icon;
        this.displayName = builder.title;
        this.generator = builder.generator;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Calls the supplier on every call, unlike Minecraft, which keeps the first icon it builds.
     */
    public ItemStack getIconItem() {
        return iconGenerator.get();
    }

    public Component getDisplayName() {
        return displayName;
    }

    public void buildContents(ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        generator.accept(parameters, stack -> {
            // Stack counts go unchecked here, unlike Minecraft, which rejects any stack whose
            // count is not exactly one; duplicates are still refused.
            if (items.stream().anyMatch(s -> ItemStack.isSameItemSameComponents(s, stack))) {
                throw new IllegalStateException("Accidentally adding the same item stack twice " + stack + " to a Creative Mode Tab");
            }
            items.add(stack);
        });
        displayItems = items;
    }

    public List<ItemStack> getDisplayItems() {
        return displayItems;
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) {
            accept(new ItemStack(item));
        }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public record ItemDisplayParameters(boolean hasPermissions) {
    }

    public static class Builder {
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private Component title = Component.empty();
        private DisplayItemsGenerator generator = (p, o) -> { };

        public Builder icon(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(this);
        }
    }
}
