/*
 * View holder that only inflates the full-width line separator layout. It has no fields and no
 * bind method, so nothing changes per position.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.detail.R

class FullLineHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.details_holder_full_line_separator))
