/*
 * Operations a cookbook detail presenter can drive on its view: loading, refreshing, empty and
 * error states, the item list, per-position removal and like updates, and a subscribed state.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.detail;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
  void hideEmptyState();

  void hideLoading();

  void removeItem(int position);

  void setItemLiked(int position, boolean isLiked);

  void showEmptyState();

  void showError(String message);

  void showItems(List<? extends FeedItemListItem> items);

  void showLoading();

  void showRefreshing();

  void showSubscribed();
}
