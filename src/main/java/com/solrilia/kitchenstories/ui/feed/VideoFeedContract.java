/*
 * Defines the feed's view and presenter pair: the presenter is attached with onResume, detached
 * with onPause, and hands loaded videos to the view through showVideos.
 */
package com.solrilia.kitchenstories.ui.feed;

import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.base.Video;

import java.util.List;

public interface VideoFeedContract
{
	interface VideoFeedView extends TrackEvent.TrackablePage
	{
		void showVideos(@NonNull final List<Video> videoList);
	}

	interface Presenter
	{
		void onResume(final VideoFeedView videoFeedView);

		void onPause();

		void loadVideos();
	}
}
