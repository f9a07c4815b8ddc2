/*
 * Shows a preview of at most two comments on the recipe detail page, a body comment and a reply.
 * It switches between loading, error, empty and filled layouts. bindViewModel observes the view
 * model's state with the holder as lifecycle owner. Each emission sets the visibility of the
 * title, container, animation and author views, and in the filled case hands the comments to
 * bindComments. Views, the bold typeface and the translated label are created lazily on first use.
 * The click listeners set in init forward tracking events through the click handler.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.HolderDetailCommentsPreviewBinding
import com.solrilia.kitchenstories.feature.common.extension.setOptionalClickListener
import com.solrilia.kitchenstories.feature.common.presentation.comment.CommentViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DetailCommentPreviewViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.LifecycleViewHolder
import com.solrilia.kitchenstories.feature.common.util.view.SpannableStringHelper
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import androidx.core.content.res.ResourcesCompat

/**
 * The layout is inflated into the parent when the holder is built. clickHandler supplies the
 * comments action and the optional tracking callback.
 */
class DetailCommentsPreviewHolder(
    parent: ViewGroup,
    private val clickHandler: RecipeDetailContentClickHandler
) : LifecycleViewHolder(parent.inflateLayout(R.layout.holder_detail_comments_preview)) {
    private val binding: HolderDetailCommentsPreviewBinding by lazy { HolderDetailCommentsPreviewBinding.bind(itemView) }
    /**
     * These three lists are index-aligned. Index 0 holds the body comment views and index 1 the
     * reply views, and bindComments pairs the comments with them by that index.
     */
    private val commentContainerViews by lazy { listOf(binding.bodyContainer, binding.replyContainer) }
    private val commentTextViews by lazy { listOf(binding.bodyText, binding.replyText) }
    private val commentUserProfileViews by lazy { listOf(binding.profilePicture, binding.replyProfilePicture) }
    /**
     * getFont can return null. bindComments then shows the user name without the bold span.
     */
    private val boldTypeface by lazy { ResourcesCompat.getFont(itemView.context, R.font.bold) }
    /**
     * Built once per holder and reused for every comment that has custom text. The color span
     * covers the whole label.
     */
    private val translatedString by lazy {
        val translated = itemView.context.getString(R.string.comment_answer_translated)
        val color = ContextCompat.getColor(itemView.context, R.color.comment_translated_color)
        SpannableStringHelper.createSpannableWithFont(itemView.context, R.font.comment_translated_font, translated, 0, translated.length).apply {
            setSpan(ForegroundColorSpan(color), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    init {
        binding.container.setOnClickListener { onAddCommentClick(it) }
        binding.title.setOnClickListener { onEmptyStateClick(it) }
        binding.actionButton.setOptionalClickListener(clickHandler.onCommentsClicked())
    }

    private fun onAddCommentClick(view: View) {
        // onTrackEvent may return null, in which case the click records nothing.
        clickHandler.onTrackEvent()?.invoke(PropertyValue.COMMENT, PropertyValue.BOTTOM)
    }

    private fun onEmptyStateClick(view: View) {
        clickHandler.onTrackEvent()?.invoke(PropertyValue.EMPTY_STATE, PropertyValue.BOTTOM)
    }

    private fun bindComments(comments: List<CommentViewModel>) {
        // The loop runs over the two view slots, not over the comments. With one comment the reply
        // slot is hidden, and with three comments the third is never shown.
        commentContainerViews.forEachIndexed { index, view ->
            if (index >= comments.size) {
                view.isVisible = false
                return@forEachIndexed
            }
            view.isVisible = true
            val comment = comments[index]
            commentUserProfileViews[index].setUser(comment.userImage, comment.userName)
            val textView = commentTextViews[index]
            val spannableStringBuilder = SpannableStringBuilder().apply {
                // The name is bolded over its full length and followed by a line break, so the
                // comment text starts on its own line.
                append(boldTypeface?.let { typeface -> SpannableStringHelper.applyTypeface(typeface, comment.userName, 0, comment.userName.length) } ?: comment.userName)
                append("\n")
                // Text longer than 250 characters is cut to its first 250 and given an ellipsis, so
                // a 300-character comment shows 251 characters and one of exactly 250 is shown
                // whole.
                if (comment.displayText.length > 250) {
                    append(comment.displayText.substring(0, 250) + "…")
                } else {
                    append(comment.displayText)
                }
                // The translated label is appended after a space, so it follows the possibly
                // truncated text.
                if (comment.hasCustomText()) {
                    append(" ")
                    append(translatedString)
                }
            }
            // The builder is copied into an immutable SpannedString before it is set on the view.
            textView.text = SpannedString(spannableStringBuilder)
        }
    }

    fun bindViewModel(detailCommentPreviewViewModel: DetailCommentPreviewViewModel) {
        detailCommentPreviewViewModel.state.observe(this) { state ->
            when {
                state.isLoading -> {
                    binding.title.isVisible = false
                    binding.container.isVisible = false
                }

                state.errorMessage != null -> {
                    binding.title.isVisible = false
                    binding.container.isVisible = false
                }

                else -> {
                    // With no previews the title acts as the empty-state message, and its text
                    // depends on whether the feed item has only image comments. bindComments still
                    // runs with the empty list, which hides both slots.
                    binding.title.isVisible = state.previewComments.isEmpty()
                    binding.title.setText(if (state.feedItemHasOnlyImageComments) R.string.comments_preview_empty_only_image_comments else R.string.comments_preview_empty)
                    binding.container.isVisible = state.previewComments.isNotEmpty()
                    bindComments(state.previewComments)
                }
            }

            // These lines run for every state after the when. The animation shows only while
            // loading, and authorContainer shows the error message whenever one is present.
            binding.animationView.isVisible = state.isLoading
            binding.authorContainer.isVisible = state.errorMessage != null
            state.errorMessage?.let { binding.authorName.setText(it) }
        }
    }

    companion object
}
