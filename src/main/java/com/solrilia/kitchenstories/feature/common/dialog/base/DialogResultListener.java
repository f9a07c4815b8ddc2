/*
 * Declares a single callback, onResult, that is handed a NavigationResult.
 */
package com.solrilia.kitchenstories.feature.common.dialog.base;

import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult;

public interface DialogResultListener {
    void onResult(NavigationResult result);
}
