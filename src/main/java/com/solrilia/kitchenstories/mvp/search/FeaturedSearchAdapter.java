/*
 * Adapts the presenter's featured search items to a RecyclerView: each content row is a
 * FeaturedSearchHolder bound to the item at its position, and every content row uses view type 0.
 */
package com.solrilia.kitchenstories.mvp.search;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewAdapter;
import com.solrilia.kitchenstories.mvp.search.holder.FeaturedSearchHolder;

public class FeaturedSearchAdapter extends BaseRecyclerViewAdapter<FeaturedSearchContract.Presenter, FeaturedSearchHolder> {

    public FeaturedSearchAdapter(@NonNull FeaturedSearchContract.Presenter presenter) {
        super(presenter);
        // With stable ids, the RecyclerView can match rows across notifyDataSetChanged calls;
        // getItemId uses the position itself as the id.
        setHasStableIds(true);
    }

    @Override
    protected FeaturedSearchHolder onCreateViewHolderContentItem(ViewGroup parent, int viewType) {
        return new FeaturedSearchHolder(parent, mPresenter);
    }

    @Override
    protected void onBindViewHolderContentItem(FeaturedSearchHolder viewHolder, int position) {
        // The item is looked up through the presenter on each bind, so rows always show the
        // presenter's current list.
        viewHolder.bind(mPresenter.getFeaturedSearchItem(position));
    }

    @Override
    protected int getItemViewTypeContentItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
