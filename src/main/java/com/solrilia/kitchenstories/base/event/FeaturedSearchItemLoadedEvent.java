package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ultron.model.search.FeaturedSearchItem;

/**
 * Event for providing a loaded featured search item.
 */
public class FeaturedSearchItemLoadedEvent{

	/**
	 * The featured search item
	 */
	public final FeaturedSearchItem mItem;

	/**
	 * Create an item for a featured search item loaded event
	 *
	 * @param data the search item
	 */
	public FeaturedSearchItemLoadedEvent(final FeaturedSearchItem data) {
		// Stored as passed, with no null check, so receivers must cope with a null item.
		mItem = data;
	}

	/**
	 * A failed event for featured items
	 */
	public static class FailedFeaturedSearchItemLoadedEvent extends ErrorEvent {

		public FailedFeaturedSearchItemLoadedEvent() {
			// This failure carries a fixed string resource and no error code.
			super(R.string.error_message_load_featured_search);
		}
	}



}
