/*
 * Pages through a feed module's content items as cards of a type chosen by the caller, adding a
 * card view to the pager per page and removing it when dropped. showItems swaps in a new list and
 * module position and makes the pager rebind; until then the count is zero.
 */
package com.solrilia.kitchenstories.mvp.feed.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.model.ultron.feed.content.FeedModuleContentItem;
import com.solrilia.kitchenstories.mvp.feed.FeedContract;

import java.util.List;

public class CollectionAdapter extends PagerAdapter {

    private FeedContract.PresenterMethods mPresenter;

    @Nullable
    private List<FeedModuleContentItem> mContentItems;
    private int mFeedModulePosition;

    private int mTileWidth;
    private float mTileSpanRatio;
    private float mImageRatio;
    /**
     * Passed to every card this adapter creates; unlike AutomatedAdapter, the image ratio here
     * stays as given.
     */
    private int mType;

    public CollectionAdapter(FeedContract.PresenterMethods presenter, int tileWidth, float tileSpanRatio, float imageRatio, int type) {
        mPresenter = presenter;
        mTileWidth = tileWidth;
        mTileSpanRatio = tileSpanRatio;
        mImageRatio = imageRatio;
        mType = type;
    }

    public void showItems(final List<FeedModuleContentItem> contentItems, int feedModulePosition) {
        mContentItems = contentItems;
        mFeedModulePosition = feedModulePosition;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        FeedModuleContentItem contentItem = mContentItems.get(position);
        Context context = collection.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        final FeedContentItemCardView view = new FeedContentItemCardView(inflater, mPresenter, mType);
        collection.addView(view);
        // The card is added before bind and sized afterwards with the shared tile width and ratio,
        // so all pages match.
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
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        // Same fraction for every position, e.g. 0.5 shows two cards across the pager.
        return mTileSpanRatio;
    }
}
