/*
 * A RecyclerView row that stands for several shopping lists together. It shows a pluralised recipe
 * count and four image slots, each paired with a placeholder view. Both view lists are built
 * lazily from the binding in the same order, so index i pairs an image with its placeholder.
 * bind() loads up to four image URLs and then fills the remaining slots with placeholders. A tap
 * on the row always asks the presenter to select list 0.
 */
package com.solrilia.kitchenstories.feature.shopping.ui.overview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.recipe.SmallRecipePlaceholderImageView;
import com.solrilia.kitchenstories.feature.shopping.R;
import com.solrilia.kitchenstories.feature.shopping.databinding.ListItemShoppingListOverviewAggregatedBinding;
import com.solrilia.kitchenstories.feature.shopping.presentation.overview.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.shopping.MiniUnifiedShoppingList;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ShoppingListAggregatedItemHolder extends RecyclerView.ViewHolder {
    private final PresenterMethods presenter;
    private final Lazy bindingDelegate;
    /**
     * The list holds the four image views in the order first, second, third, fourth. It is built
     * on first use.
     */
    private final Lazy imageViewsDelegate;
    /**
     * The list holds the four placeholder views in the same order as the image views, so the two
     * lists share indexes.
     */
    private final Lazy imagePlaceholderViewsDelegate;

    public ShoppingListAggregatedItemHolder(PresenterMethods presenter, ViewGroup parent) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_shopping_list_overview_aggregated, false));
        this.presenter = presenter;
        this.bindingDelegate = LazyKt.lazy(() -> ListItemShoppingListOverviewAggregatedBinding.bind(itemView));
        this.imageViewsDelegate = LazyKt.lazy(() -> CollectionsKt.listOf(new ImageView[]{getBinding().firstImage,
                getBinding().secondImage,
                getBinding().thirdImage,
                getBinding().fourthImage}));
        this.imagePlaceholderViewsDelegate = LazyKt.lazy(() -> CollectionsKt.listOf(new SmallRecipePlaceholderImageView[]{getBinding().firstImagePlaceholder,
                getBinding().secondImagePlaceholder,
                getBinding().thirdImagePlaceholder,
                getBinding().fourthImagePlaceholder}));
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShoppingListAggregatedItemHolder.onItemClick(ShoppingListAggregatedItemHolder.this, view);
            }
        });
    }

    /**
     * The selection is fixed at 0 and does not depend on the holder's position.
     */
    private static final void onItemClick(ShoppingListAggregatedItemHolder holder, View view) {
        holder.presenter.selectShoppingList(0);
    }

    private final ListItemShoppingListOverviewAggregatedBinding getBinding() {
        return (ListItemShoppingListOverviewAggregatedBinding) this.bindingDelegate.getValue();
    }

    private final List<View> getImagePlaceholderViews() {
        return (List) this.imagePlaceholderViewsDelegate.getValue();
    }

    private final List<ImageView> getImageViews() {
        return (List) this.imageViewsDelegate.getValue();
    }

    public final void bind(MiniUnifiedShoppingList item) {
        int count = item.getNumberOfRecipes();
        // getQuantityString picks the plural form for count and formats count into it. For
        // example, 1 and 3 may select different wordings.
        getBinding().countText.setText(this.itemView.getResources().getQuantityString(R.plurals.shopping_list_recipe_count, count, Integer.valueOf(count)));
        int index = 0;
        // index must stay below four, the size of both view lists, or get() throws; views past the
        // last URL are cleared and show their placeholder.
        for (String imageUrl : CollectionsKt.take(item.getImageUrls(), getImageViews().size())) {
            int nextIndex = index + 1;
            // This guards the counter against int overflow. Because take() caps the loop at the
            // view count, the counter stays at most three here.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // A null URL passes a null Image to loadImage, and its placeholder is made VISIBLE; a
            // non-null URL hides the placeholder. For example, URLs [a, null] load a into the
            // first view and show the second placeholder.
            ImageViewExtensionsKt.loadImage$default(getImageViews().get(index), imageUrl == null ? null : Image.Companion.fromUrl(imageUrl, "", 0, 0), R.dimen.shopping_list_item_image, null, false, false, 28, null);
            getImagePlaceholderViews().get(index).setVisibility(imageUrl == null ? View.VISIBLE : View.GONE);
            index = nextIndex;
        }
        // This loop continues from where the first loop stopped. Two URLs leave slots 2 and 3 to
        // it, and an empty URL list leaves all four.
        for (; index < getImageViews().size(); index++) {
            ImageViewExtensionsKt.loadImage$default(getImageViews().get(index), null, R.dimen.shopping_list_item_image, null, false, false, 28, null);
            getImagePlaceholderViews().get(index).setVisibility(View.VISIBLE);
        }
    }
}
