/*
 * Shows the comments block of a recipe detail list. bind() reads the recipe from the shared
 * presenter and shows one of two states: a formatted comment count with up to four comment
 * thumbnails and the read label on the button, or a no-comments message with the write label. The
 * localized comments word is read once in the constructor and reused on every bind. Taps on the
 * button or on the comment box go to the presenter to open the comments section.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.comment.CommentImage;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.util.NumberHelper;

import java.util.List;

class CommentsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recipe_detail_comment) TextView mComment;
    @BindViews({R.id.comment_image_1, R.id.comment_image_2, R.id.comment_image_3, R.id.comment_image_4}) KSImageView[] mCommentImages;
    @BindView(R.id.comment_images) LinearLayout mCommentImagesContainer;
    @BindView(R.id.recipe_detail_no_comment_desc) TextView mNoCommentsDesc;

    @BindView(R.id.btn_open_comments) Button mButtonOpenComments;

    /**
     * Suffix placed after the display count by the "%s %s" format, so a count of 12 yields the
     * count text, a space, then this word.
     */
    private final String mCommentsString;

    private final RecipeDetailContract.Presenter mPresenter;

    public CommentsHolder(LayoutInflater inflater, ViewGroup parent,
                          RecipeDetailContract.Presenter presenter) {
        super(inflater.inflate(R.layout.details_recipe_comments, parent, false));
        mPresenter = presenter;
        // Binding needs itemView, which exists only after super(); the annotated fields stay null
        // until this call.
        ButterKnife.bind(this, itemView);

        mCommentsString = parent.getContext().getString(R.string.comments_text);
    }

    public void bind() {
        // With no presenter or no valid recipe nothing is changed, so the views keep whatever the
        // layout or an earlier bind left in them.
        if (mPresenter != null && mPresenter.hasValidRecipe()) {
            Recipe recipe = mPresenter.getRecipe();
            if (recipe.comments_count > 0) {
                mComment.setText(String.format(
                        "%s %s",
                        NumberHelper.getCountDisplayNumber(recipe.comments_count),
                        mCommentsString));

                mButtonOpenComments.setText(R.string.btn_comment_read);
                mNoCommentsDesc.setVisibility(View.GONE);

                List<CommentImage> commentImageList = recipe.images;
                // The whole thumbnail row is hidden when the recipe has no images, so an empty
                // container takes no space.
                mCommentImagesContainer.setVisibility(FieldHelper.isEmpty(recipe.images)
                                                      ? View.GONE
                                                      : View.VISIBLE);

                // Slot i shows the image at index i: with 2 images, slots 0 and 1 load and show
                // while slots 2 and 3 are hidden, and images past the fourth are never shown.
                // Hiding is explicit because a recycled holder may still show slots from an
                // earlier recipe.
                for (int i = 0; i < mCommentImages.length; ++i) {
                    if (commentImageList != null && commentImageList.size() > i) {
                        mCommentImages[i].loadUrl(commentImageList.get(i).image);
                        mCommentImages[i].setVisibility(View.VISIBLE);
                    } else {
                        mCommentImages[i].setVisibility(View.GONE);
                    }
                }
            } else {
                // With zero comments the same button switches to the write label and the
                // description appears, so one button serves both reading and writing.
                mComment.setText(R.string.no_comments_text);
                mButtonOpenComments.setText(R.string.btn_comment_write);
                mNoCommentsDesc.setVisibility(View.VISIBLE);
                mCommentImagesContainer.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.btn_open_comments, R.id.recipe_detail_comment_box}) public void showCommentsSection() {
        mPresenter.showComments();
    }
}
