/*
 * View contract the how-to list presenter drives: a full loading state, list items, and an error
 * message resource with a reload flag.
 */
package com.solrilia.kitchenstories.feature.howto.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {

    void showLoading();

    void showItems(List<? extends HowToListItem> items);

    void showError(int messageRes, boolean reloadView);
}
