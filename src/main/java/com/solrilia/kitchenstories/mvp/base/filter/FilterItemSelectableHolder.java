/*
 * Shows one toggleable filter entry in a RecyclerView row and reports changes to the filter
 * presenter. bind stores the item and paints it. A click flips the item's checked flag in place,
 * repaints the row, and then sends the value and its new state to the presenter. The title uses
 * the selected colour while the item is checked and the unselected colour otherwise, and both
 * colours are resolved once per holder.
 */
package com.solrilia.kitchenstories.mvp.base.filter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class FilterItemSelectableHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	@BindView(R.id.filter_selectable_item_icon)
	ImageView mIcon;

	@BindView(R.id.filter_selectable_item_title)
	TextView mTitle;

	final FilterContract.FilterPresenter mPresenter;

	FilterItemSelectable mItem;

	final int mUnselectedColor;

	final int mSelectedColor;

	public FilterItemSelectableHolder(View itemView, FilterContract.FilterPresenter presenter) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		this.mPresenter = presenter;
		itemView.setOnClickListener(this);
		mUnselectedColor = ContextCompat.getColor(itemView.getContext(), R.color.touch_grey);
		mSelectedColor = ContextCompat.getColor(itemView.getContext(), R.color.honey_melon);
	}

	public void bind(FilterItemSelectable item) {
		this.mItem = item;
		updateDisplay();
		mTitle.setText(item.mStringResource);
	}

	private void updateDisplay() {
		// The icon is bound as optional, so it is null in layouts without it and only the title is
		// updated.
		if(mIcon != null) {
			// When the drawable id for the current state is negative, as on text-only items, no
			// image is set, so a reused row keeps the image it showed before.
			if(mItem.mIsChecked && mItem.mDrawableResourceSelected >= 0) {
				mIcon.setImageResource(mItem.mDrawableResourceSelected);
			} else if(!mItem.mIsChecked && mItem.mDrawableResourceNotSelected >= 0) {
				mIcon.setImageResource(mItem.mDrawableResourceNotSelected);
			}
		}
		if(mTitle != null) {
			mTitle.setTextColor(mItem.mIsChecked ? mSelectedColor : mUnselectedColor);
		}
	}

	@Override
	public void onClick(View v) {
		// The item object itself is changed, so whatever list holds it sees the new state even
		// before the presenter is told.
		mItem.mIsChecked = !mItem.mIsChecked;
		updateDisplay();
		mPresenter.changeFilterValue(mItem.mValue, mItem.mIsChecked, false);
	}
}
