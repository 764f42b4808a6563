/*
 * Renders the axe item with GeckoLib, passing the caller's GeoModel straight to GeoItemRenderer.
 */
package com.fenvara.trydeas_meleez.geckolib;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ModGeckolibAxeRenderer extends GeoItemRenderer<ModGeckolibAxeItem> {
    public ModGeckolibAxeRenderer(GeoModel<ModGeckolibAxeItem> model) {
        super(model);
    }
}
