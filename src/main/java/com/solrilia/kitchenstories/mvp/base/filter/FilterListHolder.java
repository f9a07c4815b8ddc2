/*
 * Groups the view holders for checkable filter rows and section headers. A checkable row shows the
 * item's icon and title, and shows its check mark only while the item is checked. A click flips
 * the flag on the item object, updates the check mark, and forwards the value and new state to the
 * presenter. The variant without a divider and the header both mark their row view with a Boolean
 * true tag.
 */
package com.solrilia.kitchenstories.mvp.base.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class FilterListHolder {

	static public class CheckableItemHolderWithoutDivider extends CheckableItemHolder {

		public CheckableItemHolderWithoutDivider(View itemView, FilterContract.FilterPresenter presenter) {
			super(itemView, presenter);
			// The tag is the only difference from the parent class; binding and clicks behave the
			// same.
			itemView.setTag(true);
		}
	}

	static public class CheckableItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id.filter_checkable_item_icon)
		ImageView icon;

		@BindView(R.id.filter_checkable_item_title)
		TextView title;

		@BindView(R.id.filter_checkable_item_check)
		ImageView check;

		final FilterContract.FilterPresenter mPresenter;

		FilterListItem.CheckableItem item;

		public CheckableItemHolder(View itemView, FilterContract.FilterPresenter presenter) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			this.mPresenter = presenter;
			itemView.setOnClickListener(this);
		}

		public void bind(FilterListItem.CheckableItem item) {
			this.item = item;
			icon.setImageResource(item.drawableResource);
			title.setText(item.stringResource);
			// GONE rather than INVISIBLE also removes the check mark's space from the layout while
			// the item is unchecked.
			check.setVisibility(item.mIsChecked ? View.VISIBLE : View.GONE);
		}

		@Override
		public void onClick(View v) {
			// The item is changed in place, so any list holding it already has the new state when
			// the presenter is called.
			item.mIsChecked = !item.mIsChecked;
			check.setVisibility(item.mIsChecked ? View.VISIBLE : View.GONE);
			mPresenter.changeFilterValue(item.mValue, item.mIsChecked, false);
		}
	}

	public static class HeaderViewHolder extends RecyclerView.ViewHolder {

		public final TextView title;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			// The row view itself must be a TextView; any other view makes this cast throw
			// ClassCastException.
			this.title = (TextView)itemView;
			this.title.setTag(true);
		}
	}
}
