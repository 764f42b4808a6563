/*
 * Renders the sword item with GeckoLib; the GeoModel chosen by the caller goes unchanged to
 * GeoItemRenderer.
 */
package com.fenvara.trydeas_meleez.geckolib;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ModGeckolibSwordRenderer extends GeoItemRenderer<ModGeckolibSwordItem> {
    public ModGeckolibSwordRenderer(GeoModel<ModGeckolibSwordItem> model) {
        super(model);
    }
}
