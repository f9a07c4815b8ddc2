/*
 * Binds an expandable filter row and toggles it on click, where the checked flag means expanded.
 * When expanded, the icon points up and the subtitle is hidden. When collapsed, the icon points
 * down and the subtitle shows the presenter's summary of the sub-tags, or is hidden if that
 * summary is empty. Each click flips the flag, redraws the row, then tells the presenter.
 */
package com.solrilia.kitchenstories.mvp.base.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.util.ViewHelper;

public class FilterItemExpandableHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final FilterContract.FilterPresenter mPresenter;
    FilterItemExpandable mItem;
    @BindView(R.id.filter_expandable_item_icon)
    ImageView mIcon;
    @BindView(R.id.filter_expandable_item_title)
    TextView mTitle;
    @BindView(R.id.filter_expandable_item_sub_title)
    TextView mSubTitle;

    public FilterItemExpandableHolder(View itemView, FilterContract.FilterPresenter presenter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mPresenter = presenter;
        // The whole row is the click target.
        itemView.setOnClickListener(this);
    }

    private void updateDisplay() {
        // The update needs only the icon to be bound; the subtitle is then used without its own
        // null check.
        if (mIcon != null) {
            if (mItem.mIsChecked) {
                mIcon.setImageResource(R.drawable.ic_expand_less_black_24dp);
                ViewHelper.makeGone(mSubTitle);
            } else {
                mIcon.setImageResource(R.drawable.ic_expand_more_black_24dp);
                mSubTitle.setText(mPresenter.getFilterValueString(mItem.mSubTags));
                if (mSubTitle.getText().length() > 0) {
                    ViewHelper.makeVisible(mSubTitle);
                } else {
                    ViewHelper.makeGone(mSubTitle);
                }
            }
        }
    }

    public void bind(FilterItemExpandable item) {
        mItem = item;
        if (mTitle != null) {
            mTitle.setText(item.mStringResource);
        }
        updateDisplay();
    }

    @Override
    public void onClick(View v) {
        // The item object itself is changed, so the new state survives rebinding. The presenter is
        // called with its third argument set to true.
        mItem.mIsChecked = !mItem.mIsChecked;
        updateDisplay();
        mPresenter.changeFilterValue(mItem.mValue, mItem.mIsChecked,true);
    }
}
