/*
 * Pages through a feed module's content items, creating one card view per item on demand and
 * removing it when the pager drops it. Card width and image ratio come from the constructor, each
 * page takes a fixed fraction of the pager width, and nothing is shown until showItems supplies a
 * list.
 */
package com.solrilia.kitchenstories.mvp.feed.adapter;

import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.model.ultron.feed.content.FeedModuleContentItem;
import com.solrilia.kitchenstories.model.ultron.recipe.RecipeType;
import com.solrilia.kitchenstories.mvp.feed.FeedContract;

import java.util.List;

public class AutomatedAdapter extends PagerAdapter {

    private FeedContract.PresenterMethods mPresenter;

    @Nullable
    private List<FeedModuleContentItem> mContentItems;
    private int mFeedModulePosition;

    private int mTileWidth;
    /**
     * Fraction of the pager width each page takes; the constructor always overwrites this default.
     */
    private float mTileSpanRatio = 1.0f;
    private float mImageRatio;

    public AutomatedAdapter(FeedContract.PresenterMethods presenter, int tileWidth, float tileSpanRatio, float imageRatio) {
        mPresenter = presenter;
        mTileWidth = tileWidth;
        mTileSpanRatio = tileSpanRatio;
        mImageRatio = imageRatio;
    }

    public void showItems(final List<FeedModuleContentItem> contentItems, int feedModulePosition) {

        mContentItems = contentItems;
        mFeedModulePosition = feedModulePosition;
        // A single howto recipe switches every card to a 3:4 image ratio, e.g. 1.0 becomes 0.75;
        // the ratio is never reset, so later lists keep it.
        for (FeedModuleContentItem item : mContentItems) {
            if (item.recipe != null && item.recipe.type == RecipeType.howto) {
                mImageRatio = (3f / 4f);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        FeedModuleContentItem contentItem = mContentItems.get(position);

        LayoutInflater inflater = LayoutInflater.from(collection.getContext());
        // Card type is fixed at 0 here, unlike CollectionAdapter, which passes its own type.
        final FeedContentItemCardView view = new FeedContentItemCardView(inflater, mPresenter, 0);
        collection.addView(view);
        view.bind(contentItem, mFeedModulePosition, position);
        view.updateSize(mTileWidth, mImageRatio);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return mContentItems == null ? 0 : mContentItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The card view itself is the page key returned by instantiateItem, so identity comparison
        // matches them.
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        return mTileSpanRatio;
    }
}
