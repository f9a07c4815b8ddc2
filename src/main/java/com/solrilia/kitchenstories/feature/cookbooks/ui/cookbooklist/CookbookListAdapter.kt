/*
 * Adapts the presenter's cookbook list to a RecyclerView: the presenter supplies the item count
 * and each cookbook, and every row is a CookbookListItemViewHolder that passes clicks back to that
 * same presenter.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.cookbooklist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.cookbooks.presentation.cookbooklist.PresenterMethods

class CookbookListAdapter(private val presenter: PresenterMethods) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            CookbookListItemViewHolder(viewGroup, presenter)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the presenter returns null for a position, nothing is bound and the holder keeps
        // whatever it showed before.
        presenter.getCookbookAtPosition(position)?.let {
            (holder as? CookbookListItemViewHolder)?.bind(it)
        }
    }

    override fun getItemCount() = presenter.getItemCount()

    /**
     * Recycled rows get their image view reset before they are reused for another position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CookbookListItemViewHolder) {
            holder.reset()
        }
    }

}
