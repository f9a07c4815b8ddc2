package com.solrilia.kitchenstories.feature.shopping.ui.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.common.util.FractionHelper;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.shopping.R;
import com.solrilia.kitchenstories.feature.shopping.databinding.ListItemShoppingListDetailTitleBinding;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Title row: the recipe title as subtitle, plus a scale line when one applies.
 */
public final class ShoppingListDetailTitleHolder extends RecyclerView.ViewHolder {
    private final Lazy bindingDelegate;

    public ShoppingListDetailTitleHolder(ViewGroup parent) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_shopping_list_detail_title, false));
        bindingDelegate = LazyKt.lazy(() -> ListItemShoppingListDetailTitleBinding.bind(itemView));
    }

    private final ListItemShoppingListDetailTitleBinding getBinding() {
        return (ListItemShoppingListDetailTitleBinding) this.bindingDelegate.getValue();
    }

    public final void bind(UnifiedShoppingList list) {
        getBinding().subtitleText.setText(list.getRecipeTitle());
        float scale = list.getScale();
        // The scale line is hidden (8 is GONE) when the list has no recipe uid or the scale is zero
        // or negative; otherwise it is shown (0 is VISIBLE) with the scale passed through
        // FractionHelper.format into the format string.
        if (FieldHelper.isNullOrEmpty(list.getRecipeUid()) || scale <= 0.0f) {
            getBinding().titleText.setVisibility(View.GONE);
        } else {
            getBinding().titleText.setVisibility(View.VISIBLE);
            getBinding().titleText.setText(this.itemView.getResources().getString(R.string.shopping_list_detail_scale_format, FractionHelper.format(scale)));
        }
    }
}
