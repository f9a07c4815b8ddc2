/*
 * Binds a comment row whose images come from the presenter's fake comment image list rather than
 * from the comment. bind always marks the comment as the user's own, shows a fixed "now" date
 * string, and lays the images out in rows of mNumberOfImagesPerRow, with a loading headline and a
 * per-image spinner. It also runs a one-time profile picture tooltip. The constructor creates the
 * tooltip manager only if the presenter says the tooltip is still unseen. bind then enables it
 * when the author has no picture and marks it seen, and closing the tooltip drops the manager.
 * Clicking an image opens the presenter's current image list at that index.
 */
package com.solrilia.kitchenstories.mvp.comments.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ui.comment.ImageUiModel;
import com.solrilia.kitchenstories.model.ultron.comment.Comment;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.ui.widget.util.KSTooltipManager;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.List;

public class CommentListFakeCommentHolder extends CommentListCommentHolder {

    /**
     * Null when the tooltip was already seen at construction or after it closes; every use checks
     * for null first.
     */
    private KSTooltipManager mTooltipManager;

    public CommentListFakeCommentHolder(LayoutInflater inflater, ViewGroup parent, BaseCommentListContract
        .BaseCommentListPresenterMethods<? extends BaseCommentListContract.BaseCommentListViewMethods>
        presenter) {
        super(inflater, parent, presenter);
        // The presenter is asked only once, here; if the tooltip was already seen, no manager
        // exists and the tooltip parts of bind and the click handler do nothing.
        if (!presenter.hasSeenProfilePictureTooltip()) {
            initTooltipManager();
        }
    }

    /**
     * Uses the gravity from the presenter and mTooltipAnchor inherited from the superclass; the
     * manager starts out unused until bind calls setEnabled(true).
     */
    private void initTooltipManager() {
        mTooltipManager = new KSTooltipManager(mPresenter.getTooltipGravity(), R.string.comment_profile_picture_tooltip,
            mTooltipAnchor, getTooltipListener());
    }

    /**
     * Precondition: the presenter's image list must hold at least imagesCount entries, or get(i)
     * below throws IndexOutOfBoundsException.
     */
    public void bind(Comment comment, int imagesCount, int featuredImagePos) {
        mComment = comment;
        mIsUserComment = true;
        // A null comment leaves the views as they were; only the two fields above change.
        if (mComment != null) {
            bindData(featuredImagePos);

            // Set after bindData so it replaces whatever date bindData wrote.
            mDate.setText(R.string.fake_comment_date_now);

            // Zero or a negative count hides the whole image area.
            if (imagesCount <= 0) {
                ViewHelper.makeGone(mImages);
            } else {
                ViewHelper.makeVisible(mImages);

                // Removes rows from any earlier bind so images are not added twice when the holder
                // is bound again.
                mImages.removeAllViews();
                LinearLayout toAddHolder = null;
                LayoutInflater inflater = LayoutInflater.from(itemView.getContext());

                // The headline shows only while fewer images are uploaded than shown; for example,
                // 1 of 3 uploaded shows it, and 3 of 3 does not.
                if (mPresenter.getNumUploadedFakeCommentImages() < imagesCount) {
                    inflater.inflate(R.layout.list_item_comment_image_loading_headline, mImages, true);
                }

                List<ImageUiModel> fakeComments = mPresenter.getFakeCommentImages();
                for (int i = 0; i < imagesCount; i++) {
                    // Starts a new row at each multiple of mNumberOfImagesPerRow: with 3 per row,
                    // i = 0 and i = 3 start rows, so 5 images fill rows of 3 and 2.
                    if (i % mNumberOfImagesPerRow == 0) {
                        toAddHolder = (LinearLayout) inflater.inflate(R.layout
                                .list_item_comment_image_holder,
                            mImages, false);
                        mImages.addView(toAddHolder);
                    }

                    final ImageUiModel imageUiModelAtPosition = fakeComments.get(i);
                    // A null entry adds no view for its slot, but the spacer count below is still
                    // worked out from imagesCount.
                    if (toAddHolder != null && imageUiModelAtPosition != null) {
                        final FrameLayout imageViewContainer = (FrameLayout) inflater.inflate(R.layout
                                .list_item_comment_image_loading, toAddHolder,
                            false);
                        KSImageView imageView = (KSImageView) imageViewContainer.findViewById(R.id.fake_image);
                        if (imageView != null) {
                            // Copies the loop index into a final local so the anonymous listener
                            // captures this slot's index and not the changing i.
                            final int index = i;
                            imageView.load(imageUiModelAtPosition);
                            imageViewContainer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Fetches the list again at click time, so the presenter's
                                    // current list opens, not the one read during bind.
                                    mPresenter.openImageAtPosition(mPresenter.getFakeCommentImages(), index);
                                }
                            });

                            // The spinner shows only while the model's mCommentImage is null.
                            imageViewContainer.findViewById(R.id.loading_indicator)
                                .setVisibility(imageUiModelAtPosition.mCommentImage == null ? View.VISIBLE : View.GONE);
                        }
                        toAddHolder.addView(imageViewContainer);

                    }

                }

