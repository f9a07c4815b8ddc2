/*
 * Shows one shopping list in a parallax RecyclerView: a header with the recipe title and servings,
 * one checkable row per ingredient, then an empty-state card or a delete button. Nothing renders
 * until shoppingListLoaded stores the list and computes the row count. getItemViewType turns rows
 * past the ingredients into footers, and onCreateViewHolderImpl picks the footer layout by whether
 * the list has a recipe uid. onBindViewHolderImpl fills only header and ingredient rows. Clicks
 * persist bought state through ShoppingListService and post events on the default EventBus.
 */
package com.solrilia.kitchenstories.ui.shopping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.ShoppingItemEvent;
import com.solrilia.kitchenstories.event.UiClickedEvent;
import com.solrilia.kitchenstories.model.shopping.IngredientShoppingList;
import com.solrilia.kitchenstories.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.module.BaseAdapterModule;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.poliveira.parallaxrecyclerview.ParallaxRecyclerAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

public class ShoppingDetailsAdapter extends ParallaxRecyclerAdapter<Void> {
    /**
     * TYPE_NORMAL and TYPE_HEADER are matched against the parent's view types; only
     * getItemViewType here produces TYPE_FOOTER.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_HEADER = 3;
    private static final int TYPE_FOOTER = 4;

    @Inject
    ShoppingListService mShoppingListService;
    @Inject
    UtilityService mUtilityService;
    private UnifiedShoppingList mShoppingList;
    private int itemCount;

    public ShoppingDetailsAdapter(Context context) {
        // The parent gets an empty list; rows are counted and bound from mShoppingList instead.
        super(new ArrayList<>());

        // Injection runs in the constructor so both services are set before any view holder is
        // created or bound.
        KitchenStoriesApp.get(context).createScopedModules(new BaseAdapterModule()).inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderImpl(ViewGroup parent, ParallaxRecyclerAdapter<Void> adapter, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.list_item_shopping_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_NORMAL) {
            View view = inflater.inflate(R.layout.list_item_shopping_ingredient, parent, false);
            return new IngredientViewHolder(view, mShoppingListService);
        } else {
            // Needs mShoppingList loaded; a list with no recipe uid gets the empty card, one with
            // a uid gets the delete button.
            if (TextUtils.isEmpty(mShoppingList.getRecipeUid())) {
                View view = inflater.inflate(R.layout.list_item_shopping_empty, parent, false);
                return new EmptyViewHolder(view);
            } else {
                View view = inflater.inflate(R.layout.list_item_shopping_footer, parent, false);
                return new DeleteViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolderImpl(RecyclerView.ViewHolder viewHolder, ParallaxRecyclerAdapter<Void> adapter, int position) {
        // Position 0 is the header; positions 1 to the ingredient count bind index position - 1,
        // so with 3 ingredients position 3 binds index 2. Footer rows need no binding.
        if (position == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            headerViewHolder.bindHolder(mShoppingList);
            return;
        }

        if (position <= mShoppingList.getIngredients().size()) {
            IngredientViewHolder holder = (IngredientViewHolder) viewHolder;
            holder.bindHolder((IngredientShoppingList) mShoppingList.getIngredients().get(position - 1), mUtilityService);
        }
    }

    @Override
    public int getItemCountImpl(ParallaxRecyclerAdapter<Void> adapter) {
        // Reports zero rows until shoppingListLoaded has stored a list.
        return mShoppingList == null ? 0 : itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);

        if (type == TYPE_NORMAL) {
            // With 3 ingredients, positions above 4 become TYPE_FOOTER; lower ones keep the
            // parent's type.
            return position > (mShoppingList.getIngredients().size() + 1) ? TYPE_FOOTER : TYPE_NORMAL;
        }

        return type;
    }

    /**
     * Row count is header plus ingredients, plus one delete row when there is a recipe uid, or
     * raised to 2 for the empty card when a list without a uid has no ingredients. With a uid and
     * 3 ingredients that gives 5; without one, 3 ingredients give 4 and none give 2.
     */
    public void shoppingListLoaded(UnifiedShoppingList shoppingList) {
        mShoppingList = shoppingList;
        // Header + no of ingredients
        itemCount = mShoppingList.getIngredients().size() + 1;
        if (TextUtils.isEmpty(mShoppingList.getRecipeUid())) {
            if (itemCount == 1) {
                // plus one for empty card
                itemCount = 2;
            }
        } else {
            // Delete button
            itemCount++;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView mTitle;
        @Bind(R.id.serving)
        TextView mServing;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindHolder(UnifiedShoppingList shoppingList) {
            mTitle.setText(shoppingList.getRecipeTitle());

            // The count is truncated to int; the line is hidden when that is below 1 or the list
            // has no recipe uid.
            int servingsCount = (int) shoppingList.getServingsCount();
            if (TextUtils.isEmpty(shoppingList.getRecipeUid()) || servingsCount < 1) {
                mServing.setVisibility(View.GONE);
            } else {
                mServing.setVisibility(View.VISIBLE);
                mServing.setText(mServing.getResources().getString(R.string.shopping_list_count_persons, servingsCount));
            }
        }
    }

    public static class IngredientViewHolder extends RecyclerView.ViewHolder {
        private final ShoppingListService mShoppingListService;
        @Bind(R.id.title)
        TextView mName;
        @Bind(R.id.description)
        TextView mDescription;
        @Bind(R.id.checkbox)
        CheckBox mCheckBox;
        private IngredientShoppingList mIngredient;

        public IngredientViewHolder(View itemView, ShoppingListService shoppingListService) {
            super(itemView);
            mShoppingListService = shoppingListService;
            ButterKnife.bind(this, itemView);
        }

        public void bindHolder(IngredientShoppingList ingredient, UtilityService utilityService) {
            // The ingredient is kept so a later click knows which item to update.
            mIngredient = ingredient;

            mCheckBox.setChecked(ingredient.isBought());
            mName.setSelected(ingredient.isBought());
            mName.setText(ingredient.getName());
            mDescription.setText(utilityService.getCalculatedLabelFor(ingredient));
        }

        @OnClick(R.id.item)
        public void onClick(View v) {
            // Read before the toggle, so the service, the name's selected state and the event all
            // get the same value.
            boolean newBoughtState = !mCheckBox.isChecked();
            mShoppingListService.updateIngredientBoughtState(mIngredient, newBoughtState);
            mName.setSelected(newBoughtState);
            mCheckBox.toggle();
            // Reports the adapter position minus two, so adapter position 2 is sent as 0.
            ShoppingItemEvent shoppingItemEvent = ShoppingItemEvent.changeBoughtState(getAdapterPosition() - 2, mIngredient.getName(), newBoughtState);
            EventBus.getDefault().post(shoppingItemEvent);
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }


    public static class DeleteViewHolder extends RecyclerView.ViewHolder {
        @OnClick(R.id.btn_delete)
        public void onDeletePressed(View view) {
            // Posts the clicked view's id, here btn_delete, on the default EventBus.
            EventBus.getDefault().post(new UiClickedEvent(view.getId()));
        }

        public DeleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
