/*
 * Supplies the feed view with the video list. If the service's cached page has data it is used
 * directly; otherwise the service is asked to load, and the list arrives later through a
 * VideosLoadedEvent on the event bus. The constructor injects the bus and service through a scoped
 * object graph and posts a page view. onResume and onPause attach and detach both the view and the
 * bus subscription.
 */
package com.solrilia.kitchenstories.ui.feed;

import android.content.Context;

import com.solrilia.kitchenstories.KitchenStoriesTvApp;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.event.VideosLoadedEvent;
import com.solrilia.kitchenstories.model.videos.VideoPage;
import com.solrilia.kitchenstories.module.BaseActivityModule;
import com.solrilia.kitchenstories.service.api.UltronService;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFeedPresenter implements VideoFeedContract.Presenter
{
	private VideoFeedContract.VideoFeedView mView;

	@Inject
	EventBus mEventBus;

	@Inject
	UltronService mUltronService;

	public VideoFeedPresenter(VideoFeedContract.VideoFeedView view, Context context)
	{
		mView = view;

		// The context is cast to Activity, so passing any other Context throws ClassCastException.
		ObjectGraph videoFeedGraph = KitchenStoriesTvApp.get(context).createScopedModules(new BaseActivityModule((android.app.Activity) context));
		videoFeedGraph.inject(this);

		TrackEvent.pageviewPost(mView);
	}

	@Override
	public void onResume(final VideoFeedContract.VideoFeedView videoFeedView)
	{
		mView = videoFeedView;
		mEventBus.register(this);
	}

	@Override
	public void onPause()
	{
		mView = null;
		mEventBus.unregister(this);
	}

	@Override
	public void loadVideos()
	{
		VideoPage loadVideos = mUltronService.getVideos();
		// A null page, null data or an empty list all count as not loaded.
		if(loadVideos == null || loadVideos.data == null || loadVideos.data.size() < 1)
		{
			mUltronService.loadVideos();
		}
		else
		{
			mView.showVideos(loadVideos.data);
		}
	}

	@Subscribe (threadMode = ThreadMode.MAIN)
	public void onMessageEvent(final VideosLoadedEvent event)
	{
		VideoPage loadVideos = mUltronService.getVideos();
		if(loadVideos != null && loadVideos.data != null)
		{
			mView.showVideos(mUltronService.getVideos().data);
		}
	}
}
