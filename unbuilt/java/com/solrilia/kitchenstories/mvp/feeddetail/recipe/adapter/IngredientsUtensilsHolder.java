/*
 * Builds one row that places an ingredients panel and, optionally, a utensils and wine-tip panel
 * side by side in a shared container. The constructor creates both child holders and gives each
 * weight 1 with zero width so the container splits its width between them. Margins depend on
 * whether utensils are shown. bind passes binding on to both children, including the utensils
 * holder when it was not added to the row.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;

class IngredientsUtensilsHolder extends RecyclerView.ViewHolder {

    @NonNull
    private final IngredientsHolder ingredientsHolder;

    private final UtensilsWinetipHolder utensilsWinetipHolder;

    public IngredientsUtensilsHolder(LayoutInflater inflater,
            ViewGroup parent,
            RecipeDetailContract.PresenterMethods mPresenter, int servings, boolean isUtensilsToShow) {
        super(inflater.inflate(R.layout.details_videos_ingredients_utensils_layout, parent, false));
        ViewGroup root = (ViewGroup) itemView;

        // The utensils holder is created, and later bound, even when isUtensilsToShow is false. In
        // that case it is simply never added to root.
        utensilsWinetipHolder = new UtensilsWinetipHolder(inflater, root, mPresenter, true);
        ingredientsHolder = new IngredientsHolder(inflater, root, mPresenter, servings);

        // These casts assume both children were inflated against root as a LinearLayout, so their
        // params are LinearLayout params.
        LinearLayout.LayoutParams ingredientsLp =
                (LinearLayout.LayoutParams) ingredientsHolder.itemView.getLayoutParams();
        LinearLayout.LayoutParams utensilsLp =
                (LinearLayout.LayoutParams) utensilsWinetipHolder.itemView.getLayoutParams();

        Context context = itemView.getContext();
        int inbetweenSpace = context.getResources()
                .getDimensionPixelSize(R.dimen.recipe_details_land_combined_item_margin_tablet);

        if (isUtensilsToShow) {
            ingredientsLp.setMargins(inbetweenSpace, 0, inbetweenSpace, 0);
        } else {
            // Without utensils, the lone ingredients panel gets side margins of 18% of the display
            // width. A 1000 px screen gives 180 px on each side, leaving it about 640 px.
            int screenWidth = getCurrentScreenPixels();
            ingredientsLp.setMargins((int) (screenWidth * 0.18), 0, (int) (screenWidth * 0.18), 0);
        }
        utensilsLp.setMargins(inbetweenSpace, 0, inbetweenSpace, 0);

        // Zero width with weight 1 makes the LinearLayout share space by weight, so with both
        // panels shown each gets half of what is left after margins.
        ingredientsLp.weight = 1;
        ingredientsLp.width = 0;
        utensilsLp.weight = 1;
        utensilsLp.width = 0;

        // Ingredients is added first, so it comes before utensils in the row.
        root.addView(ingredientsHolder.itemView);
        if (isUtensilsToShow) {
            root.addView(utensilsWinetipHolder.itemView);
        }
    }

    /**
     * Reads the full default display width in pixels, not the width of the parent view.
     */
    private int getCurrentScreenPixels() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm =
                (WindowManager) itemView.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    public void bind(int servingRatio) {
        utensilsWinetipHolder.bind();
        ingredientsHolder.bind(servingRatio);
    }
}
