/*
 * Shows a recipe's comment images as a row of tiles and passes taps on that row to the recipe
 * detail presenter. The adapter creates the holder and later calls bind with the feed item. Taps
 * on image tiles either open one image by a 0-based index or open the whole gallery. Taps on
 * camera icons ask the presenter to add an image at a 1-based slot. All actions go through the
 * presenter given at construction, and the holder keeps no other state.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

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
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ui.widget.CommentImageGalleryView;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

public class RecipeCommentGalleryHolder extends RecyclerView.ViewHolder {
    /**
     * ButterKnife.bind in the constructor fills this field from the inflated item view, so it is
     * not null once the constructor returns.
     */
    @BindView(R.id.comment_image_gallery)
    CommentImageGalleryView mCommentImageGallery;

    private final RecipeDetailContract.PresenterMethods mPresenter;

    public RecipeCommentGalleryHolder(LayoutInflater inflater, ViewGroup parent, RecipeDetailContract.PresenterMethods presenter) {
        // The layout is inflated with attachToRoot false because RecyclerView attaches the item
        // view itself.
        super(inflater.inflate(R.layout.details_holder_recipe_comments_gallery, parent, false));
        // This call must come after super, because it reads itemView, which super sets.
        ButterKnife.bind(this, itemView);
        mPresenter = presenter;
    }

    public void bind(BaseFeedItem feedItem) {
        // The tiles get the mapped image list and, separately, the total image count, so the view
        // can show a total larger than the list it receives.
        mCommentImageGallery.setCommentImages(FieldHelper.mapList(feedItem.getCommentImages(), CommentImageUiModel::new), feedItem.getCommentImagesCount(), true);
    }

    @OnClick({R.id.comment_gallery_item_1, R.id.comment_gallery_item_2, R.id.comment_gallery_item_3, R.id.comment_gallery_item_4})
    public void onClickImage(View view) {
        switch (view.getId()) {
            case R.id.comment_gallery_item_1:
                mPresenter.openCommentImageAtPosition(0);
                break;
            case R.id.comment_gallery_item_2:
                mPresenter.openCommentImageAtPosition(1);
                break;
            case R.id.comment_gallery_item_3:
                mPresenter.openCommentImageAtPosition(2);
                break;
            case R.id.comment_gallery_item_4:
                // The count is read from the presenter's base recipe, not from the item passed to
                // bind. With 4 or fewer images this tile opens index 3; with 7 images it opens the
                // gallery instead.
                if (mPresenter.getBaseRecipe().getCommentImagesCount() <= 4) {
                    mPresenter.openCommentImageAtPosition(3);
                    break;
                }
                // with more than four images the fourth tile opens the whole gallery
            default:
                mPresenter.openGallery();
                break;
        }
    }

    @OnClick({R.id.large_camera_icon, R.id.camera_icon_1, R.id.camera_icon_2, R.id.camera_icon_3})
    public void onClickCameraIcon(View view) {
        // The slot passed here is 1-based, unlike the 0-based indexes used for opening images.
        mPresenter.addCommentImage(getViewPosition(view.getId()));
    }

    /**
     * Maps each camera icon to a slot. Taking a photo from camera_icon_2 gives slot 3, and an
     * unknown id gives 0.
     */
    private int getViewPosition(int viewId) {
        int viewPosition;
        switch (viewId) {
            case R.id.large_camera_icon:
                viewPosition = 1;
                break;
            case R.id.camera_icon_1:
                viewPosition = 2;
                break;
            case R.id.camera_icon_2:
                viewPosition = 3;
                break;
            case R.id.camera_icon_3:
                viewPosition = 4;
                break;
            default:
                viewPosition = 0;
                break;
        }
        return viewPosition;
    }
}
