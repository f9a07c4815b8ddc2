/*
 * Shows a colored label for a publishing state. Draft, rejected and submitted each make the view
 * visible, set a text color and set a label string. Every other state hides the view with GONE, so
 * it takes no layout space. The binding inflates the layout into this view once, at construction,
 * and every bind reuses it.
 */
package com.solrilia.kitchenstories.feature.common.ui.feeditem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.ViewFeedItemBadgeLayoutBinding
import com.solrilia.kitchenstories.ultron.model.base.PublishingState

class FeedItemBadgeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated children to this LinearLayout at once, so they exist
     * before any bind call.
     */
    private val binding = ViewFeedItemBadgeLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolves the color resource against the view's context, so color variants for the current
     * configuration or theme apply.
     */
    private fun applyTextColor(@ColorRes colorRes: Int) {
        binding.badgeTitle.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Each branch sets visibility itself, so a badge hidden by an earlier bind shows again when
     * bound to a visible state.
     */
    fun bindPublishingState(state: PublishingState) {
        when (state) {
            PublishingState.draft -> {
                visibility = View.VISIBLE
                applyTextColor(R.color.badge_draft)
                binding.badgeCount.setText(R.string.badge_draft)
            }
            PublishingState.rejected -> {
                visibility = View.VISIBLE
                applyTextColor(R.color.badge_rejected)
                binding.badgeCount.setText(R.string.badge_rejected)
            }
            PublishingState.submitted -> {
                visibility = View.VISIBLE
                applyTextColor(R.color.badge_submitted)
                binding.badgeCount.setText(R.string.badge_submitted)
            }
            else -> visibility = View.GONE
        }
    }
}
