/*
 * Holds the comment image gallery state for a recipe. The first constructor converts raw
 * CommentImage entries one by one into CommentImageUiModel, and looks up an empty-state message
 * only when there are no images. The second constructor takes already prepared values as given.
 * All three values are exposed read-only and drive equals, hashCode and toString.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImage;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeDetailCommentGalleryViewModel {
    private final List<CommentImageUiModel> commentImageModels;
    private final String emptyStateText;
    private final int totalCommentImagesCount;

    /**
     * totalCommentImagesCount is stored as passed and is not checked against the list size, so the
     * gallery can hold fewer images than the total.
     */
    public RecipeDetailCommentGalleryViewModel(List<CommentImage> commentImages, int commentsCount, int totalCommentImagesCount, ResourceProviderApi resourceProvider) {
        Intrinsics.checkNotNullParameter(commentImages, "commentImages");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        // Presized to the list's size, since commentImages is a Collection.
        ArrayList<CommentImageUiModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(commentImages, 10));
        for (CommentImage it : commentImages) {
            models.add(new CommentImageUiModel(it));
        }

        this.commentImageModels = models;
        this.totalCommentImagesCount = totalCommentImagesCount;
        // With no images the text is the w string when commentsCount is 0 and the W string
        // otherwise. When any image is present it is null, so through this constructor a non-empty
        // list always pairs with null text.
        this.emptyStateText = commentImages.isEmpty() ? resourceProvider.getString(commentsCount == 0 ? R.string.w : R.string.W) : null;
    }

    /**
     * No resource lookup happens here. emptyStateText may be null and is not checked against
     * whether the list is empty.
     */
    public RecipeDetailCommentGalleryViewModel(List<CommentImageUiModel> commentImages, int totalCommentImagesCount, String emptyStateText) {
        Intrinsics.checkNotNullParameter(commentImages, "commentImages");
        this.commentImageModels = commentImages;
        this.totalCommentImagesCount = totalCommentImagesCount;
        this.emptyStateText = emptyStateText;
    }

    public final List<CommentImageUiModel> getCommentImages() {
        return this.commentImageModels;
    }

    public final String getEmptyStateText() {
        return this.emptyStateText;
    }

    public final int getTotalCommentImagesCount() {
        return this.totalCommentImagesCount;
    }

    @Override  public boolean equals( Object other) {
       if (this == other) return true;
        if (!(other instanceof RecipeDetailCommentGalleryViewModel)) return false;
        RecipeDetailCommentGalleryViewModel model = (RecipeDetailCommentGalleryViewModel) other;
        if (!Intrinsics.areEqual(this.commentImageModels, model.commentImageModels)) return false;
        if (this.totalCommentImagesCount != model.totalCommentImagesCount) return false;
        return Intrinsics.areEqual(this.emptyStateText, model.emptyStateText);
    }

    @Override  public  int hashCode() {
        // A null emptyStateText contributes 0; the list and the count always contribute.
        int result = ((this.commentImageModels.hashCode() * 31) + Integer.hashCode(this.totalCommentImagesCount)) * 31;
        String emptyStateText = this.emptyStateText;
        return result + (emptyStateText == null ? 0 : emptyStateText.hashCode());
    }

    @Override  public  String toString() {
        return "RecipeDetailCommentGalleryViewModel(commentImages=" + this.commentImageModels + ", totalCommentImagesCount=" + this.totalCommentImagesCount + ", emptyStateText=" + this.emptyStateText + ')';
    }
}
