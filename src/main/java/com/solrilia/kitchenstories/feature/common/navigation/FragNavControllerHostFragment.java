package com.solrilia.kitchenstories.feature.common.navigation;

import unnamed.sx0;

/**
 * Implemented by fragments that expose their controller through getNavController.
 */
public interface FragNavControllerHostFragment {
    sx0 getNavController();
}
