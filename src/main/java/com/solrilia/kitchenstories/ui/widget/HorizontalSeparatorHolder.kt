/*
 * RecyclerView holder for a full-width horizontal separator row, inflated from its layout with the
 * given parent, and it binds no data.
 */
package com.solrilia.kitchenstories.ui.widget

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.util.view.inflate

class HorizontalSeparatorHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    parent.inflate(R.layout.list_item_horizontal_separator_full_width))
