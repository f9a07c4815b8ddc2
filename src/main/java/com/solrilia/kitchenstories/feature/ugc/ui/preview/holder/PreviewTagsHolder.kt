package com.solrilia.kitchenstories.feature.ugc.ui.preview.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.databinding.PreviewHolderTagsBinding
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.viewmodel.PreviewTagsViewModel

/**
 * This is the view holder for PreviewTagsViewModel. It basically just renders the tags.
 */
class PreviewTagsHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateLayout(R.layout.K)) {
    /**
     * Bound on first access, after the item view has been inflated by the constructor.
     */
    private val binding by lazy {
        PreviewHolderTagsBinding.bind(itemView)
    }

    /**
     * Shows the tags. If the list is empty, it hides the view.
     *
     * @param viewModel the [PreviewTagsViewModel] instance that should be rendered
     */
    fun showTags(viewModel: PreviewTagsViewModel) {
        // An empty list hides the whole row; a later call with tags shows it again.
        if (viewModel.formattedTags.isEmpty()) {
            ViewHelper.hide(itemView)
        } else {
            ViewHelper.show(itemView)
            // Any tag views from a previous bind are cleared first, so a second call on
            // the same holder shows only the current tags.
            binding.previewTagsContainer.removeAllViews()
            if (binding.previewTagsContainer.childCount <= 0) {
                viewModel.formattedTags.forEach { text ->
                    val view = binding.previewTagsContainer.inflateLayout(R.layout.H)
                    binding.previewTagsContainer.addView(view)
                    val textView = view.findViewById<View>(R.id.j0) as TextView
                    textView.text = text
                }
            }
        }
    }
}
