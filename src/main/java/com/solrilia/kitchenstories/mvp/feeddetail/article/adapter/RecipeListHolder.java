/*
 * Lays out an article's embedded recipe list as a row of feed tile cards inside one RecyclerView
 * item. bind discards the old children and rebuilds them; getRecipeCard inflates one card for each
 * non-null recipe, sizes it to the container width minus side padding, and gives its tile the
 * shared tile presenter and the adapter position.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.base.feeditem.FeedItemTileContract;
import com.solrilia.kitchenstories.mvp.base.feeditem.FeedItemTileLayout;
import com.solrilia.kitchenstories.ultron.model.article.ContentRecipes;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;

public class RecipeListHolder extends RecyclerView.ViewHolder {

    private final FeedItemTileContract.FeedItemTilePresenter mPresenter;

    private final LinearLayout mRoot;

    public RecipeListHolder(LayoutInflater layoutInflater, ViewGroup container,
            FeedItemTileContract.FeedItemTilePresenter presenter) {
        super(layoutInflater.inflate(R.layout.details_holder_recipe_list, container, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);

        // The inflated root itself is the LinearLayout that receives the cards, so this cast fails
        // if the layout's root changes type.
        mRoot = (LinearLayout) itemView;
    }

    public void bind(ContentRecipes contentRecipes, int position, int containerWidth) {
        Context context = itemView.getContext();
        // Cards span the container minus padding on both sides: a 1080 px container with 48 px
        // padding gives 984 px cards.
        int cardWidth = containerWidth - 2 * context.getResources().getDimensionPixelSize(R.dimen.base_content_padding_lr);
        // Old cards are cleared first so a recycled holder does not keep the previous recipes; a
        // null contentRecipes leaves the item empty.
        mRoot.removeAllViews();
        if (contentRecipes != null) {
            for (int i = 0; i < contentRecipes.getRecipes().size(); i++) {
                BaseRecipe miniRecipe = contentRecipes.getRecipes().get(i);
                // Null entries are skipped, so there can be fewer cards than list entries.
                if (miniRecipe != null) {
                    mRoot.addView(getRecipeCard(miniRecipe, position, cardWidth));
                }
            }
        }
    }

    private View getRecipeCard(BaseRecipe miniRecipe, int position, int cardWidth) {
        CardView card = (CardView) LayoutInflater.from(mRoot.getContext())
                .inflate(R.layout.list_item_feed_item, mRoot, false);
        // Inflating against mRoot without attaching yields LinearLayout params, whose width is
        // overridden here before the card is added.
        card.getLayoutParams().width = cardWidth;
        FeedItemTileLayout tileLayout = (FeedItemTileLayout) card.getChildAt(0);
        tileLayout.setPresenter(mPresenter);
        tileLayout.bind(miniRecipe, position);
        return card;
    }
}
