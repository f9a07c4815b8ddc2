/*
 * Binds one comment row in a RecyclerView list: the comment text, relative date, language flag,
 * optional translation footer, likes, author, attached images and a preview of the newest answer.
 * bind stores the comment in currentComment and then runs bindComment, bindImages and the tooltip
 * check. Every click handler and most helpers read currentComment, so they do nothing until bind
 * has run. The payload bit flags given to bind decide which sections show. Clicks, data lookups
 * and tracking all go through the presenter, and a one-time profile-picture tooltip is created
 * only when needed and dropped again when it closes.
 */
package com.solrilia.kitchenstories.feature.comment.ui.base

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.LocaleHelperKt
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.common.util.FlagHelper
import com.solrilia.kitchenstories.common.util.NumberHelper
import com.solrilia.kitchenstories.feature.comment.R
import com.solrilia.kitchenstories.feature.comment.databinding.ListItemCommentBinding
import com.solrilia.kitchenstories.feature.comment.presentation.base.BaseCommentListPresenterMethods
import com.solrilia.kitchenstories.feature.comment.presentation.base.CommentAuthorExtensionsKt
import com.solrilia.kitchenstories.feature.common.util.view.CustomTypefaceSpan
import com.solrilia.kitchenstories.feature.common.util.view.SpannableStringHelper
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.common.util.view.loadCommentImage
import com.solrilia.kitchenstories.feature.common.util.view.tooltip.KSTooltipManager
import com.solrilia.kitchenstories.repository.common.model.comment.Comment
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import java.util.Date
import java.util.Locale
import it.sephiroth.android.library.tooltip.Tooltip

