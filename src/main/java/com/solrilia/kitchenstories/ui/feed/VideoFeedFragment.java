/*
 * Shows fetched videos as rows of cards on a browse screen and opens playback or search from it.
 * onActivityCreated creates the presenter and sets up the rows adapter, background and listeners.
 * onResume attaches the presenter and asks it to load only until a list has been shown; showVideos
 * then rebuilds all rows from the list it receives. Videos are grouped by category name into
 * per-row adapters that share one CardPresenter, and the rows are added in a fixed order.
 */
package com.solrilia.kitchenstories.ui.feed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v17.leanback.app.BackgroundManager;
import android.support.v17.leanback.app.BrowseFragment;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.OnItemViewClickedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.view.View;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.base.Video;
import com.solrilia.kitchenstories.model.base.VideoService;
import com.solrilia.kitchenstories.model.base.VideoTag;
import com.solrilia.kitchenstories.model.base.VideoType;
import com.solrilia.kitchenstories.ui.base.CardPresenter;
import com.solrilia.kitchenstories.ui.playback.PlaybackOverlayActivity;
import com.solrilia.kitchenstories.ui.search.SearchActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Shows the videos as rows of cards, grouped by category.
 */
public class VideoFeedFragment extends BrowseFragment implements VideoFeedContract.VideoFeedView, TrackEvent.TrackablePage
{
	/**
	 * Holds one ListRow per category; created empty in setupUIElements and cleared at the start of
	 * each showVideos call.
	 */
	private ArrayObjectAdapter mRowsAdapter;
	private VideoFeedContract.Presenter mPresenter;

	/**
	 * Set once videos have been shown, so that resuming the view does not load them again.
	 */
	private boolean mHasVideos = false;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		Timber.i("onCreate");
		super.onActivityCreated(savedInstanceState);

		// Created here, where getActivity() is available and before onResume, which calls the
		// presenter.
		mPresenter = new VideoFeedPresenter(this, getActivity());

		setupUIElements();

		prepareBackgroundManager();

		setupEventListeners();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		mPresenter.onResume(this);
		// Once showVideos has run, later resumes keep the rows already in the adapter instead of
		// loading again.
		if(!mHasVideos)
			mPresenter.loadVideos();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		mPresenter.onPause();
	}

	private void prepareBackgroundManager()
	{
		BackgroundManager backgroundManager = BackgroundManager.getInstance(getActivity());
		backgroundManager.attach(getActivity().getWindow());
		backgroundManager.setDrawable(getResources().getDrawable(R.drawable.default_background, null));
	}

	private void setupUIElements()
	{
		setBadgeDrawable(getActivity().getResources().getDrawable(R.drawable.kitchen_stories_logo_tv_branding, null));
		setHeadersState(HEADERS_ENABLED);
		setHeadersTransitionOnBackEnabled(true);
		// set fastLane (or headers) background color
		setBrandColor(getResources().getColor(R.color.honey_melon));
		// set search icon color
		setSearchAffordanceColor(getResources().getColor(R.color.honey_melon));


		startEntranceTransition();

		// Each row is drawn by a ListRowPresenter; the adapter stays empty until showVideos fills
		// it.
		mRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
		setAdapter(mRowsAdapter);
	}

	private void setupEventListeners()
	{
		// The search affordance opens SearchActivity as a new screen.
		setOnSearchClickedListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				final Intent intent = new Intent(getActivity(), SearchActivity.class);
				startActivity(intent);
			}
		});

		setOnItemViewClickedListener(new ItemViewClickedListener());
	}

	/**
	 * Show a list of videos in the fragment, one row per category.
	 *
	 * @param videos the videos to show
	 */
	@Override
	public void showVideos(@NonNull final List<Video> videos)
	{
		mRowsAdapter.clear();
		CardPresenter cardPresenter = new CardPresenter();

		// Maps a category name to its row adapter. A video whose category matches none of the six
		// keys looked up below still gets an adapter, but that adapter is never added as a row.
		Map<String, ArrayObjectAdapter> adapters = new HashMap<>(6);

		for(Video row : videos)
		{
			// Skips articles and videos whose service equals youtube; a video with a null service
			// is kept.
			if(row.type == VideoType.article || (row.service != null && row.service.equals(VideoService.youtube)))
				continue;

			// Creates a category's adapter on first use, so the categories recipe, baking, recipe
			// give two adapters, with the recipe one holding two videos in list order.
			ArrayObjectAdapter rowAdapter = adapters.get(row.getCategoryName());
			if(rowAdapter == null)
			{
				rowAdapter = new ArrayObjectAdapter(cardPresenter);
				adapters.put(row.getCategoryName(), rowAdapter);
			}
			rowAdapter.add(row);
		}

		// add the category rows in a fixed order
		ArrayObjectAdapter recipeRowAdapter = adapters.get(VideoType.recipe.name());
		if(recipeRowAdapter != null)
		{
			// Every header uses id 0; a row's place on screen comes from the order of the add
			// calls.
			HeaderItem recipesHeader = new HeaderItem(0, getString(R.string.category_recipes));
			mRowsAdapter.add(new ListRow(recipesHeader, recipeRowAdapter));
		}

		ArrayObjectAdapter articleRowAdapter = adapters.get(VideoType.article.name());
		if(articleRowAdapter != null)
		{
			HeaderItem articleHeader = new HeaderItem(0, getString(R.string.category_article));
			mRowsAdapter.add(new ListRow(articleHeader, articleRowAdapter));
		}

		ArrayObjectAdapter bakingRowAdapter = adapters.get(VideoTag.baking.name());
		if(bakingRowAdapter != null)
		{
			HeaderItem bakingHeader = new HeaderItem(0, getString(R.string.category_baking));
			mRowsAdapter.add(new ListRow(bakingHeader, bakingRowAdapter));
		}

		ArrayObjectAdapter basicsRowAdapter = adapters.get(VideoTag.basics.name());
		if(basicsRowAdapter != null)
		{
			HeaderItem basicsHeader = new HeaderItem(0, getString(R.string.category_basics));
			mRowsAdapter.add(new ListRow(basicsHeader, basicsRowAdapter));
		}

		ArrayObjectAdapter cuttingRowAdapter = adapters.get(VideoTag.cutting.name());
		if(cuttingRowAdapter != null)
		{
			HeaderItem cuttingHeader = new HeaderItem(0, getString(R.string.category_cutting));
			mRowsAdapter.add(new ListRow(cuttingHeader, cuttingRowAdapter));
		}

		ArrayObjectAdapter homemadeRowAdapter = adapters.get(VideoTag.homemade.name());
		if(homemadeRowAdapter != null)
		{
			HeaderItem homemadeHeader = new HeaderItem(0, getString(R.string.category_homemade));
			mRowsAdapter.add(new ListRow(homemadeHeader, homemadeRowAdapter));
		}

		// An empty list also sets this, so later resumes do not ask the presenter again.
		mHasVideos = true;
	}

	@Override
	public String getPageName()
	{
		return "PAGE_VIDEO_FEED";
	}

	private final class ItemViewClickedListener implements OnItemViewClickedListener
	{
		@Override
		public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row)
		{
			// Only Video items open playback; a click on any other item type is ignored.
			if(item instanceof Video)
			{
				PlaybackOverlayActivity.launch(getActivity(), (Video) item);
			}
		}
	}
}
