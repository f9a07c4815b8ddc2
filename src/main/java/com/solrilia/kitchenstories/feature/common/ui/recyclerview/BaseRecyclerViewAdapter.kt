/*
 * Base adapter for paged lists whose size and loading state come from a presenter. Subclasses
 * supply the item view types, the holders and the binding. While the presenter can load more, one
 * extra row at the end shows a loading layout under view type 2031, and binding that row asks the
 * presenter for the next page. All other rows go to the subclass hooks. Recycled holders that
 * implement BaseRecyclableViewHolder are told to recycle before the base handling runs.
 */
package com.solrilia.kitchenstories.feature.common.ui.recyclerview

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.holder.PlainViewHolder
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerPresenterMethods
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout

import timber.log.Timber

abstract class BaseRecyclerViewAdapter<P : BaseRecyclerPresenterMethods, V : RecyclerView.ViewHolder> constructor(
    protected val presenter: P
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * True only for the extra last row, which exists while presenter.canLoadMore() holds.
     */
    private fun isTrailingPosition(position: Int): Boolean {
        // Example: with currentPage 20 and more to load, itemCount is 21 and only position 20 is
        // trailing.
        val lastIndex = itemCount - 1
        return position == lastIndex && presenter.canLoadMore()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            // loading indicator at the end of the list
            2031 -> {
                val view = parent.inflateLayout(R.layout.list_item_loading)
                PlainViewHolder(view)
            }
            else -> {
                createItemViewHolder(parent, viewType)
            }
        }
        return holder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? BaseRecyclableViewHolder)?.recycle()
        super.onViewRecycled(holder)
    }

    /**
     * By default the id is the position itself, so ids follow rows as they shift; subclasses can
     * override this to base ids on their data.
     */
    protected open fun getStableId(position: Int) = position.toLong()

    /**
     * If a subclass returns 2031, that row is created as the loading row, because
     * onCreateViewHolder reserves that value.
     */
    protected abstract fun getItemViewTypeForPosition(position: Int): Int

    protected abstract fun bindItemViewHolder(holder: V, position: Int)

    protected abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): V

    override fun getItemCount(): Int {
        // currentPage serves as the count of data rows, and one row is added for the loading
        // indicator while more can load.
        return presenter.currentPage + if (presenter.canLoadMore()) 1 else 0
    }

    override fun getItemId(position: Int): Long {
        return if (isTrailingPosition(position)) {
            // fixed id of the trailing loading item
            -123456
        } else {
            // The default position-based ids are never negative, so they cannot collide with the
            // trailing id.
            getStableId(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isTrailingPosition(position)) {
            2031
        } else {
            getItemViewTypeForPosition(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!isTrailingPosition(position)) {
            try {
                // V is erased at runtime, so a mismatched holder only fails once subclass code
                // uses it. The failure is then logged and the row stays unbound.
                bindItemViewHolder(holder as V, position)
                presenter.onItemClicked(position)
            } catch (e: ClassCastException) {
                Timber.e("Binding ViewHolder which is not of type 'V' is not supported!")
            }
        } else if (!presenter.isPageLoading && presenter.canLoadMore()) {
            // While isPageLoading is true, later binds of this row do not ask again.
            presenter.loadNextPage()
        }
    }

    companion object
}
