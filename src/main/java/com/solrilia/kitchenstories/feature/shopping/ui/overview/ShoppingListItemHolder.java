/*
 * A RecyclerView row for a single shopping list that shows its title and first image. bind()
 * records the row's position, and a tap on the row passes that stored position to
 * presenter.selectShoppingList(). The position is the one the adapter bound with, so it indexes
 * the presenter's list as the adapter sees it. A separate recipeImage view is shown only when the
 * list has no first image URL.
 */
package com.solrilia.kitchenstories.feature.shopping.ui.overview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.shopping.R;
import com.solrilia.kitchenstories.feature.shopping.databinding.ListItemShoppingListOverviewBinding;
import com.solrilia.kitchenstories.feature.shopping.presentation.overview.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.shopping.MiniUnifiedShoppingList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ShoppingListItemHolder extends RecyclerView.ViewHolder {
    private final PresenterMethods presenter;
    private final Lazy bindingDelegate;
    /**
     * Set on every bind() and read by the click handler. It holds the position from the last bind,
     * not the live adapter position.
     */
    private int position;

    public ShoppingListItemHolder(PresenterMethods presenter, ViewGroup parent) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_shopping_list_overview, false));
        this.presenter = presenter;
        bindingDelegate = LazyKt.lazy(() -> ListItemShoppingListOverviewBinding.bind(itemView));
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShoppingListItemHolder.onItemClick(ShoppingListItemHolder.this, view);
            }
        });
    }

    private static final void onItemClick(ShoppingListItemHolder holder, View view) {
        holder.presenter.selectShoppingList(holder.position);
    }

    private final ListItemShoppingListOverviewBinding getBinding() {
        return (ListItemShoppingListOverviewBinding) this.bindingDelegate.getValue();
    }

    public final void bind(MiniUnifiedShoppingList item, int position) {
        this.position = position;
        getBinding().titleText.setText(item.getTitle());
        ImageView imageView = getBinding().image;
        String firstImageUrl = item.getFirstImageUrl();
        // A missing URL leaves image null, so loadImage receives null instead of a wrapped Image.
        Image image = null;
        if (firstImageUrl != null) {
            image = Image.Companion.fromUrl(firstImageUrl, "", 0, 0);
        }
        // The image uses the same shopping_list_item_image dimension resource as the aggregated
        // row.
        ImageViewExtensionsKt.loadImage$default(imageView, image, R.dimen.shopping_list_item_image, null, false, false, 28, null);
        View view = getBinding().recipeImage;
        // recipeImage is shown only when there is no first image URL and hidden otherwise.
        view.setVisibility(item.getFirstImageUrl() == null ? View.VISIBLE : View.GONE);
    }
}
