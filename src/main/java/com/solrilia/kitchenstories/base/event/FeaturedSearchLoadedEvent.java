package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.base.Constants;
import com.solrilia.kitchenstories.ultron.model.search.FeaturedSearchItem;

import java.util.List;

/**
 * Event for providing results of featured searches.
 */
public class FeaturedSearchLoadedEvent{

	/**
	 * The featured search items
	 */
	public final List<FeaturedSearchItem> mItems;

	/**
	 * Create an item for a featured search loaded event
	 *
	 * @param data the search items
	 */
	public FeaturedSearchLoadedEvent(final List<FeaturedSearchItem> data) {
		// The list is stored by reference, not copied. A null or empty list passes through
		// unchecked.
		mItems = data;
	}

	/**
	 * A failed event for loading items of the featured searchbox
	 */
	public static class FailedFeaturedSearchLoadedEvent extends ErrorEvent {

		/**
		 * Create a error event with a given errorcode
		 *
		 * @param errorCode the error code
		 */
		public FailedFeaturedSearchLoadedEvent( int errorCode) {
			// Unlike the featured-item failure, this one carries an error code and no message
			// resource.
			super(Constants.NO_MESSAGE, errorCode);
		}
	}



}
