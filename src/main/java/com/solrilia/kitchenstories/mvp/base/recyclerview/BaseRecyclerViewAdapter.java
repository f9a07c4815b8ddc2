package com.solrilia.kitchenstories.mvp.base.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.base.EmptyHolder;
import com.solrilia.kitchenstories.ui.base.BaseViewHolder;

import timber.log.Timber;

/**
 * General functionality for recyclerview adapters.
 * <p>
 * When scrolling to end the adapter adds an recyclerview loading item, which indicates that more data will load.
 * Also activates the loading mechanism within the presenter which loads more data from the presenter.
 * </p>
 */
public abstract class BaseRecyclerViewAdapter<P extends BaseRecyclerViewContract.BaseRecyclerPresenterMethods, V extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final P mPresenter;

    /**
     * Both ids are negative, so they never collide with content ids. Content ids are child
     * positions, which are zero or more.
     */
    public final int ITEM_ID_LOADING = -123456;
    public final int ITEM_ID_EMPTY_HOLDER_TOP = -123457;

    public BaseRecyclerViewAdapter(P presenter) {
        super();
        this.mPresenter = presenter;
        // Stable ids need getItemId to give every row a fixed id. Content rows use their child
        // position, so with top padding adapter position 3 gets id 2.
        setHasStableIds(true);
    }

    /**
     * Creates calculated item ids to enable optimized recyclerview animations.
     * <p>
     * Includes special positions like the padding holder, the loading indicator
     * and content items.
     *
     * @see RecyclerView.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // With top padding, position 0 maps to child position -1, which is the spacer row.
        int childAdapterPosition = getChildAdapterPosition(position);
        if (childAdapterPosition < 0) {
            // top padding element is at position 0.
            return ITEM_ID_EMPTY_HOLDER_TOP;
        } else if (isLoadingIndicatorPosition(position)) {
            // loading element is always the last position.
            return ITEM_ID_LOADING;
        } else {
            return childAdapterPosition;
        }
    }

    /**
     * @return Whether an additional data page is currently loaded
     */
    protected boolean isLoadingIndicatorPosition(int pos) {
        // The last row is the loading row only while more data is available. Example: 10 items,
        // padding and more data give a count of 12, and the loading row is at position 11.
        return (pos == getItemCount() - 1) && mPresenter.isMoreDataAvailable();
    }

    /**
     * Supports loading item type & empty item type.
     */
    @Override
    public int getItemViewType(int position) {
        int childAdapterPosition = getChildAdapterPosition(position);
        if (childAdapterPosition < 0) {
            return ITEM_ID_EMPTY_HOLDER_TOP;
        } else if (isLoadingIndicatorPosition(position)) {
            // view type of the loading item
            return 123456;
        } else {
            return getItemViewTypeContentItem(childAdapterPosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Must match the loading view type returned by getItemViewType. The spacer row reuses
        // ITEM_ID_EMPTY_HOLDER_TOP as its view type.
        if (viewType == 123456) {
            holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_loading_end, parent, false));
        } else if (viewType == ITEM_ID_EMPTY_HOLDER_TOP) {
            // the empty holder takes the height of the top padding.
            holder = new EmptyHolder(LayoutInflater.from(parent.getContext()), parent);
            // The height is applied only when the holder is created, not when it is bound.
            holder.itemView.getLayoutParams().height = mPaddingTop;
        } else {
            holder = onCreateViewHolderContentItem(parent,viewType);
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int childAdapterPosition = getChildAdapterPosition(position);
        // Nothing is bound for the top spacer row.
        if (childAdapterPosition >= 0) {
            if (holder != null && !isLoadingIndicatorPosition(position)) {
                try {
                    V thisHolder = (V) holder;
                    onBindViewHolderContentItem(thisHolder, childAdapterPosition);
                    // Reported after binding, with the child position, so the presenter learns how
                    // far the content has been shown.
                    mPresenter.notifyRecyclerViewPositionReached(childAdapterPosition);
                } catch (ClassCastException ex) {
                    Timber.e("Binding ViewHolder which is not of type 'V' is not supported!");
                }
            } else if (!mPresenter.isLoadingData() && mPresenter.isMoreDataAvailable()) {
                mPresenter.loadNextPage();
            }
        }
    }

    /**
     * Adds +1 for the possible loading item and a possible padding top spacer.
     */
    @Override
    public int getItemCount() {
        // Example: 10 items with more data available and top padding give 10 + 1 + 1 = 12.
        return mPresenter.getItemCount()
                + (mPresenter.isMoreDataAvailable() ? 1 : 0)
                + (hasPaddingTop() ? 1 : 0);
    }

    public void updateItemsEfficiently() {
        notifyDataSetChanged();
    }

    // top padding related code starts here
    private int mPaddingTop = 0;

    public boolean hasPaddingTop() {
        // Zero or a negative value means there is no spacer row.
        return mPaddingTop > 0;
    }

    public int getChildAdapterPosition(int position) {
        // Example: with padding, adapter position 1 is content item 0.
        return hasPaddingTop() ? position - 1 : position;
    }

    /**
     * Switching between zero and a positive value changes the count and shifts every position, so
     * the adapter needs a full refresh afterwards.
     */
    public void setPaddingTop(int paddingTop) {
        mPaddingTop = paddingTop;
    }

    // custom ViewHolder for Adapter subclasses
    protected abstract V onCreateViewHolderContentItem(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolderContentItem(V holder, int childAdapterPosition);

    protected abstract int getItemViewTypeContentItem(int childAdapterPosition);
}
