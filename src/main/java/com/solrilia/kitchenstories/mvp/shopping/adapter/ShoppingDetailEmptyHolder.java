/*
 * Row shown when a loaded list has no ingredients; it only inflates its layout and has no data to
 * bind, so the adapter skips it when binding.
 */
package com.solrilia.kitchenstories.mvp.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;

public class ShoppingDetailEmptyHolder extends RecyclerView.ViewHolder {

	public ShoppingDetailEmptyHolder(LayoutInflater inflater, ViewGroup parent) {
		super(inflater.inflate(R.layout.list_item_shopping_empty, parent, false));
	}
}
