/*
 * Holds the gallery row at the top of the comment list. bind stores the image list and hides the
 * row when the list is empty. Otherwise it hands the images and the total to the gallery view.
 * Tapping a tile opens the image at that index through the presenter, but the fourth tile opens
 * the full gallery when there are more than four images.
 */
package com.solrilia.kitchenstories.mvp.comments.commentlist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.CommentImageGalleryView;

import java.util.List;

public class CommentListGalleryHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.comment_image_gallery)
    CommentImageGalleryView mCommentImageGallery;

    private final CommentListContract.PresenterMethods mPresenter;

    /**
     * Kept from the last bind so the click handler passes the same list that is on screen to the
     * presenter.
     */
    private List<CommentImageUiModel> mCommentImages;

    public CommentListGalleryHolder(LayoutInflater inflater, ViewGroup parent, CommentListContract.PresenterMethods presenterMethods) {
        super(inflater.inflate(R.layout.list_item_comment_gallery, parent, false));

        mPresenter = presenterMethods;

        ButterKnife.bind(this, itemView);
    }

    public void bind(List<CommentImageUiModel> commentImageUis, int commentImagesTotal) {
        mCommentImages = commentImageUis;

        // An empty or missing list sets the row to gone instead of showing an empty gallery.
        if (FieldHelper.isEmpty(mCommentImages)) {
            ViewHelper.makeGone(itemView);
        } else {
            ViewHelper.makeVisible(itemView);

            mCommentImageGallery.setCommentImages(commentImageUis, commentImagesTotal, false);
        }
    }

    @OnClick({R.id.comment_gallery_item_1, R.id.comment_gallery_item_2, R.id.comment_gallery_item_3, R.id.comment_gallery_item_4})
    public void onClickImage(View v) {
        switch (v.getId()) {
            case R.id.comment_gallery_item_1:
                mPresenter.openImageAtPosition(mCommentImages, 0);
                break;
            case R.id.comment_gallery_item_2:
                mPresenter.openImageAtPosition(mCommentImages, 1);
                break;
            case R.id.comment_gallery_item_3:
                mPresenter.openImageAtPosition(mCommentImages, 2);
                break;
            case R.id.comment_gallery_item_4:
                // The break sits inside the if, so the size check alone decides between opening
                // index 3 and falling through: 4 images open index 3, and 5 images reach default.
                if (mCommentImages.size() <= 4) {
                    mPresenter.openImageAtPosition(mCommentImages, 3);
                    break;
                }
                // with more than four images the last tile opens the full gallery
            default:
                // Reached only by falling through from the fourth tile, since each of the four
                // bound ids has its own case.
                mPresenter.openGallery();
                break;
        }
    }
}
