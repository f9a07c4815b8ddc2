/*
 * Inflates the full line separator layout for a row without attaching it to the parent; there is
 * no data to bind.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;

public class FullLineHolder extends RecyclerView.ViewHolder {
    public FullLineHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.details_holder_full_line_separator, parent, false));
    }
}
