/*
 * Declares the calls the overview presenter makes on its view: navigating back, notifying changed
 * or removed rows, showing content, and showing one chosen list.
 */
package com.solrilia.kitchenstories.feature.shopping.presentation.overview;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.repository.common.model.shopping.MiniUnifiedShoppingList;

public interface ViewMethods extends BaseViewMethods {
    void navigateBack();

    void notifyItemChanged(int position);

    void notifyItemRemoved(int position);

    void showContent();

    void showShoppingList(MiniUnifiedShoppingList miniUnifiedShoppingList);
}
