/*
 * Takes a type parameter for the feed item list presenter type but declares no members and injects
 * nothing.
 */
package com.solrilia.kitchenstories.feature.common.ui.feeditem;

import com.solrilia.kitchenstories.feature.common.presentation.feeditem.BaseFeedItemListContract;

public final class BaseFeedItemListFragment_MembersInjector<P extends BaseFeedItemListContract.BaseFeedItemListPresenterMethods> {
}
