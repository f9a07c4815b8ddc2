/*
 * Shows one favorite recipe in the grid and turns taps into calls on its MyFavoritesListAdapter.
 * The constructor binds the views once and sets what every cell shows, while bind refreshes the
 * recipe-specific parts each time the adapter reuses the holder. Each tap handler passes the
 * holder's current adapter position, not the position it was bound at, so a tap after the list
 * shifts still reaches the matching item.
 */
package com.solrilia.kitchenstories.ui.social.favorite;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.RecipeWrapper;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

class FavoriteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Package-private because the ViewBinder assigns these fields directly.
     */
    @Bind(R.id.profile_cookbook_header)
    LinearLayout mCookbookOwnerHeader;
    @Bind(R.id.cookbook_image)
    ImageView image;
    @Bind(R.id.cookbook_item_favorite_status)
    ImageView favBtn;
    @Bind(R.id.cookbook_fastplay)
    ImageView fastPlay;
    @Bind(R.id.cookbook_title)
    TextView title;
    @Bind(R.id.cookbook_subtitle)
    TextView cookbookOrPackage;
    private final MyFavoritesListAdapter mAdapter;

    public FavoriteHolder(View itemView, MyFavoritesListAdapter adapter) {
        super(itemView);
        // Must come before the visibility calls below, which read the bound fields.
        ButterKnife.bind(this, itemView);
        mAdapter = adapter;
        // A tap elsewhere on the cell opens the details, while the favorite and fast-play views
        // have their own listeners from the binder and take their own taps.
        itemView.setOnClickListener(this);
        favBtn.setVisibility(View.VISIBLE);
        cookbookOrPackage.setVisibility(View.VISIBLE);
    }

    void bind(RecipeWrapper recipe, DisplayImageOptions imageOptions, boolean isFavorite) {
        // Hidden on every bind, since this cell never shows the owner header.
        mCookbookOwnerHeader.setVisibility(View.GONE);
        ImageLoaderWrapper.loadIfUrlChanged(recipe.getThumbnailPictureUrl(), imageOptions, image);
        favBtn.setImageResource(isFavorite ? R.drawable.ic_like_white_selected : R.drawable.ic_like_white);
        // A null or empty video URL hides the fast-play button.
        boolean hasVideo = !TextUtils.isEmpty(recipe.getVideoUrl());
        fastPlay.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        title.setText(recipe.getTitle());
        cookbookOrPackage.setText(recipe.getSubtitle());
    }

    @OnClick(R.id.cookbook_item_favorite_status)
    public void onFavoriteClicked() {
        // NO_POSITION (-1) is reported when the holder no longer maps to an item, for example
        // after removal, so this keeps -1 from reaching the adapter's getItem.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
        mAdapter.updateFavoriteStatus(getAdapterPosition());
    }

    @OnClick(R.id.cookbook_fastplay)
    public void onFastPlayClicked() {
        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
        mAdapter.fastPlay(getAdapterPosition());
    }

    @Override
    public void onClick(View v) {
        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
        mAdapter.showDetails(getAdapterPosition());
    }
}