                // Adds one spacer per free slot in the last row; with 5 images
                // and 3 per row that is 1.
                if (toAddHolder != null && imagesCount % mNumberOfImagesPerRow != 0) {
                    for (int j = 0; j < mNumberOfImagesPerRow - imagesCount % mNumberOfImagesPerRow; j++) {
                        Space space = (Space) inflater.inflate(R.layout.list_item_comment_image_empty,
                            toAddHolder, false);
                        toAddHolder.addView(space);
                    }
                }
            }
            // Runs only while the tooltip is unseen, the manager still exists and the comment has
            // an author.
            if(!mPresenter.hasSeenProfilePictureTooltip() && mTooltipManager != null && comment.author != null) {
                // Shows and tracks the tooltip only when the author has no image object or its url
                // is empty.
                if(comment.author.user_image == null || FieldHelper.isEmpty(comment.author.user_image.url)) {
                    mTooltipManager.setEnabled(true);
                    mPresenter.trackProfilePictureTooltipShown();
                }
                // Marked seen even when the author already has a picture, so later binds skip this
                // block.
                mPresenter.setHasSeenProfilePictureTooltip();
            }
        }
    }

    /**
     * Dismisses any visible tooltip before the superclass handles the profile picture click.
     */
    @Override
    @OnClick(R.id.user_profile_picture)
    public void onProfilePicClicked() {
        if(mTooltipManager != null) {
            mTooltipManager.dismissTooltip();
        }
        super.onProfilePicClicked();
    }

    /**
     * Of the four callbacks, only onTooltipClose has an effect.
     */
    private Tooltip.Callback getTooltipListener() {
        return new Tooltip.Callback() {
            @Override
            public void onTooltipFailed(Tooltip.TooltipView view) {
                // nothing to be done
            }

            @Override
            public void onTooltipShown(Tooltip.TooltipView view) {
                //nothing to be done
            }

            @Override
            public void onTooltipHidden(Tooltip.TooltipView view) {
               //nothing to be done
            }

            @Override
            public void onTooltipClose(Tooltip.TooltipView view, boolean fromUser, boolean containsTouch) {
                // Only a user-initiated close opens profile editing and is tracked; any close
                // disables the manager and drops it.
                if(fromUser) {
                    mPresenter.openEditProfileActivity();
                    mPresenter.trackProfilePictureTooltipClicked();
                }
                if(mTooltipManager != null) {
                    mTooltipManager.setEnabled(false);
                    // Setting the manager to null makes later binds and profile picture clicks
                    // skip all tooltip work.
                    mTooltipManager = null;
                }
            }
        };
    }
}
