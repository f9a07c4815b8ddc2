/*
 * Wraps one item view for a RecyclerView and hands it to ViewHolder without adding any state.
 */
package com.solrilia.kitchenstories.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

	public BaseViewHolder(final View pItemView) {
		super(pItemView);
	}
}
