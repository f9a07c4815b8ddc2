/*
 * RecyclerView holder showing list_item_empty, inflated with the parent's layout params but not
 * attached to it.
 */
package com.solrilia.kitchenstories.mvp.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;

public class EmptyHolder extends RecyclerView.ViewHolder {
    public EmptyHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.list_item_empty, parent, false));
    }
}
