/*
 * View contract for a rating screen: content, retry, empty, loading and progress states, enabling
 * or disabling interaction, and messages chosen by rating value or by resource id.
 */
package com.solrilia.kitchenstories.feature.rating.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
   void showContent();

   void showRetry();

   void showEmptyState();

   void showMessage(int rating);

   void showLoading();

   void hideProgress();

   void setInteractionEnabled(boolean enabled);

   void showErrorMessage(int messageResId);
}
