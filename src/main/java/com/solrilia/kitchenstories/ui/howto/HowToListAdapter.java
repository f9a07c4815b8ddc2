/*
 * Shows one category of how-to videos from a Realm result in a RecyclerView, under a single sticky
 * header that carries the category title. Item and header holders are both sized by one
 * ItemSizeCalculator, so they line up, and the fragment reads the same sizes to size the list.
 * Tapping an item starts the video player with the holder's root tag and image URL, and posts a
 * tracking event. When registered as a Realm change listener, onChange redraws the whole list.
 */
package com.solrilia.kitchenstories.ui.howto;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.realm.HowToVideo;
import com.solrilia.kitchenstories.module.BaseAdapterModule;
import com.solrilia.kitchenstories.ui.video.VideoPlayerActivity;
import com.solrilia.kitchenstories.ui.widget.stickylist.StickyRecyclerHeadersAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class HowToListAdapter extends RecyclerView.Adapter<HowToListHolder> implements
		StickyRecyclerHeadersAdapter<HowToHeaderViewHolder>, RealmChangeListener {

	private final RealmResults<HowToVideo> mItems;
	private final String mTitle;

	private final Activity            mActivity;
	private final ItemSizeCalculator  mCalculator;
	private final DisplayImageOptions mOptions;

	public HowToListAdapter(final Activity context,
	                        final DisplayImageOptions options,
	                        final RealmResults<HowToVideo> items,
	                        final String title) {
		mActivity = context;
		mItems = items;
		mOptions = options;
		mTitle = title;
		// One calculator is shared by items, headers and the size getters, so all of them agree on
		// the dimensions.
		mCalculator = new ItemSizeCalculator(context);
		KitchenStoriesApp.get(context).createScopedModules(new BaseAdapterModule()).inject(this);
		// Stable ids come from getItemId, which uses the position itself; for example the third
		// video has id 2.
		setHasStableIds(true);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public HowToListHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
		final View view = LayoutInflater.from(viewGroup.getContext())
		                                .inflate(R.layout.list_item_howto_video, viewGroup, false);
		final HowToListHolder howToVideoHolder = new HowToListHolder(view, mCalculator.getItemWidth(),
		                                                             mCalculator.getItemHeight(),
		                                                             mCalculator.isShowHeadersOnTop());
		// The listener is set once per holder. It reads the root tag and image URL when the tap
		// happens, so after recycling it uses the values set by the holder's latest bind.
		howToVideoHolder.root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The cast fails if the root tag holds something other than a String.
				VideoPlayerActivity.start(mActivity, (String) howToVideoHolder.root.getTag(), howToVideoHolder.mImageUrl,
				                          "PAGE_HOW-TO_VIDEOS");
				// The event reports the same tag and image URL that were handed to the player,
				// along with fixed source and origin values.
				TrackEvent.event("BUTTON_VIDEO_PLAY").add("VIDEO_ID",
				                                          (String) howToVideoHolder.root.getTag()).add("SOURCE_ID", howToVideoHolder.mImageUrl).add("OPEN_FROM", "HOW_TO_OVERVIEW").post();
			}
		});
		return howToVideoHolder;
	}

	@Override
	public void onBindViewHolder(final HowToListHolder holder, final int position) {
		final HowToVideo howToVideo = mItems.get(position);
		holder.bind(howToVideo, mOptions);
	}

	@Override
	public long getHeaderId(final int position) {
		// Every position returns header id 0, so all items share one header and the list shows a
		// single title.
		return 0;
	}

	@Override public boolean ignoreStickynessOnItem(int position) {
		// No item opts out, so the header stays sticky across the whole list.
		return false;
	}

	@Override
	public HowToHeaderViewHolder onCreateHeaderViewHolder(final ViewGroup parent, int viewType) {
		final View view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_howto_video_header, parent, false);
		return new HowToHeaderViewHolder(view, mCalculator.getItemWidth(), mCalculator.getItemHeight(),
		                                 mCalculator.isShowHeadersOnTop());
	}

	@Override
	public void onBindHeaderViewHolder(final HowToHeaderViewHolder holder, final int position) {
		holder.bind(mTitle);
	}

	@Override
	public int getItemCount() {
		// A null result set is treated as an empty list rather than failing.
		return mItems == null ? 0 : mItems.size();
	}

	/**
	 * The item height and width are exposed so the fragment can fix its RecyclerView's cross-axis
	 * size to the same values.
	 */
	public int getItemHeight() {
		return mCalculator.getItemHeight();
	}

    public int getItemWidth(){
        return mCalculator.getItemWidth();
    }

    @Override
    public void onChange() {
        // A full data-set change redraws every row and skips per-item animations.
        notifyDataSetChanged();
    }
}
