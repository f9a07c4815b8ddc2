/*
 * Feeds the cookbook chooser's RecyclerView and reports the cookbook the user taps. Until setItems
 * is called it shows a single loading row. After that it shows one row per cookbook, or a single
 * row from the empty layout while no non-empty list has been set. Each
 * CookbookChooseListViewHolder fills a row from a UnifiedCookbook and forwards clicks by adapter
 * position to onCookbookClick, which posts a CookbookSelectedEvent on the injected EventBus.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.CookbookSelectedEvent;
import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.widget.TripleImageView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ChooseCookbookListAdapter extends RecyclerView.Adapter<ChooseCookbookListAdapter.CookbookChooseBaseListViewHolder> {
    /**
     * ITEM covers both cookbook rows and the loading row; EMPTY is the placeholder once loading
     * has ended without cookbooks.
     */
    static final int COOKBOOK_ITEM_TYPE_ITEM = 0;
    static final int COOKBOOK_ITEM_TYPE_EMPTY = 1;

    protected EventBus mEventBus;

    private List<UnifiedCookbook> mItems;
    /**
     * Starts true so the first layout pass shows the loading row before setItems arrives.
     */
    private boolean mIsLoading = true;

    public ChooseCookbookListAdapter(EventBus eventBus) {
        mEventBus = eventBus;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, after setItems with an empty list mItems is null and mIsLoading is false,
        // so the row uses the empty layout; while loading, the ITEM layout is used so that its
        // progress bar can be shown.
        return !mIsLoading && (mItems == null || mItems.size() < 0) ? COOKBOOK_ITEM_TYPE_EMPTY : COOKBOOK_ITEM_TYPE_ITEM;
    }

    @Override
    public CookbookChooseBaseListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == COOKBOOK_ITEM_TYPE_ITEM) {
            return new CookbookChooseListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_choose_cookbook, parent, false), this);
        } else {
            return new CookbookChooseBaseListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_choose_cookbook_empty, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(CookbookChooseBaseListViewHolder holder, int position) {
        // With items, position indexes the list directly; with no items and still loading, the
        // single row shows its progress bar, and the empty placeholder needs no binding.
        if (mItems != null) {
            holder.bind(mItems.get(position));
        } else if(mIsLoading) {
            holder.bindLoadingIndicator();
        }
    }

    @Override
    public int getItemCount() {
        // Returns at least 1 so there is a row for the loading or empty state, e.g. 3 cookbooks
        // give 3, while null or an empty list gives 1.
        return mItems != null && mItems.size() > 0 ? mItems.size() : 1;
    }

    public void setItems(List<UnifiedCookbook> cookbookList) {
        // An empty list leaves mItems unchanged, so the previous items or null remain; in every
        // case loading ends and all rows are rebound.
        if (!cookbookList.isEmpty()) {
            mItems = cookbookList;
        }
        mIsLoading = false;

        notifyDataSetChanged();
    }

    /**
     * Called from row clicks; the position has to index mItems, which only holds once a cookbook
     * list is set.
     */
    public void onCookbookClick(int adapterPosition) {
        mEventBus.post(new CookbookSelectedEvent(mItems.get(adapterPosition)));
    }

    /**
     * Used as is for the empty row, where its bind methods do nothing; the cookbook row holder
     * overrides them.
     */
    public class CookbookChooseBaseListViewHolder extends RecyclerView.ViewHolder {
        public CookbookChooseBaseListViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(@NonNull UnifiedCookbook cookbook) {
        }

        public void bindLoadingIndicator() {
        }
    }

    public class CookbookChooseListViewHolder extends CookbookChooseBaseListViewHolder implements View.OnClickListener {
        @Bind(R.id.image)
        TripleImageView mCookbookImages;

        @Bind(R.id.title)
        TextView mCookbookTitle;

        @Bind(R.id.count)
        TextView mRecipeCount;

        @Bind(R.id.progress_bar)
        View mProgressBar;

        @Bind(R.id.image_frame)
        View mImageFrame;

        private final View mItemView;
        private final ChooseCookbookListAdapter mAdapter;
        private UnifiedCookbook mCookbook;

        /**
         * The holder registers itself as the row's click listener once, so clicks keep working for
         * every cookbook later bound to this recycled row.
         */
        public CookbookChooseListViewHolder(View itemView, ChooseCookbookListAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
            ButterKnife.bind(this, itemView);

            mItemView = itemView;
            mItemView.setOnClickListener(this);
        }

        public void bind(@NonNull UnifiedCookbook cookbook) {
            // A recycled row may last have shown the loading state, so bind re-enables clicks and
            // hides the progress bar.
            mItemView.setClickable(true);
            mProgressBar.setVisibility(View.GONE);
            mCookbook = cookbook;

            mCookbookTitle.setText(mCookbook.getTitle());
            mRecipeCount.setText(String.valueOf(mCookbook.getRecipeCount()));

            ImageLoaderWrapper.loadCookbookPicturesIfUrlChanged(mCookbook, mCookbookImages);
        }

        @Override
        public void onClick(View view) {
            // Uses the current adapter position rather than the position at bind time, so the
            // lookup follows any shift in the list.
            mAdapter.onCookbookClick(this.getAdapterPosition());
        }

        /**
         * Disabling clicks keeps a tap on the loading row from reaching onCookbookClick while
         * mItems is still null.
         */
        public void bindLoadingIndicator() {
            mProgressBar.setVisibility(View.VISIBLE);
            mItemView.setClickable(false);
        }
    }
}
