/*
 * Shows one DebugModeItem as a clickable text row and passes taps to the presenter along with the
 * item that was last bound.
 */
package com.solrilia.kitchenstories.feature.debugmode.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.debugmode.R
import com.solrilia.kitchenstories.feature.debugmode.databinding.ListItemDebugBinding
import com.solrilia.kitchenstories.feature.debugmode.presentation.DebugModeItem
import com.solrilia.kitchenstories.feature.debugmode.presentation.PresenterMethods

class DebugItemViewHolder(parent: ViewGroup, private val presenter: PresenterMethods) :
    RecyclerView.ViewHolder(parent.inflateLayout(R.layout.list_item_debug)), View.OnClickListener {

    /**
     * Stays null until the first bind, so a click before that does nothing.
     */
    private var item: DebugModeItem? = null

    private val binding: ListItemDebugBinding by lazy { ListItemDebugBinding.bind(itemView) }

    init {
        itemView.setOnClickListener(this)
    }

    fun bind(item: DebugModeItem) {
        this.item = item
        val params = item.titleParams
        // A non-empty titleParams list is spread as format arguments, so listOf(3) formats the
        // title string with 3. A null or empty list sets the resource text unchanged.
        if (!params.isNullOrEmpty()) {
            binding.textView.text = itemView.resources.getString(item.title, *params.toTypedArray())
        } else {
            binding.textView.setText(item.title)
        }
    }

    override fun onClick(view: View) {
        item?.let { presenter.handleItemClick(it) }
    }

}
