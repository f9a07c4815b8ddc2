/*
 * Full-width, auto-scrolling banner at the top of the staggered feed grid, holding a looping pager
 * whose pages show recipe or article tiles. The constructor binds the pager view, configures
 * scrolling, and on tablets narrows the pages with padding and margin. bind hands the tiles to the
 * inner adapter, which builds each page with a title, a banner image, the tile as its tag and this
 * holder as click listener. onClick reads the tile back from the tag and routes it to the
 * presenter. onAttach and onDetach switch auto-scroll and boundary caching on and off together.
 */
package com.solrilia.kitchenstories.mvp.feed;

import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.feed.Tile;
import com.solrilia.kitchenstories.model.feed.TileType;
import com.solrilia.kitchenstories.model.feed.article.Article;
import com.solrilia.kitchenstories.model.feed.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.feed.recipe.Recipe;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.aslviewpager.AutoScrollLoopViewPager;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import timber.log.Timber;

public class TopBannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    static final float TABLET_MAGIC_PADDING_CONST = .2f;
    static final float TABLET_MAGIC_MARGIN_CONST = 3.5f;
    static final int SCROLL_DURATION = 3;
    static final long INTERVAL = 8000;
    static final float PHONE_SINGLE_ITEM_WIDTH = 1f;
    static final float TABLET_SINGLE_ITEM_WIDTH = 0.8f;
    /**
     * Fraction of the pager width given to each page. A value of 1 on phones fills the width,
     * while 0.8 on tablets leaves room for the next page to show. It is set once in the
     * constructor and returned for every page.
     */
    float mPageWidth = PHONE_SINGLE_ITEM_WIDTH;

    private final DisplayImageOptions mOptions;
    private final FeedContract.Presenter mPresenter;
    private final TopBannerPager mPagerAdapter;

    @Bind(R.id.pager) AutoScrollLoopViewPager mPager;

    public TopBannerViewHolder(ViewGroup parent, DisplayImageOptions thumbnailOptions, FeedContract.Presenter presenter, int screenWidthInDp) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.details_feed_top_banner, parent, false));
        mOptions = thumbnailOptions;
        mPresenter = presenter;
        // Must run before mPager is used below, since the generated binder is what assigns that
        // field.
        ButterKnife.bind(this, itemView);

        // make this ViewHolder - which primarily holds a special ViewPager - FullSpan
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        // The cast needs the RecyclerView to use a StaggeredGridLayoutManager; full span lets the
        // banner cover every column.
        layoutParams.setFullSpan(true);

        Resources resources = itemView.getResources();
        int offScreenLimit = resources.getInteger(R.integer.top_banner_offset_items);
        mPager.setOffscreenPageLimit(offScreenLimit);
        mPager.setDirection(1);
        mPager.setScrollDurationFactor(SCROLL_DURATION);
        mPager.setInterval(INTERVAL);
        mPager.setBoundaryCaching(true);
        mPager.setStopScrollWhenTouch(true);
        if (resources.getBoolean(R.bool.isTablet)) {
            mPager.setClipToPadding(false);
            final int margin = ViewHelper.getPixelByDensity(mPager.getResources(), 8);
            // For example, a screen width of 800 and a margin of 16 give 800 * 0.2 - 16 * 3.5 =
            // 104 on each side.
            final int padding = (int) (screenWidthInDp * 0.2f - margin * TABLET_MAGIC_MARGIN_CONST);
            mPager.setPageMargin(margin);
            mPager.setPadding(padding, 0, padding, 0);
            mPageWidth = TABLET_SINGLE_ITEM_WIDTH;
        }

        boolean isInLandscapeMode = ConfigurationUtils.isLandscapeOrientation(parent.getContext());
        // Landscape mode is read only once here, so the image size chosen for each page follows
        // the orientation at creation time.
        mPagerAdapter = new TopBannerPager(isInLandscapeMode);
    }

    /**
     * Only the first non-null list is taken; see setItem.
     */
    public void bind(List<Tile> topBannerItems) {
        mPagerAdapter.setItem(topBannerItems);
    }

    @Override
    public void onClick(View v) {
        // The tag is set on each page view in instantiateItem, so it holds that page's recipe or
        // article. Anything else, including null, is only logged.
        BaseFeedItem item = (BaseFeedItem) v.getTag();
        if (item instanceof Article) {
            mPresenter.showDetails((Article) item, true);
        } else if (item instanceof Recipe) {
            mPresenter.showDetails((Recipe) item);
        } else {
            Timber.e(new IllegalArgumentException(), "unknown item: %s", item == null ? "null" : item.getClass().getName());
        }
    }

    public void onAttach() {
        // Caching is switched back on before scrolling resumes, undoing onDetach.
        mPager.setBoundaryCaching(true); // enable caching again
        mPager.startAutoScroll();
    }

    public void onDetach() {
        mPager.setBoundaryCaching(false); // disable caching while detached
        mPager.stopAutoScroll();
    }

    /**
     * Adapter over the banner tiles, where the inflated page views serve directly as their own
     * keys.
     */
    private class TopBannerPager extends PagerAdapter {

        private List<Tile> mTopBannerItems;
        private boolean mUseLandscapeImages;

        TopBannerPager(boolean useLandscapeImages) {
            mUseLandscapeImages = useLandscapeImages;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, final int position) {
            Tile topBannerItem = mTopBannerItems.get(position);
            BaseFeedItem item;
            // Any type other than recipe is treated as an article.
            if (topBannerItem.type == TileType.recipe) {
                item = topBannerItem.recipe;
            } else {
                item = topBannerItem.article;
            }
            View layout = LayoutInflater.from(collection.getContext())
                    .inflate(R.layout.details_feed_top_banner_feeditem, collection, false);
            TextView title = ButterKnife.findById(layout, R.id.title);
            title.setText(item.title);
            layout.setTag(item);
            layout.setOnClickListener(TopBannerViewHolder.this);
            ImageView bannerImage = ButterKnife.findById(layout, R.id.image);
            // Without a banner image, the image view is reset through the loader wrapper instead
            // of loading anything.
            if (FieldHelper.isEmpty(item.banner_image)) {
                ImageLoaderWrapper.reset(bannerImage);
            } else {
                // Landscape mode picks "medium" and otherwise "small", with "original" passed
                // alongside.
                ImageLoaderWrapper.smartLoadIfUrlChanged(item.banner_image.url, mOptions, bannerImage, mUseLandscapeImages ? "medium" : "small", "original");
            }
            collection.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }

        @Override
        public int getCount() {
            // Zero until setItem stores a list.
            return null == mTopBannerItems ? 0 : mTopBannerItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the page view itself as the key.
            return view == object;
        }

        /**
         * Takes effect only while no list is stored: it keeps the given list, attaches this
         * adapter to the pager and notifies. Once a non-null list is kept, later calls are
         * ignored, so the banner keeps its first tiles.
         */
        public void setItem(List<Tile> topBannerItems) {
            if (null == mTopBannerItems) {
                mTopBannerItems = topBannerItems;
                mPager.setAdapter(mPagerAdapter);
                notifyDataSetChanged();
            }
        }

        @Override
        public float getPageWidth(int position) {
            return mPageWidth;
        }
    }
}
