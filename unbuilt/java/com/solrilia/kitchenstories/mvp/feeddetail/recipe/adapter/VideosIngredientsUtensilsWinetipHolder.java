/*
 * Builds the tablet row that can place the video list, the ingredients card and the
 * utensils-and-pairing card side by side in one container. The constructor creates all three child
 * holders and gives each weight 1, zero width and the tablet margin. It then adds the videos and
 * ingredients, and adds the third card only when hasUtensilsOrWineTip is true. bind refreshes
 * every child, including the utensils card whether or not it was added.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;

class VideosIngredientsUtensilsWinetipHolder extends RecyclerView.ViewHolder {

    private final UtensilsWinetipHolder mUtensilsWinetipHolder;
    private final VideosListHolder mVideosListHolder;
    private final IngredientsHolder mIngredientsHolder;
    private final RecipeDetailContract.PresenterMethods mPresenter;


    public VideosIngredientsUtensilsWinetipHolder(LayoutInflater inflater, ViewGroup viewGroup,RecipeDetailContract.PresenterMethods presenter, int currentServingsCount, boolean hasUtensilsOrWineTip) {
        super(inflater.inflate(R.layout.details_videos_ingredients_utensils_layout, viewGroup, false));
        mPresenter = presenter;
        ViewGroup v = (ViewGroup) itemView;
        // isPort is passed as true, so this card always uses the portrait layout variant.
        mUtensilsWinetipHolder = new UtensilsWinetipHolder(inflater, v, presenter, true);
        mVideosListHolder = new VideosListHolder(inflater, v, presenter);
        mIngredientsHolder = new IngredientsHolder(inflater, v, presenter, currentServingsCount);

        LinearLayout.LayoutParams ingredientsParams = (LinearLayout.LayoutParams) mIngredientsHolder.itemView.getLayoutParams();
        LinearLayout.LayoutParams videosLayout = (LinearLayout.LayoutParams) mVideosListHolder.itemView.getLayoutParams();
        LinearLayout.LayoutParams utensilsLayout = (LinearLayout.LayoutParams) mUtensilsWinetipHolder.itemView.getLayoutParams();

        Context context = itemView.getContext();
        int margin = context.getResources().getDimensionPixelSize(R.dimen.recipe_details_land_combined_item_margin_tablet);
        ingredientsParams.setMargins(margin, 0, margin, 0);
        videosLayout.setMargins(margin, 0, margin, 0);

        utensilsLayout.setMargins(margin, 0, margin, 0);

        ingredientsParams.weight = 1;
        ingredientsParams.width = 0;
        videosLayout.weight = 1;
        videosLayout.width = 0;
        // With three weighted children each gets a third of the spare width. With two, each gets
        // half, because a card that was never added takes no share.
        utensilsLayout.weight = 1;
        utensilsLayout.width = 0;

        // The order of addView sets the display order: videos first, then ingredients, then the
        // optional card.
        v.addView(mVideosListHolder.itemView);
        v.addView(mIngredientsHolder.itemView);
        if(hasUtensilsOrWineTip) {
            v.addView(mUtensilsWinetipHolder.itemView);
        }
    }


    public void bind(int currentServingsCount) {
        mUtensilsWinetipHolder.bind();
        if (mVideosListHolder != null) {
            mVideosListHolder.bind(mPresenter);
        }
        mIngredientsHolder.bind(currentServingsCount);

    }


}
