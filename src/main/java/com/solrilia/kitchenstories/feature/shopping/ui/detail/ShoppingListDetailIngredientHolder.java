/*
 * A RecyclerView row for one SqlIngredient that shows a checked state and lets the user toggle it.
 * bind() stores the ingredient and copies its checked flag into the selected state of icon and
 * secondaryText. A tap on textContainer flips that state, passes it to the presenter and posts a
 * ShoppingItemEvent on the default EventBus. The click handler depends on the field set by the
 * most recent bind().
 */
package com.solrilia.kitchenstories.feature.shopping.ui.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.presentation.shoppinglist.RecipeIngredientViewModelMapperKt;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.shopping.R;
import com.solrilia.kitchenstories.feature.shopping.databinding.ListItemShoppingListDetailIngredientBinding;
import com.solrilia.kitchenstories.feature.shopping.presentation.detail.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.event.ShoppingItemEvent;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;

import kotlin.Lazy;
import kotlin.LazyKt;
import org.greenrobot.eventbus.EventBus;

public final class ShoppingListDetailIngredientHolder extends RecyclerView.ViewHolder {
    private final PresenterMethods presenter;
    private final Lazy bindingDelegate;
    /**
     * This is the ingredient from the last bind(). It stays null before the first bind or after
     * binding null.
     */
    private SqlIngredient ingredient;

    public ShoppingListDetailIngredientHolder(ViewGroup parent, PresenterMethods presenter) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_shopping_list_detail_ingredient, false));
        this.presenter = presenter;
        bindingDelegate = LazyKt.lazy(() -> ListItemShoppingListDetailIngredientBinding.bind(itemView));
        getBinding().textContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShoppingListDetailIngredientHolder.onTextContainerClick(ShoppingListDetailIngredientHolder.this, view);
            }
        });
    }

    /**
     * The new state is the inverse of the icon's current selected state, not of
     * ingredient.checked. Both views flip before the null check, so a row bound to null still
     * toggles visually but notifies nobody.
     */
    private static final void onTextContainerClick(ShoppingListDetailIngredientHolder holder, View view) {
        boolean isChecked = !holder.getBinding().icon.isSelected();
        holder.getBinding().secondaryText.setSelected(isChecked);
        holder.getBinding().icon.setSelected(isChecked);
        SqlIngredient sqlIngredient = holder.ingredient;
        if (sqlIngredient == null) {
            return;
        }
        holder.presenter.setIngredientChecked(sqlIngredient, isChecked);
        // The event index is the adapter position minus two. For example, adapter position 5 posts
        // index 3.
        EventBus.getDefault().post(ShoppingItemEvent.create(holder.getAdapterPosition() - 2, isChecked));
    }

    private final ListItemShoppingListDetailIngredientBinding getBinding() {
        return (ListItemShoppingListDetailIngredientBinding) this.bindingDelegate.getValue();
    }

    /**
     * When bound with null, only the field is cleared. The views keep whatever the previous
     * binding showed.
     */
    public final void bind(SqlIngredient sqlIngredient) {
        this.ingredient = sqlIngredient;
        if (sqlIngredient == null) {
            return;
        }
        getBinding().icon.setSelected(sqlIngredient.checked);
        getBinding().secondaryText.setSelected(sqlIngredient.checked);
        getBinding().secondaryText.setText(sqlIngredient.unit);
        // primaryText gets the full formatted ingredient line from the view-model mapper, while
        // secondaryText gets only the raw unit.
        getBinding().primaryText.setText(RecipeIngredientViewModelMapperKt.toRecipeIngredientViewModel(sqlIngredient).getFullyFormatted());
    }
}
