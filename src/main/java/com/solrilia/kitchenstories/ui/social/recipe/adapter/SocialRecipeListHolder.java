/*
 * Holds one recipe grid cell and turns its three touch targets into adapter calls by current
 * position. The whole cell opens details, the owner header opens the owner's profile, and the
 * favorite icon toggles the favorite. Butter Knife fills the annotated fields and wires the two
 * @OnClick methods, while the constructor makes the holder the cell's own click listener. bind
 * writes the recipe picture, title, cookbook title, owner picture and name, and the favorite icon.
 */
package com.solrilia.kitchenstories.ui.social.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class SocialRecipeListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.user_header_userpic)
    ImageView mRecipeOwnerPicture;
    @Bind(R.id.user_header_name)
    TextView mRecipeOwnerName;
    @Bind(R.id.cookbook_image)
    ImageView mImage;
    @Bind(R.id.cookbook_item_favorite_status)
    ImageView mFavBtn;
    @Bind(R.id.cookbook_title)
    TextView mTitle;
    @Bind(R.id.cookbook_subtitle)
    TextView mSubtitle;
    private final SocialRecipeListAdapter mAdapter;

    public SocialRecipeListHolder(View itemView, SocialRecipeListAdapter adapter) {
        super(itemView);
        mAdapter = adapter;
        // Binding must happen before any bind call, since bind writes to these fields.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * The recipe must have a cookbook and an owner, because both are dereferenced below. The
     * recipe picture goes through ImageLoaderWrapper with the given thumbnail options.
     */
    void bind(KSRecipe recipe, DisplayImageOptions mOptionsForThumbnails, boolean isFavorite) {
        ImageLoaderWrapper.loadIfUrlChanged(recipe.getPictureUrl(), mOptionsForThumbnails, mImage);
        mFavBtn.setImageResource(isFavorite ?
                R.drawable.ic_like_selected : R.drawable.ic_like);
        mTitle.setText(recipe.getTitle());
        mSubtitle.setText(recipe.getCookbook().getTitle());
        KSUser recipeOwner = recipe.getOwner();
        ImageLoaderWrapper.loadUserPictureIfUrlChanged(recipeOwner.getProfilePictureUrl(), mRecipeOwnerPicture);
        mRecipeOwnerName.setText(recipeOwner.getNickname());
        mFavBtn.setVisibility(recipe.getOwner() != null ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.profile_cookbook_header)
    void onItemUserHeaderClick(View v) {
        // NO_POSITION means the holder's position is not known, as after its item was removed.
        // Passing it on would make getItem read an invalid index.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
        mAdapter.showUser(getAdapterPosition(), v);
    }

    @Override
    public void onClick(View v) {
        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
        mAdapter.showDetails(getAdapterPosition(),v);
    }

    @OnClick(R.id.cookbook_item_favorite_status)
    public void onToggleFavorite() {
        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
        mAdapter.toggleFavoriteStatus(getAdapterPosition());
    }
}
