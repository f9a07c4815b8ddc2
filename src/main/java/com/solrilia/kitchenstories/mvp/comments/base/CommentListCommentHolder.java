/*
 * Binds one comment into a RecyclerView row card: its text, author, relative date, origin locale,
 * translation toggle, like and reply controls, most recent answer, image grids, overflow menu and
 * a one-time profile-picture tooltip. The constructor inflates the row, binds views and caches
 * icons, strings and colors that every later bind reuses. bind then fills the views from a Comment
 * and a bit-flag set, and stores the comment that the click handlers act on, so clicks only make
 * sense after a bind. The presenter supplies images, the current user, like state and tooltip
 * state, and receives every user action. Because holders are recycled, bind resets the visibility,
 * menu and image containers it uses instead of assuming a fresh layout.
 */
package com.solrilia.kitchenstories.mvp.comments.base;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindFont;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelSuccess;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.common.util.FlagHelper;
import com.solrilia.kitchenstories.base.util.NumberHelper;
import com.solrilia.kitchenstories.ui.util.SpannableStringHelper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.feature.common.view.ProfilePictureView;
import com.solrilia.kitchenstories.ui.widget.util.CustomTypefaceSpan;
import com.solrilia.kitchenstories.ui.widget.util.KSTooltipManager;
import com.solrilia.kitchenstories.ultron.model.comment.Comment;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommentListCommentHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.comment_item_card) View mCardView;
    @BindView(R.id.comment_item_name) TextView mName;
    @BindView(R.id.user_profile_picture) ProfilePictureView mUserImage;
    @BindView(R.id.comment_like_icon) ImageView mLikeIconView;
    @BindView(R.id.comment_like_count) TextView mLikeCount;
    @BindView(R.id.comment_item_date) TextView mDate;
    @BindView(R.id.comment_item_locale) TextView mLocale;
    @BindView(R.id.comment_item_text) TextView mText;
    @BindView(R.id.comment_images) ViewGroup mImages;
    @BindView(R.id.comment_item_original_text_container) View mOriginalTextContainer;
    @BindView(R.id.comment_item_original_text) TextView mOriginalText;
    @BindView(R.id.comment_text_container) View mTextContainer;
    @BindView(R.id.comment_item_original_language) TextView mOriginalLanguage;
    @BindView(R.id.comment_item_menu) Toolbar mCommentMenu;
    @BindView(R.id.show_previous_answers) TextView mShowPreviousAnswers;
    @BindView(R.id.most_recent_answer_container) View mAnswerContainer;
    @BindView(R.id.most_recent_answer_text) TextView mAnswerText;
    @BindView(R.id.most_recent_answer_profile_picture) ProfilePictureView mAnswerUserImage;
    @BindView(R.id.most_recent_answer_images) ViewGroup mAnswerImages;
    @BindView(R.id.comment_like_reply_container) View mLikeReplyContainer;
    @BindView(R.id.user_name_initials) View mTooltipAnchor;

    /**
     * Medium-weight font applied to the answer author's name through a CustomTypefaceSpan.
     */
    @BindFont(R.font.brandon_text_medium) Typeface mBoldTypeface;

    /**
     * Column count of every image grid, read once from an integer resource; each row container
     * receives at most this many tiles.
     */
    private final int mNumberOfImagesPerRow;
    private final String mOriginalLanguageString;
    private final int mOriginalLanguageStringColor;
    private Comment mComment;
    /**
     * Styled label built once and appended after every translated answer; it carries an italic
     * font span and a grey color span over its whole length.
     */
    private final SpannableString mTranslatedString;
    private final Drawable mLikeIcon;
    private final Drawable mFilledLikeIcon;
    private KSTooltipManager mTooltipManager;
    /**
     * All data lookups and user actions of this row are delegated to this presenter.
     */
    private final BaseCommentListContract.BaseCommentListPresenterMethods<? extends BaseCommentListContract.BaseCommentListViewMethods> mPresenter;

    /**
     * True when the comment belongs to the current user; it controls the menu, the profile-picture
     * click and which user data is shown.
     */
    private boolean mIsUserComment;

    public CommentListCommentHolder(LayoutInflater inflater, ViewGroup parent, BaseCommentListContract.BaseCommentListPresenterMethods<? extends BaseCommentListContract.BaseCommentListViewMethods> presenter) {
        // attachToRoot is false because RecyclerView adds the item view to the list itself.
        super(inflater.inflate(R.layout.list_item_comment, parent, false));
        mPresenter = presenter;
        // Must run before any bound field is used below, otherwise mCardView and the other views
        // would still be null.
        ButterKnife.bind(this, itemView);
        // list_item_comment also holds the current comment rows' views beside this row's card (gone there): only the card shows
        itemView.findViewById(R.id.comment_item_current).setVisibility(View.GONE);
        mCardView.setVisibility(View.VISIBLE);
        Context context = parent.getContext();
        mNumberOfImagesPerRow = context.getResources().getInteger(R.integer.num_images_per_row_in_comment);
        // Upper-cased once here so each bind only formats it with a language name.
        mOriginalLanguageString = context.getString(R.string.original_language_code).toUpperCase(Locale.getDefault());
        mOriginalLanguageStringColor = ContextCompat.getColor(context, R.color.honey_melon);
        String translated = context.getString(R.string.comment_answer_translated);
        int grey = ContextCompat.getColor(context, R.color.touch_grey);
        mTranslatedString = SpannableStringHelper.createSpannableStringWithTypeface(context, R.font.brandon_text_italic, translated);
        mTranslatedString.setSpan(new ForegroundColorSpan(grey), 0, mTranslatedString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // From Lollipop on, vector drawables load natively through ContextCompat; older platforms
        // need VectorDrawableCompat to inflate the same vector resources.
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            mLikeIcon = ContextCompat.getDrawable(context, R.drawable.vec_icon_comment_like);
            mFilledLikeIcon = ContextCompat.getDrawable(context, R.drawable.vec_icon_comment_like_filled);
        } else {
            mLikeIcon = VectorDrawableCompat.create(context.getResources(), R.drawable.vec_icon_comment_like, null);
            mFilledLikeIcon = VectorDrawableCompat.create(context.getResources(), R.drawable.vec_icon_comment_like_filled, null);
        }
    }

    /**
     * A null comment is ignored, so the row keeps whatever it showed before. The comment and owner
     * flag are stored first because bindData, setUpMenu and bindTooltipIfNeeded all read them.
     */
    public void bind(Comment comment, boolean isUserComment, int flags) {
        if (comment != null) {
            mComment = comment;
            mIsUserComment = isUserComment;
            bindData(flags);
            mImages.removeAllViews();
            inflateImageViews(mPresenter.getImagesForComment(mComment), mImages);
            setUpMenu();
            bindTooltipIfNeeded();
        }
    }

    /**
     * Fills text, date, locale, translation label, like row, recent answer, text placement and
     * author from mComment according to the flag bits.
     */
    private void bindData(int flags) {
        if (mComment != null) {
            String text;
            // A translated comment shows the translated text in the main view; its original text
            // goes into the collapsible original-text view set up by setOriginalText.
            if (mComment.isTranslated()) {
                text = mComment.getComment();
            } else {
                text = mComment.getOriginalComment();
            }
            if (FieldHelper.isEmpty(text)) {
                ViewHelper.makeGone(mText);
            } else {
                ViewHelper.makeVisible(mText);
                mText.setText(text);
            }

            // Date is shown relative to now with one-second resolution, so a comment created five
            // minutes ago reads as a "5 minutes ago" style string.
            mDate.setText(DateUtils.getRelativeTimeSpanString(mComment.getCreated().getTime(), new Date().getTime(), DateUtils.SECOND_IN_MILLIS));
            setOriginalLocation(mComment.getOriginalLocation());
            setOriginalText(mComment.isTranslated());

            // flag 1: show like and reply buttons
            if (FlagHelper.hasFlag(flags, 1)) {
                ViewHelper.makeVisible(mLikeReplyContainer);
                updateLikeButtonState();
            } else {
                ViewHelper.makeGone(mLikeReplyContainer);
            }
            // flag 2: show the most recent answer
            boolean showAnswers = FlagHelper.hasFlag(flags, 2);
            // The card opens the comment detail on click only when answers are shown.
            mCardView.setClickable(showAnswers);
            if (showAnswers && mComment.getReplyCount() > 0 && !FieldHelper.isEmpty(mComment.getRecentAnswers())) {
                ViewHelper.makeVisible(mAnswerContainer);
                // The last element of the recent answers list is taken as the most recent answer.
                setMostRecentAnswerData(mComment.getRecentAnswers().get(mComment.getRecentAnswers().size() - 1));
                // The shown answer is excluded from the count: 4 replies give 3 and the plural
                // text, 2 replies give 1 and the singular text, 1 reply hides the link.
                int previousAnswersCount = (mComment.getReplyCount() - 1);
                if (previousAnswersCount > 1) {
                    ViewHelper.makeVisible(mShowPreviousAnswers);
                    mShowPreviousAnswers.setText(itemView.getResources().getQuantityString(R.plurals.comment_answers_count, previousAnswersCount, previousAnswersCount));
                } else if (previousAnswersCount == 1) {
                    ViewHelper.makeVisible(mShowPreviousAnswers);
                    mShowPreviousAnswers.setText(itemView.getContext().getString(R.string.comment_see_previous_answer));
                } else {
                    ViewHelper.makeGone(mShowPreviousAnswers);
                }
            } else {
                ViewHelper.makeGone(mShowPreviousAnswers, mAnswerContainer);
            }
            // Placement rules only exist for RelativeLayout children, so other parent layouts skip
            // this step.
            if (mTextContainer.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTextContainer.getLayoutParams();
                // flag 4: place the text to the right of the user image
                if (FlagHelper.hasFlag(flags, 4)) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, mUserImage.getId());
                } else {
                    layoutParams.removeRule(RelativeLayout.RIGHT_OF);
                }
            }
            // setOriginalText may have made the original text visible; it is hidden again so it
            // only appears after a tap on the language label.
            ViewHelper.makeGone(mOriginalTextContainer);
            // Only the owner can tap the profile picture, which leads to profile editing.
            mUserImage.setClickable(mIsUserComment);
            UserUiModelSuccess user = mPresenter.getUserData();
            // For the owner's own comment the presenter's current user data is shown when
            // available, otherwise the comment's stored author.
            if (mIsUserComment && user != null) {
                mUserImage.setUser(user);
                mName.setText(user.getUsername());
            } else {
                mUserImage.setUser(mComment.getAuthor());
                mName.setText(mComment.getAuthor().getUsername());
            }
        }
    }

    /**
     * Shows one answer as author image plus a single text: the username in the bold font, a line
     * break, the answer text, then the translated label when the answer is translated.
     */
    private void setMostRecentAnswerData(Comment lastComment) {
        if (lastComment == null) {
            ViewHelper.makeGone(mAnswerContainer);
        } else {
            String answer;
            if (lastComment.isTranslated()) {
                answer = lastComment.getComment();
            } else {
                answer = lastComment.getOriginalComment();
            }
            mAnswerUserImage.setUser(lastComment.getAuthor());

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            SpannableString name = new SpannableString(lastComment.getAuthor().getUsername());
            name.setSpan(new CustomTypefaceSpan(mBoldTypeface), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(name).append("\n").append(answer);
            if (lastComment.isTranslated()) {
                spannableStringBuilder.append(" ").append(mTranslatedString);
            }
            mAnswerText.setText(spannableStringBuilder);

            inflateImageViews(mPresenter.getImagesForComment(lastComment), mAnswerImages);
        }
    }

    private void setOriginalLocation(String originalLocaleName) {
        // Only two-letter codes are mapped; anything else, including null, hides the label with
        // INVISIBLE so its space in the layout stays reserved.
        if (originalLocaleName != null && originalLocaleName.length() == 2) {
            // The code is upper-cased with Locale.ROOT so the lookup does not depend on the device
            // language.
            mLocale.setText(String.format("%s", com.solrilia.kitchenstories.base.model.Locale.getEmojiByLocale(originalLocaleName.toUpperCase(Locale.ROOT))));
            mLocale.setVisibility(View.VISIBLE);
        } else {
            mLocale.setVisibility(View.INVISIBLE);
        }
    }

    private void setOriginalText(boolean isTranslated) {
        if (isTranslated) {
            mOriginalText.setText(mComment.getOriginalComment());
            ViewHelper.makeVisible(mOriginalLanguage, mOriginalTextContainer);
            String originalLocationLanguage;

            // A five-character code such as "de_DE" is split into language "de" and country "DE",
            // skipping the separator at index 2; other lengths are used whole as a language code.
            // getDisplayLanguage names the language in the device's language.
            if (mComment.getOriginalLanguage().length() == 5) {
                originalLocationLanguage = new Locale(mComment.getOriginalLanguage().substring(0, 2), mComment.getOriginalLanguage().substring(3, 5)).getDisplayLanguage();
            } else {
                originalLocationLanguage = new Locale(mComment.getOriginalLanguage()).getDisplayLanguage();
            }
            SpannableString originalLocationSpannableString = new SpannableString(String.format(Locale.getDefault(), mOriginalLanguageString, originalLocationLanguage));
            // Colors only the last originalLocationLanguage.length() characters, so the language
            // name must end the formatted string for the span to cover exactly the name.
            originalLocationSpannableString.setSpan(new ForegroundColorSpan(mOriginalLanguageStringColor), originalLocationSpannableString.length() - originalLocationLanguage.length(), originalLocationSpannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mOriginalLanguage.setText(originalLocationSpannableString);
        } else {
            ViewHelper.makeGone(mOriginalLanguage, mOriginalTextContainer);
        }
    }

    /**
     * Rebuilds an image grid inside parent: an optional uploading headline, then rows of
     * mNumberOfImagesPerRow tiles, padded with empty spaces. With no images the parent is hidden.
     */
    private void inflateImageViews(List<CommentImageUiModel> images, ViewGroup parent) {
        // Clearing first keeps a recycled holder from stacking tiles of an earlier comment.
        parent.removeAllViews();
        int numImages = images != null ? images.size() : 0;
        if (numImages > 0) {
            ViewHelper.makeVisible(parent);
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            boolean anyUploading = false;
            for (CommentImageUiModel uiModel : images) {
                if (uiModel.isUploading()) {
                    anyUploading = true;
                    break;
                }
            }
            // One headline above the grid is enough when at least one image is still uploading.
            if (anyUploading) {
                inflater.inflate(R.layout.list_item_comment_image_loading_headline, parent, true);
            }
            LinearLayout childContainer = null;
            boolean isHorizontalRow = false;
            for (int i = 0; i < numImages; i++) {
                // A new row starts at every multiple of the row size: with 3 per row and 7 images,
                // rows begin at indexes 0, 3 and 6.
                if (i % mNumberOfImagesPerRow == 0) {
                    childContainer = (LinearLayout) inflater.inflate(R.layout.list_item_comment_image_container, parent, false);
                    parent.addView(childContainer);
                }
                CommentImageUiModel image = images.get(i);
                // A null image leaves no tile but still counts toward the row position.
                if (childContainer != null && image != null) {
                    final int index = i;
                    FrameLayout imageTileView;
                    // A lone image uses the large tile and is flagged so that the padding below
                    // counts one column fewer.
                    if (numImages == 1) {
                        imageTileView = (FrameLayout) inflater.inflate(R.layout.list_item_comment_image_large, childContainer, false);
                        isHorizontalRow = true;
                    } else {
                        imageTileView = (FrameLayout) inflater.inflate(R.layout.list_item_comment_image, childContainer, false);
                    }
                    KSImageView imageView = ButterKnife.findById(imageTileView, R.id.comment_tile_image_view);
                    if (imageView != null) {
                        imageView.load(image);
                        // The click hands over the whole list plus this tile's index, captured in
                        // a final copy of the loop variable.
                        imageTileView.setOnClickListener(__ -> mPresenter.openImageAtPosition(images, index));
                        childContainer.addView(imageTileView);
                        View overlay = ButterKnife.findById(imageTileView, R.id.loading_indicator);
                        if (overlay != null) {
                            // Each tile shows its own loading overlay only while that image is
                            // uploading.
                            overlay.setVisibility(image.isUploading() ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            }

            // fill the last row with empty spaces
            if (childContainer != null && (numImages % (mNumberOfImagesPerRow - (isHorizontalRow ? 1 : 0))) != 0) {
                for (int i = 0; i < (mNumberOfImagesPerRow - (numImages % mNumberOfImagesPerRow) - (isHorizontalRow ? 1 : 0)); i++) {
                    Space emptyView = (Space) inflater.inflate(R.layout.list_item_comment_image_empty, childContainer, false);
                    childContainer.addView(emptyView);
                }
            }
        } else {
            ViewHelper.makeGone(parent);
        }
    }

    /**
     * Shows the comment's current like count and picks the filled icon when the presenter reports
     * the comment as liked.
     */
    private void updateLikeButtonState() {
        mLikeCount.setText(NumberHelper.formatCount(mComment.getLikeCount()));
        mLikeIconView.setImageDrawable(mPresenter.isLikedComment(mComment) ? mFilledLikeIcon : mLikeIcon);
    }

    private void setUpMenu() {
        // Clearing first prevents duplicate items when a recycled holder inflates the menu again.
        if (mCommentMenu.getMenu() != null) { mCommentMenu.getMenu().clear(); }
        // Only other users' comments get the report menu; the owner's own comment gets an empty
        // menu.
        if (!mIsUserComment) {
            mCommentMenu.inflateMenu(R.menu.menu_comment_item);
        }
        mCommentMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_report_comment:
                    onReportComment();
                    return true;
                default:
                    return false;
            }
        });
    }

    // CLICK HANDLER
    @OnClick(R.id.comment_item_original_language) public void showOrHideOriginalComment() {
        // Toggles the original text of a translated comment; bindData always leaves it hidden.
        if (mOriginalTextContainer.getVisibility() == View.GONE) {
            ViewHelper.makeVisible(mOriginalTextContainer);
        } else {
            ViewHelper.makeGone(mOriginalTextContainer);
        }
    }

    @OnClick({R.id.comment_item_card, R.id.show_previous_answers}) public void onClickShowAnswers() {
        mPresenter.openCommentDetail(mComment);
    }

    @OnClick(R.id.user_profile_picture) public void onProfilePicClicked() {
        if (mTooltipManager != null) {
            mTooltipManager.dismissTooltip();
        }
        if (mIsUserComment) {
            mPresenter.openEditProfileActivity();
        }
    }

    @OnClick(R.id.comment_reply_container) public void onClickReply() {
        mPresenter.replyToComment(mComment);
    }

    @OnClick(R.id.comment_like_container) public void onClickLike() {
        // The count is updated locally from the presenter's result instead of reloading the
        // comment: with 5 likes, result 1 gives 6 and a removal result gives 4.
        int likeResult = mPresenter.toggleCommentLike(mComment);
        // 10: like state unchanged, 1: like added, otherwise like removed
        if (likeResult != 10) {
            mComment.setLikeCount(mComment.getLikeCount() + (likeResult == 1 ? 1 : -1));
            updateLikeButtonState();
        }
    }

    /**
     * Does nothing if no comment was bound yet.
     */
    private void onReportComment() {
        if (mComment != null) {
            mPresenter.reportComment(mComment.getId());
        }
    }

    /**
     * The tooltip is considered only while the user has not seen it and this comment is the newest
     * reply; the manager is created at most once per holder until the tooltip closes.
     */
    private void bindTooltipIfNeeded() {
        if (!mPresenter.hasSeenProfilePictureTooltip() && mPresenter.isNewestReply(mComment) && mTooltipManager == null) {
            initTooltipManager();
        }
        if (mTooltipManager != null && !mPresenter.hasSeenProfilePictureTooltip() && mPresenter.isNewestReply(mComment)) {
            // The tooltip is enabled and tracked only when the author has no image or an empty
            // image URL.
            if (mComment.getAuthor().getUserImage() == null || FieldHelper.isEmpty(mComment.getAuthor().getUserImage().getUrl())) {
                mTooltipManager.setEnabled(true);
                mPresenter.trackProfilePictureTooltipShown();
            }
            // Marked as seen even when the author already has a picture, so later binds skip the
            // tooltip.
            mPresenter.setHasSeenProfilePictureTooltip();
        }
    }

    private void initTooltipManager() {
        mTooltipManager = new KSTooltipManager(mPresenter.getTooltipGravity(), R.string.comment_profile_picture_tooltip,
                mTooltipAnchor, getTooltipListener());
    }

    /**
     * On close, a tap by the user opens profile editing and is tracked; in every close case the
     * manager is disabled and released, so it is not reused.
     */
    private Tooltip.Callback getTooltipListener() {
        return new Tooltip.Callback() {
            @Override public void onTooltipClose(Tooltip.TooltipView view, boolean byUser, boolean fromUser) {
                if (byUser) {
                    mPresenter.openEditProfileActivity();
                    mPresenter.trackProfilePictureTooltipClicked();
                }
                if (mTooltipManager != null) {
                    mTooltipManager.setEnabled(false);
                    mTooltipManager = null;
                }
            }

            @Override public void onTooltipFailed(Tooltip.TooltipView view) {}

            @Override public void onTooltipShown(Tooltip.TooltipView view) {}

            @Override public void onTooltipHidden(Tooltip.TooltipView view) {}
        };
    }
}
