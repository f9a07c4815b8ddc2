/*
 * Lists the presenter's articles and tracks which one is selected. Rows report clicks here, and
 * the adapter forwards them to the presenter. In multipane mode only, it also redraws every row so
 * the highlight follows the selection.
 */
package com.solrilia.kitchenstories.mvp.essentials;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

class EssentialAdapter extends RecyclerView.Adapter<EssentialHolder> implements EssentialAdapterCallback {
    private final EssentialListContract.EssentialListPresenter mPresenter;
    private final boolean mIsMultipaneMode;

    /**
     * -1 means no row is highlighted; onBindViewHolder compares each position with this value.
     */
    private int mCurrentSelectedPosition = -1;

    public EssentialAdapter(EssentialListContract.EssentialListPresenter presenter, boolean isMultipaneMode) {
        mPresenter = presenter;
        mIsMultipaneMode = isMultipaneMode;
        setHasStableIds(true);
    }

    @Override
    public EssentialHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EssentialHolder(parent, this);
    }

    @Override
    public void onBindViewHolder(EssentialHolder essentialHolder, int position) {
        essentialHolder.bind(mPresenter.getItems().get(position), position == mCurrentSelectedPosition);
    }

    @Override public long getItemId(int position) {
        // Positions serve as ids, matching the setHasStableIds(true) call in the constructor.
        return position;
    }

    @Override
    public int getItemCount() {
        return mPresenter.getItems().size();
    }

    @Override
    public void onItemClicked(int position) {
        selectItemInternal(position);
    }

    /**
     * In single-pane mode a repeat click on the same row still reaches the presenter and opens the
     * details again. Example in multipane mode: selection is 2 and the user clicks 5. The position
     * becomes 5, the presenter is told 5, and a full redraw unmarks row 2 and marks row 5.
     */
    private void selectItemInternal(int newCurrentPosition) {
        // Do not notify if the selection did not change
        if (mIsMultipaneMode && mCurrentSelectedPosition == newCurrentPosition) return;
        mCurrentSelectedPosition = newCurrentPosition;
        mPresenter.onEssentialsItemClicked(mCurrentSelectedPosition);
        if (mIsMultipaneMode) {
            notifyDataSetChanged();
        }
    }
}
