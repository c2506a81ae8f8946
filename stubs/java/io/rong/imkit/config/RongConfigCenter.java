// Stands in for RongCloud IMKit's RongConfigCenter: keeps the kit's feature settings.
package io.rong.imkit.config;

import io.rong.imkit.KitImageEngine;

public class RongConfigCenter {

    public static class FeatureConfig {
        private KitImageEngine kitImageEngine;

        public void setKitImageEngine(KitImageEngine kitImageEngine) {
            this.kitImageEngine = kitImageEngine;
        }
    }

    private static final FeatureConfig FEATURE_CONFIG = new FeatureConfig();

    public static FeatureConfig featureConfig() {
        return FEATURE_CONFIG;
    }
}
