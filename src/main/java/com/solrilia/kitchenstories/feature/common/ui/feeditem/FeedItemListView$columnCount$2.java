/*
 * Supplies FeedItemListView's column count lazily: invoke reads integer resource R.integer.b from
 * the owning view's resources and boxes it, and the owner's LazyKt.lazy wrapper caches that first
 * result.
 */
package com.solrilia.kitchenstories.feature.common.ui.feeditem;

import com.solrilia.kitchenstories.feature.common.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class FeedItemListView$columnCount$2 extends Lambda implements Function0 {
  final FeedItemListView owner;

  FeedItemListView$columnCount$2(FeedItemListView feedItemListView) {
    super(0);
    owner = feedItemListView;
  }

  public final int readColumnCount() {
    return owner.getResources().getInteger(R.integer.b);
  }

  @Override
  public Integer invoke() {
    return readColumnCount();
  }
}
