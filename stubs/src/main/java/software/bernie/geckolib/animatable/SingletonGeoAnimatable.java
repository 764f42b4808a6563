// Stand-in for GeckoLib's SingletonGeoAnimatable: an animatable shared by all its instances, optionally synced from the server.
package software.bernie.geckolib.animatable;

import java.util.LinkedHashSet;
import java.util.Set;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    Set<GeoAnimatable> SYNCED = new LinkedHashSet<>();

    static void registerSyncedAnimatable(GeoAnimatable animatable) {
        SYNCED.add(animatable);
    }
}
