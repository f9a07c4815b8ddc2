/*
 * Shows one recipe from an article as a tile inside the detail list. The view binding is created
 * lazily from the inflated item view and reused for the tile. bind sizes the tile to the available
 * width minus horizontal padding on both sides and shows or hides the whole row depending on
 * whether a tile model is given. bindItem, called by the adapter on recycle, resets the tile
 * image.
 */
package com.solrilia.kitchenstories.feature.detail.ui.article.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.detail.R;
import com.solrilia.kitchenstories.feature.detail.databinding.HolderArticleDetailRecipeBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ArticleDetailRecipeHolder extends BaseRecyclableViewHolder {
    private final Lazy binding;

    public ArticleDetailRecipeHolder(ViewGroup viewGroup) {
        super(AndroidExtensionsKt.inflateLayout(viewGroup, R.layout.holder_article_detail_recipe, false));
        // getBinding is first called in this constructor, so the lazy binding is created as soon
        // as the holder is built.
        this.binding = LazyKt.lazy(new Function0<HolderArticleDetailRecipeBinding>() {

            @Override
            public final HolderArticleDetailRecipeBinding invoke() {
                return HolderArticleDetailRecipeBinding.bind(ArticleDetailRecipeHolder.this.itemView);
            }
        });
        // The tile's image aspect ratio is set once per holder, not on each bind.
        getBinding().recipeTile.setImageAspectRatio(0.75f);
    }

    private final HolderArticleDetailRecipeBinding getBinding() {
        return (HolderArticleDetailRecipeBinding) this.binding.getValue();
    }

    @Override // com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
    public void bindItem() {
        getBinding().recipeTile.resetImage();
    }

    /**
     * The tile width subtracts padding on both sides. For example, an availableWidth of 1080 with
     * padding of 48 gives 984. A null model hides the row with GONE, so it takes no space, and the
     * width is not applied.
     */
    public final void bind(FeedItemTileViewModel feedItemTileViewModel, int availableWidth) {
        int tileWidth = availableWidth - (this.itemView.getResources().getDimensionPixelSize(R.dimen.detail_horizontal_padding) * 2);
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        if (feedItemTileViewModel != null) {
            view.setVisibility(View.VISIBLE);
            getBinding().recipeTile.getLayoutParams().width = tileWidth;
            getBinding().recipeTile.bind(feedItemTileViewModel);
            return;
        }
        view.setVisibility(View.GONE);
    }
}
