/*
 * Holds the dotted line separator row. On bind, it stretches the separator's text view to the
 * width the caller passes in.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.detail.R

class LineSeparationHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.details_holder_dotted_line_separator)) {

    val dottedLineTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.text_view)!! }

    fun bind(totalWidth: Int) {
        // reset dotted line to full width
        dottedLineTextView.layoutParams.width = totalWidth
        // Changing layoutParams alone does not start a new measure pass, so this asks for one.
        dottedLineTextView.requestLayout()
    }
}
