/*
 * Renders one debug menu entry as a clickable title row and sends taps to the presenter. The
 * holder keeps the item last passed to bind, so after recycling a click acts on the item the row
 * shows at that moment.
 */
package com.solrilia.kitchenstories.mvp.debugmode;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.debugmode.DebugModeContract.PresenterMethods;

public class DebugItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView mTitle;

    /**
     * Shared by every holder the adapter creates, and receives each click.
     */
    private final PresenterMethods mPresenter;
    private DebugModeItem mItem;

    public DebugItemViewHolder(LayoutInflater inflater, ViewGroup parent, PresenterMethods presenter) {
        super(inflater.inflate(R.layout.list_item_debug, parent, false));

        mPresenter = presenter;

        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * When at least one title parameter is present, such as the test group value, the title string
     * is formatted with it; otherwise the plain string resource is shown.
     */
    public void bind(DebugModeItem item) {
        mItem = item;
        if(mItem.mTitleParams != null && mItem.mTitleParams.length >= 1) {
            mTitle.setText(itemView.getResources().getString(mItem.mTitle, mItem.mTitleParams));
        } else {
            mTitle.setText(mItem.mTitle);
        }
    }

    @Override
    public void onClick(View view) {
        // Passes the bound item, so bind must have run before the row can be clicked.
        mPresenter.applyDebugAction(mItem);
    }
}
