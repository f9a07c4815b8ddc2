/*
 * Operations the edit presenter drives on its view; showError takes a string resource id, not
 * text.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.edit;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;

public interface ViewMethods extends BaseViewMethods {
  void hideLoading();

  void showCookbook(Cookbook cookbook, boolean isNew);

  void showEmptyTitleError();

  void showError(int message);

  void showLoading();
}
