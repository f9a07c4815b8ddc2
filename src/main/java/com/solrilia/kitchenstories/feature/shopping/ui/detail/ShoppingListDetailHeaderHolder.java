/*
 * A RecyclerView row that shows up to three images of a UnifiedShoppingList and sends a tap on its
 * container to the presenter as openRecipe(). The row layout is inflated in the constructor, and
 * its view binding is built from itemView the first time getBinding() is called. bind() fills the
 * three image slots and sets which of them are visible from the list's image count. The click
 * listener is set once per holder and reads nothing from the bound list.
 */
package com.solrilia.kitchenstories.feature.shopping.ui.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.shopping.R;
import com.solrilia.kitchenstories.feature.shopping.databinding.ListItemShoppingListDetailHeaderBinding;
import com.solrilia.kitchenstories.feature.shopping.presentation.detail.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ShoppingListDetailHeaderHolder extends RecyclerView.ViewHolder {
    private final PresenterMethods presenter;
    /**
     * Holds the view binding, which is created from itemView on the first getValue() call;
     * getBinding() casts the result.
     */
    private final Lazy bindingDelegate;

    public ShoppingListDetailHeaderHolder(ViewGroup parent, PresenterMethods presenter) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_shopping_list_detail_header, false));
        this.presenter = presenter;
        bindingDelegate = LazyKt.lazy(() -> ListItemShoppingListDetailHeaderBinding.bind(itemView));
        // Calling getBinding() here builds the binding inside the constructor.
        getBinding().container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShoppingListDetailHeaderHolder.onContainerClick(ShoppingListDetailHeaderHolder.this, view);
            }
        });
    }

    private static final void onContainerClick(ShoppingListDetailHeaderHolder holder, View view) {
        holder.presenter.openRecipe();
    }

    private final ListItemShoppingListDetailHeaderBinding getBinding() {
        return (ListItemShoppingListDetailHeaderBinding) this.bindingDelegate.getValue();
    }

    /**
     * Visibility is set before the load, so a hidden view still loads its URL or its placeholder.
     * A null URL shows the placeholder; any other URL is wrapped through Image.Companion.fromUrl
     * and loaded.
     */
    private final void setImage(ImageView view, String imageUrl, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (imageUrl == null) {
            ImageViewExtensionsKt.loadPlaceholder(view);
        } else {
            ImageViewExtensionsKt.loadImage$default(view, Image.Companion.fromUrl(imageUrl, "", 0, 0), 0, null, false, false, 30, null);
        }
    }

    /**
     * The first slot is always visible. The second needs more than one image, and the third needs
     * more than two. For example, an imageCount of 2 leaves the third view GONE, but it still
     * receives whatever getImageUrl(2) returns.
     */
    public final void bind(UnifiedShoppingList shoppingList) {
        int imageCount = shoppingList.getImageCount();
        setImage(getBinding().firstImage, shoppingList.getImageUrl(0), true);
        setImage(getBinding().secondImage, shoppingList.getImageUrl(1), imageCount > 1);
        setImage(getBinding().thirdImage, shoppingList.getImageUrl(2), imageCount > 2);
    }
}
