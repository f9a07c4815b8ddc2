/*
 * View side of the preview screen: the presenter can switch it to loading, show a list of preview
 * items, or show a message with a flag.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.preview;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
    void showLoading();

    void showPreviewItems(List<? extends Object> list);

    void showMessage(String message, boolean flag);
}
