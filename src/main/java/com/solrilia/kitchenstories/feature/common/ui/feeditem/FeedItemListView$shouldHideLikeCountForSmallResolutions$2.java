/*
 * Supplies the flag that FeedItemListView passes to its FeedItemListAdapter: invoke reads boolean
 * resource R.bool.a from the owning view's resources, and the owner's LazyKt.lazy wrapper keeps
 * the first result, so the resource is read at most once per view.
 */
package com.solrilia.kitchenstories.feature.common.ui.feeditem;

import com.solrilia.kitchenstories.feature.common.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class FeedItemListView$shouldHideLikeCountForSmallResolutions$2 extends Lambda implements Function0 {
  final FeedItemListView owner;

  FeedItemListView$shouldHideLikeCountForSmallResolutions$2(FeedItemListView feedItemListView) {
    super(0);
    owner = feedItemListView;
  }

  public final boolean readShouldHideLikeCount() {
    return owner.getResources().getBoolean(R.bool.a);
  }

  @Override
  public Boolean invoke() {
    return readShouldHideLikeCount();
  }
}
