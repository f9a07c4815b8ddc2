/*
 * Binds the comments preview row of a detail screen, which shows up to two top comments of a feed
 * item, an empty-state text, or neither. Each shown comment is the author's name in a bold font, a
 * line break, the comment text, and for translated comments a grey italic label built once in the
 * constructor. The three view lists run in parallel, so slot i uses the i-th container, text view
 * and profile picture. Taps on the preview or on the empty text open the full comments through the
 * presenter.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindFont;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailContract;
import com.solrilia.kitchenstories.ui.util.SpannableStringHelper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.feature.common.view.ProfilePictureView;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.comment.Comment;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;

import java.util.List;

public class CommentsPreviewHolder extends RecyclerView.ViewHolder {

    private final BaseDetailContract.BaseCommentableDetailPresenter mPresenter;
    private final SpannableString mTranslatedString;
    @BindView(R.id.comments_preview_container)
    View mPreviewContainer;
    @BindView(R.id.comments_preview_empty_text)
    TextView mEmptyText;
    @BindView(R.id.see_all_button)
    View mSeeAllButton;
    @BindViews({R.id.top_comment_1_text, R.id.top_comment_2_text})
    List<TextView> mTextViews;
    @BindViews({R.id.top_comment_1_user_image, R.id.top_comment_2_user_image})
    List<ProfilePictureView> mUserImages;
    @BindViews({R.id.top_comment_1, R.id.top_comment_2})
    List<View> mContainers;
    @BindFont(value = R.font.brandon_text_medium)
    Typeface mBoldTypeface;

    public CommentsPreviewHolder(LayoutInflater inflater, ViewGroup parent,
            BaseDetailContract.BaseCommentableDetailPresenter presenter) {
        super(inflater.inflate(R.layout.details_holder_comments_preview, parent, false));
        ButterKnife.bind(this, itemView);
        mPresenter = presenter;
        Context ctx = itemView.getContext();
        String translated = ctx.getString(R.string.comment_answer_translated);
        int color = ContextCompat.getColor(ctx, R.color.touch_grey);
        // The label gets the italic font and then a grey color span over its whole length. It is
        // built once here and reused on every bind.
        mTranslatedString = SpannableStringHelper.createSpannableStringWithTypeface(ctx, R.font.brandon_text_italic, translated);
        mTranslatedString.setSpan(new ForegroundColorSpan(color), 0, mTranslatedString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void bind(BaseFeedItem feedItem) {
        // There are three cases. If comments are present, the preview is shown. If there are no
        // comments but some comment images, both the preview and the empty text are hidden. If
        // there are neither, the empty text is shown.
        if (!FieldHelper.isEmpty(feedItem.getComments())) {
            final int commentCount = feedItem.getComments().size();
            ViewHelper.makeVisible(mPreviewContainer);
            ViewHelper.makeGone(mEmptyText);
            for (int i = 0; i < mContainers.size(); i++) {
                // A slot is shown only if a comment exists for it, and recipes use only the first
                // slot. With three comments, an article fills both slots, while a recipe fills
                // slot 0 and hides slot 1.
                if (i < commentCount && (i < 1 || !(feedItem instanceof BaseRecipe))) {
                    ViewHelper.makeVisible(mContainers.get(i));
                    Comment comment = feedItem.getComments().get(i);
                    mUserImages.get(i).setUser(comment.getAuthor());
                    final String commentText;
                    if (comment.isTranslated()) {
                        commentText = comment.getComment();
                    } else {
                        commentText = comment.getOriginalComment();
                    }
                    // A text longer than 250 characters is cut to its first 250 characters plus
                    // "...". So a text of exactly 250 characters is shown whole.
                    String out = (commentText.length() > 250) ? commentText.substring(0, 250) + "..." : commentText;
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // The username gets the bold medium font so it stands apart from the comment
                    // text on the line below.
                    SpannableString s = SpannableStringHelper
                            .createSpannableStringWithTypeface(mBoldTypeface, comment.getAuthor().getUsername());
                    builder.append(s).append('\n').append(out);
                    if (comment.isTranslated()) {
                        // The translated label follows the comment text after a single space.
                        builder.append(" ").append(mTranslatedString);
                    }
                    mTextViews.get(i).setText(builder);
                } else {
                    ViewHelper.makeGone(mContainers.get(i));
                }
            }
        } else if (feedItem.getCommentImagesCount() > 0) {
            ViewHelper.makeGone(mPreviewContainer, mEmptyText);
        } else {
            ViewHelper.makeVisible(mEmptyText);
            ViewHelper.makeGone(mPreviewContainer);
        }
        // The see-all button appears only when the count is above the limit: more than 1 for a
        // recipe, more than 3 otherwise. A recipe with 2 comments shows it; an article with 3 does
        // not.
        if (feedItem.getCommentsCount() > (feedItem instanceof  BaseRecipe ? 1 : 3)) {
            ViewHelper.makeVisible(mSeeAllButton);
        } else {
            ViewHelper.makeGone(mSeeAllButton);
        }
    }

    @OnClick({R.id.comments_preview_container, R.id.comments_preview_empty_text})
    public void showComments() {
        // Both the container and the empty text pass the same SEE_ALL tag.
        mPresenter.showComments("SEE_ALL");
    }
}
