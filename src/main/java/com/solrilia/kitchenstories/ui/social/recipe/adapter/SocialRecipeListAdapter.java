/*
 * Feeds a grid of recipes and carries out the actions that its item holders report by adapter
 * position. Binding asks the favorite manager for each recipe's current status, so toggling only
 * has to update the manager and refresh. Opening a recipe swaps in a detail fragment. Tapping the
 * owner opens either that user's profile or, for the current user, the profile editor.
 */
package com.solrilia.kitchenstories.ui.social.recipe.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.social.BaseItemAdapter;
import com.solrilia.kitchenstories.ui.social.EditProfileActivity;
import com.solrilia.kitchenstories.ui.social.recipe.SocialRecipeDetailFragment;

import java.util.List;

public class SocialRecipeListAdapter extends BaseItemAdapter<KSRecipe, SocialRecipeListHolder> {
    private final FragmentActivity mActivity;

    public SocialRecipeListAdapter(List<KSRecipe> item, FragmentActivity activity) {
        super(item);
        mActivity = activity;
    }

    @Override
    public SocialRecipeListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.social_recipe_grid_item, parent, false);
        return new SocialRecipeListHolder(view, this);
    }

    @Override
    public void onBindViewHolder(SocialRecipeListHolder holder, int position) {
        // Favorite state is read at bind time rather than stored in the holder.
        boolean isFavorite = mFavoriteManager.isFavoriteRecipe(getItem(position));
        holder.bind(getItem(position), mOptionsForThumbnails, isFavorite);
    }

    public void toggleFavoriteStatus(int adapterPosition) {
        KSRecipe item = getItem(adapterPosition);
        if (mFavoriteManager.isFavoriteRecipe(item)) {
            mFavoriteManager.removeFromFavorite(item);
        } else {
            mFavoriteManager.addToFavorite(item);
        }
        // Rebinds every visible item, which redraws the favorite icon from the manager's new
        // state.
        notifyDataSetChanged();
    }

    public void showDetails(int adapterPosition, View v) {
        FragmentTransaction tx = mActivity.getSupportFragmentManager().beginTransaction();
        // Adding to the back stack lets Back pop the detail fragment and restore the list, using
        // the last two animations.
        tx.addToBackStack(SocialRecipeDetailFragment.TAG);
        tx.setCustomAnimations(R.anim.appear_from_right, R.anim.disappear_to_left, R.anim.appear_from_left, R.anim.disappear_to_right);
        tx.replace(R.id.container, SocialRecipeDetailFragment.createFragment(getItem(adapterPosition)), SocialRecipeDetailFragment.TAG).commit();
    }

    public void showUser(int adapterPosition, View v) {
        KSUser owner = getItem(adapterPosition).getOwner();
        // Other users' profiles open inside this activity through the fragment dispatcher. The
        // current user's own profile instead starts EditProfileActivity from the clicked view's
        // context.
        if (!owner.isCurrent()) {
            mFragmentDispatcher.displayOtherProfileDetails(owner);
        } else {
            Context c = v.getContext();
            Intent intent = new Intent(c, EditProfileActivity.class);
            c.startActivity(intent);
        }

    }
}
