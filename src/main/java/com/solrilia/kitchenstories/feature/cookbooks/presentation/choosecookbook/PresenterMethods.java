/*
 * Callbacks the choose-cookbook view sends to ChooseCookbookPresenter. They cover cookbook
 * creation, the list loader, dismissal and the chosen target cookbook.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;

public interface PresenterMethods extends BasePresenterMethods {

    void onCreateCookbookClicked();

    void cancelCookbookLoading();

    void onDismissed();

    void onCookbookChosen(Cookbook toCookbook);

} // end PresenterMethods
