// Stand-in for GeckoLib's GeoRenderProvider: hands the client the renderer of a GeoItem.
package software.bernie.geckolib.animatable.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public interface GeoRenderProvider {
    /** Filled by the host's GeckoLib part from each GeoItem's createGeoRenderer. */
    Map<Item, GeoRenderProvider> PROVIDERS = new HashMap<>();

    static GeoRenderProvider of(Item item) {
        return PROVIDERS.get(item);
    }

    default GeoItemRenderer<?> getGeoItemRenderer() {
        return null;
    }
}
