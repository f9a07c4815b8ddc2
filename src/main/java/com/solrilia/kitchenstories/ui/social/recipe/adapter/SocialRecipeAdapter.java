/*
 * Turns one recipe into a flat list of rows for a RecyclerView detail screen. The constructor
 * walks the recipe once in a fixed order and stores a type and display text for each row.
 * getItemViewType reads the type back, onCreateViewHolder picks a holder class from it, and
 * onBindViewHolder pushes the stored text into that holder. Six types share one text layout, and
 * the final badge row gets a holder sized to the screen.
 */
package com.solrilia.kitchenstories.ui.social.recipe.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSIngredient;
import com.solrilia.kitchenstories.model.parse.KSRecipe;
import com.solrilia.kitchenstories.model.parse.KSRecipeStep;
import com.solrilia.kitchenstories.ui.social.recipe.adapter.SocialRecipeAdapterItem.SocialRecipeBaseAdapterItem;

import java.util.ArrayList;
import java.util.List;

import static com.solrilia.kitchenstories.ui.social.recipe.adapter.SocialRecipeAdapterItem.CREATOR;
import static com.solrilia.kitchenstories.ui.social.recipe.adapter.SocialRecipeAdapterItem.DIFFICULTY;
import static com.solrilia.kitchenstories.ui.social.recipe.adapter.SocialRecipeAdapterItem.INGREDIENTS;
import static com.solrilia.kitchenstories.ui.social.recipe.adapter.SocialRecipeAdapterItem.RECIPE_BADGE;
import static com.solrilia.kitchenstories.ui.social.recipe.adapter.SocialRecipeAdapterItem.RECIPE_STEP;
import static com.solrilia.kitchenstories.ui.social.recipe.adapter.SocialRecipeAdapterItem.SERVINGS;
import static com.solrilia.kitchenstories.ui.social.recipe.adapter.SocialRecipeAdapterItem.TIME;

public class SocialRecipeAdapter extends RecyclerView.Adapter<SocialRecipeHolder> {
    private final KSRecipe mRecipe;
    /**
     * Package-visible and only handed to the badge holder, which needs an Activity to measure the
     * screen.
     */
    final FragmentActivity mContext;
    /**
     * Rows in display order, built once in the constructor, so later changes to the recipe do not
     * show until a new adapter is made.
     */
    private final List<SocialRecipeBaseAdapterItem> mItems;

    public SocialRecipeAdapter(FragmentActivity context, KSRecipe recipe) {
        mRecipe = recipe;
        mContext = context;
        mItems = new ArrayList<>();
        // Fixed header rows come first. The recipe must have a non-null owner, or this dereference
        // throws.
        mItems.add(new SocialRecipeBaseAdapterItem(CREATOR, mRecipe.getOwner().getNickname()));
        mItems.add(new SocialRecipeBaseAdapterItem(SERVINGS, String.valueOf(mRecipe.getServings())));
        // The three times are joined with single spaces in baking, preparation, resting order, so
        // values 30, 15 and 0 give the text "30 15 0".
        mItems.add(new SocialRecipeBaseAdapterItem(TIME,
                String.valueOf(mRecipe.getTimeBaking()) + " " +
                String.valueOf(mRecipe.getTimePreparation()) + " " +
                String.valueOf(mRecipe.getTimeResting())));
        mItems.add(new SocialRecipeBaseAdapterItem(DIFFICULTY, String.valueOf(mRecipe.getDifficulty())));

        // Adds one row per ingredient, then one per step. With 3 ingredients and 2 steps the list
        // holds 4 + 3 + 2 + 1 = 10 rows, with the badge at position 9. Both lists must be
        // non-null.
        List<KSIngredient> ingredients = mRecipe.getIngredients();
        for (int i = 0; i < ingredients.size(); i++) {
            KSIngredient ingredient = ingredients.get(i);
            mItems.add(new SocialRecipeBaseAdapterItem(INGREDIENTS, String.valueOf(ingredient.getAmount()) + " " +
                    ingredient.getUnit() + " " + ingredient.getIngredient()));
        }
        List<KSRecipeStep> steps = mRecipe.getSteps();
        for (int i = 0; i < steps.size(); i++) {
            KSRecipeStep step = steps.get(i);
            mItems.add(new SocialRecipeBaseAdapterItem(RECIPE_STEP, step.getDirections()));
        }
        // The badge row is always added last and carries no text.
        mItems.add(new SocialRecipeBaseAdapterItem(RECIPE_BADGE));
    }

    @Override
    public SocialRecipeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SocialRecipeHolder resultingHolder;
        // Any type not listed here throws, so a new row type needs a case both here and in
        // onBindViewHolder.
        switch (viewType) {
            case CREATOR:
            case DIFFICULTY:
            case TIME:
            case SERVINGS:
            case INGREDIENTS:
            case RECIPE_STEP:
                resultingHolder = new SocialRecipeDataHolder(inflater.inflate(
                        R.layout.detail_social_recipe_data, parent, false));
                break;
            case RECIPE_BADGE:
                // Inflating against the parent without attaching gives the row RecyclerView layout
                // params, and the badge holder relies on those params to set its height.
                resultingHolder = new SocialRecipeBonAppetitHolder(mContext, inflater.inflate(
                        R.layout.details_bon_apetit, parent, false));
                break;
            default:
                throw new IllegalArgumentException("No such type");

        }
        return resultingHolder;
    }

    @Override
    public void onBindViewHolder(SocialRecipeHolder holder, int position) {
        int type = getItemViewType(position);
        // The cast below holds because onCreateViewHolder built a SocialRecipeDataHolder for these
        // same types. The badge has no data to bind.
        switch (type) {
            case CREATOR:
            case DIFFICULTY:
            case TIME:
            case SERVINGS:
            case INGREDIENTS:
            case RECIPE_STEP:
                ((SocialRecipeDataHolder) holder).bind(mItems.get(position).mText);
                break;
            // NOOP
            case RECIPE_BADGE:
                break;
            default:
                throw new IllegalArgumentException("No such type");
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).mType;
    }
}
