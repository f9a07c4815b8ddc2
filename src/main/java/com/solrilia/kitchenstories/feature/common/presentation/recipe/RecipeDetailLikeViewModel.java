/*
 * Like-button state: a fixed like count, an enabled flag, and the user's liked state as LiveData.
 * A formatted count text is derived from the liked state by adding one while liked.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import androidx.lifecycle.LiveData;

import com.solrilia.kitchenstories.common.util.NumberHelper;

import androidx.arch.core.util.Function;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Transformations;

public final class RecipeDetailLikeViewModel {
    private final boolean likeEnabledFlag;
    private final int likeCount;
    private final LiveData<String> likeCountText;
    private final LiveData<Boolean> isLiked;

    public RecipeDetailLikeViewModel(int likeCount, boolean isLikeEnabled, LiveData<Boolean> isLiked) {
        Intrinsics.checkNotNullParameter(isLiked, "isLiked");
        this.likeCount = likeCount;
        this.likeEnabledFlag = isLikeEnabled;
        this.isLiked = isLiked;
        LiveData<String> liveData = Transformations.map(isLiked, new Function() {
            @Override
            public final Object apply(Object o) {
                // A likeCount of 41 gives formatCount(42) while liked and formatCount(41)
                // otherwise; the text updates on every isLiked emission.
                int ownLike = ((Boolean) o).booleanValue() ? 1 : 0;
                return NumberHelper.formatCount(RecipeDetailLikeViewModel.this.likeCount + ownLike);
            }
        });
        Intrinsics.checkNotNullExpressionValue(liveData, "Transformations.map(this) { transform(it) }");
        this.likeCountText = liveData;
    }


    public final LiveData<String> getLikeCountText() {
        return this.likeCountText;
    }

    public final boolean isLikeEnabled() {
        return this.likeEnabledFlag;
    }

    public final LiveData<Boolean> isLiked() {
        return this.isLiked;
    }

    /**
     * Equality depends only on likeCount; the enabled flag and the liked LiveData are ignored.
     */
    @Override
    public boolean equals(Object other) {
        return (other instanceof RecipeDetailLikeViewModel) && this.likeCount == ((RecipeDetailLikeViewModel) other).likeCount;
    }

    @Override
    public int hashCode() {
        // The count itself is the hash, which stays consistent with equals.
        return this.likeCount;
    }
}
