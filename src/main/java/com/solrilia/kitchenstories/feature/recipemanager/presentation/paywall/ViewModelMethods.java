/*
 * Paywall view model contract: three LiveData streams for loading, list items and whether purchase
 * is enabled, plus callbacks for back, close, purchase and retry, and separate highlight and
 * select actions for a package.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall;

import androidx.lifecycle.LiveData;

import com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallListItem;

import java.util.List;

public interface ViewModelMethods {
    void highlightPackage(SubscriptionPackageViewModel subscriptionPackageViewModel);

    boolean isShowingPlans();

    LiveData<Boolean> observeLoading();

    LiveData<List<PaywallListItem>> observePaywallItems();

    LiveData<Boolean> observePurchaseEnabled();

    void onBackPressed();

    void onCloseClicked();

    void onPurchaseClicked();

    void onRetryClicked();

    void selectPackage(SubscriptionPackageViewModel subscriptionPackageViewModel);
}
