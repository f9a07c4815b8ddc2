/*
 * Drives the recipe-editing list. A fixed list of step items, each tagged with a numeric type
 * code, is handed to the parallax adapter. Every row is inflated from one layout and bound by
 * RecipeEditHolder with the item's type, the current recipe, the injected UtilityService and the
 * current selection. The recipe starts as a new UnifiedRecipe carrying the initial title and is
 * replaced through recipeLoaded or recipeUpdated, which refresh all rows or a single row.
 * recipeUpdated maps type codes to row positions, so it relies on the order built in
 * getRecipeCreateSteps.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.module.BaseAdapterModule;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.poliveira.parallaxrecyclerview.ParallaxRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecipeEditAdapter extends ParallaxRecyclerAdapter<RecipeEditAdapter.RecipeEditItem>
{
    /**
     * A row descriptor that holds only a type code; RecipeEditHolder decides from it what the row
     * shows.
     */
    public static class RecipeEditItem
    {
        public final int mType;

        public RecipeEditItem(int type)
        {
            mType = type;
        }
    }

    @Inject UtilityService mUtilityService;

    private UnifiedRecipe mRecipe;
    /**
     * -1 means no selection. setSelection stores a request code here, and every bound row receives
     * it.
     */
    private int mCurrentSelection = -1;

    public RecipeEditAdapter(Activity activity, String initialTitle, boolean isSplitScreen)
    {
        super(getRecipeCreateSteps(isSplitScreen));
        // Injection happens in the constructor, so mUtilityService is set before any row can be
        // bound.
        KitchenStoriesApp.get(activity).createScopedModules(new BaseAdapterModule()).inject(this);
        mRecipe = new UnifiedRecipe(true);
        mRecipe.setTitle(initialTitle);
    }

    @NonNull
    private static List<RecipeEditItem> getRecipeCreateSteps(boolean isSplitScreen)
    {
        // The capacity matches the final count: six shared items, plus two in split screen or one
        // otherwise. For example, split screen yields types 0, 10, 20, 30, 40, 50, 70, 80.
        List<RecipeEditItem> items =
            new ArrayList<RecipeEditItem>(
                isSplitScreen ? 8 : 7); //split screen shows one more step
        items.add(new RecipeEditItem(0));
        items.add(new RecipeEditItem(10));
        items.add(new RecipeEditItem(20));
        items.add(new RecipeEditItem(30));
        items.add(new RecipeEditItem(40));

        items.add(new RecipeEditItem(50));
        // Split screen replaces type 60 with types 70 and 80. Position 6 therefore holds 70 in
        // split screen and 60 otherwise, and position 7 exists only in split screen.
        if (isSplitScreen) {
            items.add(new RecipeEditItem(70));
            items.add(new RecipeEditItem(80));
        } else {
            items.add(new RecipeEditItem(60));
        }

        return items;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolderImpl(ViewGroup parent,
        ParallaxRecyclerAdapter<RecipeEditItem> adapter, int viewType)
    {
        // Every viewType gets the same holder and layout; rows differ only in what bind does with
        // the type.
        return new RecipeEditHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_edit_recipe, parent, false));
    }

    @Override public void onBindViewHolderImpl(RecyclerView.ViewHolder holder,
        ParallaxRecyclerAdapter<RecipeEditItem> adapter, int position)
    {
        // The cast holds because onCreateViewHolderImpl only ever creates RecipeEditHolder
        // instances.
        RecipeEditItem item = getData().get(position);
        ((RecipeEditHolder) holder).bind(item.mType, mRecipe, mUtilityService, mCurrentSelection);
    }

    @Override public int getItemCountImpl(ParallaxRecyclerAdapter<RecipeEditItem> adapter)
    {
        // A null data list is counted as empty instead of failing.
        return getData() == null ? 0 : getData().size();
    }

    public void recipeLoaded(UnifiedRecipe recipe)
    {
        mRecipe = recipe;
        notifyDataSetChanged();
    }

    public void recipeUpdated(UnifiedRecipe recipe, int type)
    {
        // The reference is swapped before notifying, so the rebound row reads the new recipe.
        mRecipe = recipe;

        //notify the item matching the type; this depends on the order of the items in the list
        switch (type) {
            case 0:
                notifyItemChanged(0);
                break;
            case 10:
                notifyItemChanged(1);
                break;
            case 20:
                notifyItemChanged(2);
                break;
            case 30:
                notifyItemChanged(3);
                break;
            case 40:
                notifyItemChanged(4);
                break;
            case 50:
                notifyItemChanged(5);
                break;
            // 60 and 70 both map to position 6 because only one of them is in the list. An unknown
            // type notifies nothing, although mRecipe has already been replaced.
            case 60:
            case 70:
                notifyItemChanged(6);
                break;
            case 80:
                notifyItemChanged(7);
                break;
        }
    }

    public void setSelection(int requestCode)
    {
        mCurrentSelection = requestCode;
        // Rebinds every row, since each row receives the selection in bind.
        notifyDataSetChanged();
    }
}