class CommentHolder(parent: ViewGroup, private val presenter: BaseCommentListPresenterMethods, private val resourceProvider: ResourceProviderApi) : RecyclerView.ViewHolder(
    parent.inflateLayout(R.layout.list_item_comment)
) {

    /**
     * Bound lazily from itemView; the init block touches it first when it wires the listeners.
     */
    private val binding: ListItemCommentBinding by lazy { ListItemCommentBinding.bind(itemView) }

    /**
     * Throws on first use if the inflated layout has no tooltip_anchor view, because of the
     * non-null assertion.
     */
    private val tooltipAnchorView: View by lazy { itemView.findViewById<View>(R.id.tooltip_anchor)!! }

    /**
     * Read once from resources in init; bindImages starts a new row whenever the column index is a
     * multiple of this value.
     */
    private val imagesPerRow: Int
    private val originalLanguageCode: String
    private val languageColor: Int
    private val typeface: Typeface?
    private val translatedLabel: SpannableString

    /**
     * Set by bind and null before the first bind, so every handler that reads it does nothing
     * until then.
     */
    private var currentComment: Comment? = null
    /**
     * Created only when the tooltip is due and reset to null when it closes, so a later bind can
     * build a new one.
     */
    private var tooltipManager: KSTooltipManager? = null
    /**
     * When true and the presenter has user data, the reply picture and name show that user instead
     * of the comment's author.
     */
    private var showUserData: Boolean = false

    init {
        with(parent.context) {
            imagesPerRow = resources.getInteger(R.integer.comment_images_per_row)

            // Used in bindTranslationLabel as the format pattern that receives the original
            // language's display name.
            originalLanguageCode = getString(R.string.original_language_code).uppercase(Locale.getDefault())
            languageColor = ContextCompat.getColor(this, R.color.original_language_highlight)
            typeface = ResourcesCompat.getFont(this, R.font.comment_author_font)

            val translatedLabelText = getString(R.string.comment_answer_translated)
            val labelColor = ContextCompat.getColor(this, R.color.comment_translated_label)
            // Both the font span and the color span below cover the whole label, from 0 to its
            // length.
            translatedLabel = SpannableStringHelper.createSpannableWithFont(this, R.font.comment_translated_label_font, translatedLabelText, 0, translatedLabelText.length).also {
                it.setSpan(ForegroundColorSpan(labelColor), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // Listeners are attached once per holder and look up currentComment at click time, so a
        // recycled holder acts on the comment it was last bound to.
        binding.run {
            dateText.setOnClickListener { toggleTranslation() }
            moreButton.setOnClickListener { onAnswersClicked() }
            cardView.setOnClickListener { onAnswersClicked() }
            replyProfilePicture.setOnClickListener { onUserClicked() }
            avatarLayout.setOnClickListener { onReplyClicked() }
            actionsLayout.setOnClickListener { onLikeClicked() }
        }
    }

    private fun createTooltip() {
        tooltipManager = KSTooltipManager(R.string.comment_tooltip, presenter.getTooltipGravity(), tooltipAnchorView, true, listener = createTooltipListener())
    }

    private fun onLikeClicked() {
        currentComment?.let {
            // Likes are rebound with animation unless toggleLike returns 10; in that case the
            // shown count and liked state stay as they were.
            if (presenter.toggleLike(it) != 10) {
                bindLikes(true)
            }
        }
    }

    private fun onReplyClicked() {
        currentComment?.let { comment -> presenter.onReplyClicked(comment) }
    }

    private fun onAnswersClicked() {
        currentComment?.let { presenter.openAnswers(it) }
    }

    private fun onUserClicked() {
        // Any visible tooltip is dismissed before the profile opens.
        tooltipManager?.dismissTooltip()
        currentComment?.author?.let { presenter.openUserProfile(it) }
    }

    private fun onReportClicked() {
        currentComment?.id?.let { presenter.openReportAbuse(it) }
    }

    /**
     * A null answer hides the whole preview. Otherwise the author name goes on its own line above
     * the answer text, in the author typeface when one was loaded. The text is the translated
     * version when the answer is translated, and then the translated label follows it. The
     * answer's images fill extraLayout.
     */
    private fun bindMostRecentAnswer(comment: Comment?) {
        if (comment == null) {
            ViewHelper.hide(binding.infoLayout)
        } else {
            val commentText = if (comment.isTranslated()) comment.translatedComment else comment.originalComment

            binding.profilePicture.setUser(comment.author.userImage, comment.author.name)
            val combinedBuilder = SpannableStringBuilder()
            val authorName = SpannableString(CommentAuthorExtensionsKt.formatAuthorName(comment.author, resourceProvider))

            if (typeface != null) {
                authorName.setSpan(CustomTypefaceSpan(typeface), 0, authorName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            combinedBuilder.append(authorName)
            combinedBuilder.append("\n")

            combinedBuilder.append(commentText)
            if (comment.isTranslated()) {
                combinedBuilder.append(" ").append(translatedLabel)
            }
            binding.bodyText.text = combinedBuilder

            val extras = presenter.getCommentImages(comment)
            bindImages(extras, binding.extraLayout)
        }
    }

    private fun bindLanguageBadge(originalLang: String?) {
        // Only a two-character code becomes a flag emoji; null or any other length hides the view
        // with INVISIBLE, which keeps its space in the layout.
        if (originalLang != null && originalLang.length == 2) {
            binding.authorName.text = String.format("%s", LocaleHelperKt.toFlagEmoji(originalLang))
            binding.authorName.visibility = View.VISIBLE
        } else {
            binding.authorName.visibility = View.INVISIBLE
        }
    }

    /**
     * For a translated comment, shows the original text in likesText and a label naming the
     * original language, with that name colored; otherwise both the label and the footer are
     * hidden.
     */
    private fun bindTranslationLabel(isTranslated: Boolean) {
        val comment = currentComment ?: return
        if (isTranslated) {
            binding.likesText.text = comment.originalComment
            ViewHelper.show(binding.dateText, binding.footerLayout)
            // a five character code holds language and country, e.g. "en_US"
            val language = if (comment.originalLanguage.length == 5) {
                // For "en_US", substring(0, 2) gives "en" and substring(START_INDEX, END_INDEX),
                // from 3 to 5, gives "US", skipping the separator at index 2. Any other length is
                // passed whole as the language.
                Locale(comment.originalLanguage.substring(0, 2), comment.originalLanguage.substring(START_INDEX, END_INDEX)).displayLanguage
            } else {
                Locale(comment.originalLanguage).displayLanguage
            }
            val label = SpannableString(String.format(Locale.getDefault(), originalLanguageCode, language))
            // The color starts at the label length minus the name's length, so it lands on the
            // language name only when the pattern places that name at the end.
            val colorStart = label.length - language.length
            label.setSpan(ForegroundColorSpan(languageColor), colorStart, label.length, Spanned.SPAN_MARK_MARK)

            binding.dateText.text = label
        } else {
            ViewHelper.hide(binding.dateText, binding.footerLayout)
        }
    }

    private fun toggleTranslation() {
        // Tapping the date text switches the footer between shown and gone; bindComment always
        // starts it hidden.
        val isGone = (binding.footerLayout.visibility == View.GONE)
        if (isGone) {
            ViewHelper.show(binding.footerLayout)
        } else {
            ViewHelper.hide(binding.footerLayout)
        }
    }

    /**
     * Reads the count and liked state from the presenter rather than from the comment, so a toggle
     * shows up without a full rebind; animate is true only after a like click.
     */
    private fun bindLikes(animate: Boolean) {
        currentComment?.let {
            val likeCount = presenter.getLikeCount(it)

            binding.repliesText.text = NumberHelper.formatCount(likeCount)

            val hasVoted = presenter.isCommentLiked(it)
            binding.likeButton.setLiked(hasVoted, animate)
        }
    }

    private fun bindComment(payload: Int) {
        val comment = currentComment ?: return
        val commentText = if (comment.isTranslated()) comment.translatedComment else comment.originalComment
        // Empty text hides ratingText entirely instead of showing a blank line.
        if (FieldHelper.isEmpty(commentText)) {
            ViewHelper.hide(binding.ratingText)
        } else {
            ViewHelper.show(binding.ratingText)
            binding.ratingText.text = commentText
        }
        // The relative time is computed against the current time once, at bind, and changes only
        // when the row is bound again.
        binding.nameText.text = DateUtils.getRelativeTimeSpanString(comment.created.time, Date().time, DateUtils.SECOND_IN_MILLIS)
        bindLanguageBadge(comment.originalLocation)
        bindTranslationLabel(comment.isTranslated())

        // Flag 1 shows contentLayout and refreshes the likes without animation; without that flag
        // the likes are not rebound.
        if (FlagHelper.hasFlag(payload, 1)) {
            ViewHelper.show(binding.contentLayout)

            bindLikes(false)
        } else {
            ViewHelper.hide(binding.contentLayout)
        }
        // Flag 2 makes the card clickable and enables the answer preview, which also needs a most
        // recent answer from the presenter.
        val shouldSetClickable = FlagHelper.hasFlag(payload, 2)
        binding.cardView.isClickable = shouldSetClickable
        if (shouldSetClickable && presenter.getMostRecentAnswer(comment) != null) {
            ViewHelper.show(binding.infoLayout)

            bindMostRecentAnswer(presenter.getMostRecentAnswer(comment))

            // The newest answer is already shown, so one fewer remains. A replyCount of 4 gives 3
            // and the plural string, 2 gives 1 and the single string, and 1 or less hides the
            // button.
            val hiddenReplies = comment.replyCount - 1
            if (hiddenReplies > 1) {
                ViewHelper.show(binding.moreButton)
                binding.moreButton.text = itemView.resources.getQuantityString(R.plurals.comment_more_answers, hiddenReplies, hiddenReplies)
            } else if (hiddenReplies == 1) {
                ViewHelper.show(binding.moreButton)
                binding.moreButton.text = itemView.context.getString(R.string.comment_one_more_answer)
            } else {
                ViewHelper.hide(binding.moreButton)
            }
        } else {
            ViewHelper.hide(binding.moreButton, binding.infoLayout)
        }
        (binding.badgeLayout.layoutParams as? RelativeLayout.LayoutParams)?.run {
            if (FlagHelper.hasFlag(payload, 4)) {
                addRule(RelativeLayout.RIGHT_OF, binding.replyProfilePicture.id)
            } else {
                removeRule(RelativeLayout.RIGHT_OF)
            }
        }

        // bindTranslationLabel may have just shown the footer. Hiding it here leaves only the date
        // label visible, and tapping that label opens the footer.
        ViewHelper.hide(binding.footerLayout)

        val userData = presenter.getUserData()
        if (showUserData && userData != null) {
            binding.replyProfilePicture.setUser(userData.userImage, userData.name)
            binding.commentText.text = userData.name
        } else {
            binding.replyProfilePicture.setUser(comment.author.userImage, comment.author.name)
            binding.commentText.text = CommentAuthorExtensionsKt.formatAuthorName(comment.author, resourceProvider)
        }
    }

    /**
     * Runs only while the presenter reports the tooltip as unseen and this is the last added
     * comment. The tooltip shows only when the author has no image URL, but the seen flag is set
     * either way, so an author who already has a picture still uses up the check.
     */
    private fun showTooltipIfNeeded() {
        val comment = currentComment ?: return
        if (!presenter.hasSeenProfilePictureTooltip() && presenter.isLastAddedComment(comment)) {
            if (tooltipManager == null) {
                createTooltip()
            }
            if (FieldHelper.isEmpty(comment.author.userImage?.url)) {
                tooltipManager?.setTooltipVisible(true)
                presenter.trackProfilePictureTooltipNotification()
            }
            presenter.setProfilePictureTooltipSeen()
        }
    }

    private fun createTooltipListener() = object : Tooltip.Callback {

        override fun onTooltipFailed(tooltipView: Tooltip.TooltipView) {
            // do nothing
        }

        override fun onTooltipHidden(tooltipView: Tooltip.TooltipView) {
            // do nothing
        }

        override fun onTooltipShown(tooltipView: Tooltip.TooltipView) {
            // do nothing
        }

        // Any dismissal hides the tooltip and drops the manager. Only a user dismissal also opens
        // profile editing and tracks the tooltip button.
        override fun onTooltipClose(tooltipView: Tooltip.TooltipView, fromUser: Boolean, within: Boolean) {
            if (fromUser) {
                presenter.openEditProfile()
                presenter.trackProfilePictureTooltipButton()
            }
            tooltipManager?.setTooltipVisible(false)
            tooltipManager = null
        }
    }

    /**
     * Clears the container first and hides it for a null or empty list. Otherwise it adds a notice
     * when any image is empty, then builds rows of imagesPerRow items. Each item opens the gallery
     * at its index within the full list, and empty items show an overlay.
     */
    private fun bindImages(extras: List<CommentImageUiModel>?, container: ViewGroup) {
        container.removeAllViews()
        val extraCount = extras?.size ?: 0
        if (extraCount > 0) {
            ViewHelper.show(container)
            val inflater = LayoutInflater.from(itemView.context)

            val hasPlaceholder = extras.orEmpty().any { it.isEmpty }
            if (hasPlaceholder) {
                inflater.inflate(R.layout.comment_images_notice, container, true)
            }

            var currentRow: LinearLayout? = null
            // a single image takes the place of one more column
            var singleImageOffset = 0
            for (column in 0 until extraCount) {
                if (column % imagesPerRow == 0) {
                    currentRow = inflater.inflate(R.layout.comment_image_row, container, false) as LinearLayout
                    container.addView(currentRow)
                }
                val extra = extras?.getOrNull(column)
                if (currentRow != null && extra != null) {
                    // A lone image uses the single layout and sets singleImageOffset, so the
                    // padding below counts one column fewer.
                    val imageLayout = if (extraCount == 1) {
                        singleImageOffset = 1
                        inflater.inflate(R.layout.comment_image_single, currentRow, false) as FrameLayout
                    } else {
                        inflater.inflate(R.layout.comment_image_item, currentRow, false) as FrameLayout
                    }
                    val photo = imageLayout.findViewById<ImageView>(R.id.comment_image)
                    if (photo != null) {
                        photo.loadCommentImage(extra, R.dimen.comment_image_size)
                        imageLayout.setOnClickListener { presenter.openImageGallery(extras, column, PropertyValue.COMMENT) }
                        currentRow.addView(imageLayout)
                        imageLayout.findViewById<View>(R.id.comment_image_overlay)?.run { visibility = if (extra.isEmpty) View.VISIBLE else View.GONE }
                    }
                }
            }

            // fill the last row up with spaces
            if (currentRow != null && extraCount % (imagesPerRow - singleImageOffset) != 0) {
                // With 3 per row and 4 images, 4 % 3 = 1, so 3 - 1 - 0 = 2 spaces complete the
                // second row. A lone image with 3 per row gets 3 - 1 - 1 = 1 space.
                val missingColumns = (imagesPerRow - extraCount % imagesPerRow - singleImageOffset)
                var missingStartColumn = 0
                if (missingColumns > 0) {
                    while (missingStartColumn < missingColumns) {
                        missingStartColumn++
                        currentRow.addView(inflater.inflate(R.layout.comment_image_space, currentRow, false) as Space)
                    }
                }
            }
        } else {
            ViewHelper.hide(container)
        }
    }

    /**
     * currentComment and showUserData are set before anything else because bindComment, the likes
     * and the tooltip helpers read them. The comment's own images go to headerLayout, apart from
     * the answer images in extraLayout.
     */
    fun bind(comment: Comment, showUserOfComment: Boolean, payload: Int) {
        currentComment = comment
        showUserData = showUserOfComment

        bindComment(payload)

        binding.headerLayout.removeAllViews()
        val imageList = presenter.getCommentImages(comment)
        bindImages(imageList, binding.headerLayout)

        // The report listener is set again on each bind and reads currentComment when clicked.
        binding.avatarImage.setOnClickListener { onReportClicked() }
        showTooltipIfNeeded()
    }

    /**
     * START_INDEX and END_INDEX slice the country part out of a five-character locale code in
     * bindTranslationLabel.
     */
    companion object {
        private const val END_INDEX = 5
        private const val START_INDEX = 3
    }
}
