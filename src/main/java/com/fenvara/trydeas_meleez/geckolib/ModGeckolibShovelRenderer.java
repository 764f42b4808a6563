/*
 * Renders the shovel item with GeckoLib; the GeoModel chosen by the caller goes unchanged to
 * GeoItemRenderer.
 */
package com.fenvara.trydeas_meleez.geckolib;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ModGeckolibShovelRenderer extends GeoItemRenderer<ModGeckolibShovelItem> {
    public ModGeckolibShovelRenderer(GeoModel<ModGeckolibShovelItem> model) {
        super(model);
    }
}
