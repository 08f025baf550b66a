/*
 * Stand-in for the ad SDK's configuration (com.zaltabex.lib_ad, an ad service that is not rebuilt
 * here): it only keeps the values it was built with.
 */
package com.zaltabex.lib_ad;

import java.util.Map;

public class AdConfig {
    final Map<String, Object> values;

    AdConfig(Map<String, Object> values) {
        this.values = values;
    }
}
