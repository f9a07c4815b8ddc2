/*
 * Lets callers reach the FragNavController held by whatever implements this.
 */
package com.solrilia.kitchenstories.feature.common.navigation;

import com.ncapdevi.fragnav.FragNavController;

public interface FragNavControllerHostFragment {
    FragNavController getNavController();
}
