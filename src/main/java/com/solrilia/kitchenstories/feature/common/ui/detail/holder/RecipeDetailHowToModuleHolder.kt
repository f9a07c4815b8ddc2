/*
 * Shows a recipe's how-to videos as a horizontal list of equally wide cards. The card width is
 * computed once at construction from the screen width, the tablet and landscape flags and
 * dimension resources. bind then sets up the list's layout manager and padding, creates an adapter
 * with that width and submits the view model's videos. Video clicks go to the function returned by
 * clickHandler.onVideoFullscreen(), or to an empty lambda when it returns null.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailHowToListBinding
import com.solrilia.kitchenstories.feature.common.presentation.recipe.HowToVideoListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler
import com.solrilia.kitchenstories.feature.common.ui.howto.HowToVideoHolder
import com.solrilia.kitchenstories.feature.common.util.Screen
import com.solrilia.kitchenstories.feature.common.util.isLandscape
import com.solrilia.kitchenstories.feature.common.util.isTablet
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.repository.common.model.video.Video

class RecipeDetailHowToModuleHolder(
    parent: ViewGroup,
    private val clickHandler: RecipeDetailContentClickHandler
) : RecyclerView.ViewHolder(parent.inflateLayout(R.layout.H)) {

    private val binding by lazy { HolderRecipeDetailHowToListBinding.bind(itemView) }

    private var adapter: RecipeDetailHowToModuleAdapter? = null
    private val isTablet = itemView.context.isTablet()
    private val isLandscape = itemView.context.isLandscape()

    private val contentWidth = if (isTablet && isLandscape) {
        Screen.instance.width - itemView.resources.getDimensionPixelOffset(R.dimen.u)
    } else {
        Screen.instance.width
    }

    /**
     * Phone portrait gives 0.75, tablet landscape 0.3, and the mixed cases 0.5 of the padded
     * content width.
     */
    private val widthRatio = when {
        !isLandscape && !isTablet -> 0.75f
        isLandscape && isTablet -> 0.3f
        else -> 0.5f
    }

    // Centers the content on screens where only one of tablet / landscape applies
    private val sidePadding =
        itemView.resources.getDimensionPixelSize(R.dimen.B).let {
            if ((isTablet && !isLandscape) || isLandscape && !isTablet) {
                it + (Screen.instance.width - itemView.resources.getDimensionPixelSize(R.dimen.j)) / 2
            } else {
                it
            }
        }

    /**
     * E.g. contentWidth 1080, sidePadding 48 and widthRatio 0.75 give (1080 - 96) * 0.75 = 738 px
     * per card.
     */
    private val cardWidth = ((contentWidth - sidePadding * 2) * widthRatio).toInt()

    fun bind(viewModel: HowToVideoListViewModel) {
        binding.stepList.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.stepList.clipToPadding = false

        val itemSpacing = itemView.resources.getDimensionPixelSize(R.dimen.v)
        binding.stepList.setPadding(
            sidePadding - itemSpacing,
            0,
            sidePadding - itemSpacing,
            0
        )
        // A null click function is replaced by a no-op, so tapping a video then does nothing.
        adapter = RecipeDetailHowToModuleAdapter(cardWidth, clickHandler.onVideoFullscreen() ?: {})
        binding.stepList.adapter = adapter
        // With no item view cache, a card that scrolls back into view is rebound through
        // onBindViewHolder instead of being reused as it was.
        binding.stepList.setItemViewCacheSize(0)
        adapter?.submitList(viewModel.videos)
        // widthRatio is always positive, so the product is above zero exactly when there is at
        // least one video, e.g. 3 * 0.5 = 1.5.
        binding.stepList.setScrollingEnabled(viewModel.videos.size * widthRatio > 0f)
    }

    private class RecipeDetailHowToModuleAdapter(
        private val itemWidth: Int,
        private val onVideoClick: (Video) -> Unit
    ) : ListAdapter<Video, HowToVideoHolder>(DIFF_CALLBACK) {
        override fun onBindViewHolder(holder: HowToVideoHolder, position: Int) {
            holder.bind(getItem(position), onVideoClick)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HowToVideoHolder {
            return HowToVideoHolder(parent, itemWidth)
        }

        companion object {
            private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Video>() {
                override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean {
                    // Videos are the same item when their videoId matches, and unchanged only when
                    // the whole objects are equal.
                    return oldItem.videoId == newItem.videoId
                }

                override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean {
                    return oldItem == newItem
                }
            }
        }
    }
}
