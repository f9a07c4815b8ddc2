/*
 * Renders the comments preview on a detail screen in one of three states: a loading animation, an
 * error message in the author area, or up to two comment rows with an empty-state title. Clicks go
 * to the presenter. Comment and empty-state clicks are reported through trackCommentAction with a
 * BOTTOM position, and the action button asks the presenter to load preview comments. Views are
 * bound lazily from itemView, and bind may be called again as the view model changes. Each call
 * sets the visibility of every section, so no earlier state carries over.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.databinding.HolderDetailCommentsPreviewBinding
import com.solrilia.kitchenstories.feature.common.presentation.comment.CommentViewModel
import com.solrilia.kitchenstories.feature.common.util.view.SpannableStringHelper
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.base.BaseDetailPresenterMethods
import com.solrilia.kitchenstories.feature.detail.presentation.base.CommentPreviewViewModel
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import androidx.core.content.res.ResourcesCompat

class CommentsPreviewHolder(parent: ViewGroup, private val presenter: BaseDetailPresenterMethods) :
    RecyclerView.ViewHolder(
        parent.inflateLayout(R.layout.holder_detail_comments_preview)
    ) {

    private val binding by lazy { HolderDetailCommentsPreviewBinding.bind(itemView) }
    /**
     * These three lists are parallel. Index 0 is the body comment row and index 1 is the reply
     * row, so the same index in each list refers to the same row.
     */
    private val commentContainerViews by lazy { listOf(binding.bodyContainer, binding.replyContainer) }
    private val commentTextViews by lazy { listOf(binding.bodyText, binding.replyText) }
    private val commentUserProfileViews by lazy { listOf(binding.profilePicture, binding.replyProfilePicture) }
    /**
     * getFont can return null, and bindComments then shows the user name without the bold span.
     */
    private val boldTypeface by lazy { ResourcesCompat.getFont(itemView.context, R.font.bold) }
    /**
     * The label gets the comment_translated font and colour across its whole length. It is built
     * once and appended to every comment whose hasCustomText is true.
     */
    private val translatedString by lazy {
        val label = itemView.context.getString(R.string.comment_answer_translated)
        val labelColor = ContextCompat.getColor(itemView.context, R.color.comment_translated)
        SpannableStringHelper.createSpannableWithFont(itemView.context, R.font.comment_translated, label, 0, label.length).apply {
            setSpan(
                ForegroundColorSpan(labelColor),
                0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    init {
        binding.container.setOnClickListener { onCommentClick() }
        binding.title.setOnClickListener { onEmptyStateClick() }
        binding.actionButton.setOnClickListener { onMoreCommentsClick() }
    }

    private fun onCommentClick() {
        presenter.trackCommentAction(PropertyValue.COMMENT, PropertyValue.BOTTOM)
    }

    private fun onEmptyStateClick() {
        presenter.trackCommentAction(PropertyValue.EMPTY_STATE, PropertyValue.BOTTOM)
    }

    private fun onMoreCommentsClick() {
        presenter.loadPreviewComments()
    }

    private fun bindComments(previewComments: List<CommentViewModel>) {
        (0 until commentContainerViews.size).forEach {
            // The loop runs over the two rows, not over the comments. With one comment the reply
            // row is hidden, and comments after the second are never shown.
            if (it >= previewComments.size) {
                commentContainerViews[it].isGone = true
            } else {
                commentContainerViews[it].isVisible = true
                val viewModel = previewComments[it]
                commentUserProfileViews[it].setUser(viewModel.userImage, viewModel.userName)
                // Row text is the bold user name, a newline, the body, and optionally a space plus
                // the translated label. It is frozen into an immutable SpannedString.
                commentTextViews[it].text = SpannableStringBuilder().apply {
                    append(boldTypeface?.let { typeface -> SpannableStringHelper.applyTypeface(typeface, viewModel.userName, 0, viewModel.userName.length) } ?: viewModel.userName)
                    append("\n")
                    // long comments are cut to 250 characters in the preview
                    if (viewModel.displayText.length > 250) {
                        // For example, a 300-character text shows its first 250 characters plus an
                        // ellipsis, 251 in all, while a text of exactly 250 is shown whole.
                        append(viewModel.displayText.substring(0, 250) + "…")
                    } else {
                        append(viewModel.displayText)
                    }
                    if (viewModel.hasCustomText()) {
                        append(" ")
                        append(translatedString)
                    }
                }.run { SpannedString(this) }
            }
        }
    }

    fun bind(viewModel: CommentPreviewViewModel) {
        // Loading is checked first, so while isLoading is true any errorCode is ignored.
        when {
            viewModel.isLoading -> {
                binding.animationView.isVisible = true
                binding.container.isGone = true
                binding.title.isGone = true
                binding.authorContainer.isGone = true
            }
            viewModel.errorCode != null -> {
                binding.animationView.isGone = true
                binding.container.isGone = true
                binding.title.isGone = true
                binding.authorContainer.isVisible = true
                // errorCode is used as a string resource id and shown in the author name view.
                binding.authorName.setText(viewModel.errorCode!!)
            }
            else -> {
                binding.animationView.isGone = true
                binding.authorContainer.isGone = true
                binding.title.apply {
                    // The title appears only when there are no preview comments. Its text tells
                    // apart an empty preview where hasMoreComments is true from one where it is
                    // false.
                    isVisible = viewModel.previewComments.isEmpty()
                    setText(if (viewModel.hasMoreComments()) R.string.comments_preview_empty_more else R.string.comments_preview_empty)
                }
                binding.container.isVisible = viewModel.previewComments.isNotEmpty()
                // This call also runs for an empty list, which hides both rows.
                bindComments(viewModel.previewComments)
            }
        }
    }

    companion object
}
