/*
 * Builds one combined recipe-detail row: it inflates three section holders (how-to videos,
 * ingredients, utensils with wine tip) and places them side by side inside its own item view. The
 * constructor reads the recipe to size the video section. bind later fills each section with the
 * current recipe and serving size. The utensils section is always created and bound, but it is
 * attached to the row only when showUtensilsWinetip is true.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.service.api.UtilityService;

class VideosIngredientsUtensilsWinetipHolder extends RecyclerView.ViewHolder
{
	@NonNull
	private final IngredientsHolder          ingredientsHolder;
	private final UtensilsWinetipHolder      utensilsWinetipHolder;
	private final HowToVideosWholeHolder     howToVideosWholeHolder;

	public VideosIngredientsUtensilsWinetipHolder(View itemView, UnifiedRecipe recipe, boolean showUtensilsWinetip)
	{
		super(itemView);

		// The video count, and whether the recipe has a non-empty video link, are handed to the
		// video holder when it is created.
		final int howToTipsCount = recipe.getHowToVideosAsList().size();
		final Context context = itemView.getContext();
		final LayoutInflater inflater = LayoutInflater.from(context);
		final ViewGroup container = (ViewGroup) itemView;

		// Inflating with the row as parent but without attaching gives each section layout params
		// of the row's type; attaching happens further down in a fixed order.
		utensilsWinetipHolder = new UtensilsWinetipHolder(inflater.inflate(R.layout.details_utensils_plus_winetip_port, (ViewGroup) itemView, false));
		howToVideosWholeHolder = new HowToVideosWholeHolder(inflater.inflate(R.layout.details_howto_videos_whole,
				(ViewGroup) itemView,
				false),
				howToTipsCount,
				!TextUtils.isEmpty(recipe.getVideoLink()));

		ingredientsHolder = new IngredientsHolder(inflater.inflate(R.layout
				.details_ingredients, (ViewGroup) itemView, false));

		// These casts need itemView to be a LinearLayout, because it generated the params during
		// inflation.
		LinearLayout.LayoutParams ingredientsLayoutParams = (LinearLayout.LayoutParams) ingredientsHolder.itemView.getLayoutParams();
		LinearLayout.LayoutParams howToVideosLayoutParams = (LinearLayout.LayoutParams) howToVideosWholeHolder.itemView.getLayoutParams();
		LinearLayout.LayoutParams utensilsWinetipLayoutParams = (LinearLayout.LayoutParams) utensilsWinetipHolder.itemView.getLayoutParams();
		int margin = context.getResources().getDimensionPixelSize(R.dimen.recipe_details_land_combined_item_margin_tablet);
		ingredientsLayoutParams.setMargins(margin, 0, margin, 0);
		howToVideosLayoutParams.setMargins(margin, 0, margin, 0);
		utensilsWinetipLayoutParams.setMargins(margin, 0, margin, 0);

		// Zero width with weight 1 makes the attached sections split the row width equally: halves
		// when utensils are left out, thirds otherwise.
		ingredientsLayoutParams.weight = 1;
		ingredientsLayoutParams.width = 0;
		howToVideosLayoutParams.weight = 1;
		howToVideosLayoutParams.width = 0;
		utensilsWinetipLayoutParams.weight = 1;
		utensilsWinetipLayoutParams.width = 0;

		// The order of adding sets the on-screen order: videos, then ingredients, then utensils.
		container.addView(howToVideosWholeHolder.itemView);
		container.addView(ingredientsHolder.itemView);
		if(showUtensilsWinetip) {
			container.addView(utensilsWinetipHolder.itemView);
		}
	}

	public void bind(Activity activity, UnifiedRecipe unifiedRecipe, UtilityService utilityService, int servingSize)
	{
		utensilsWinetipHolder.bind(activity, unifiedRecipe);
		if(howToVideosWholeHolder != null) {
			howToVideosWholeHolder.bind(activity, unifiedRecipe);
		}
		ingredientsHolder.bind(activity, unifiedRecipe, utilityService, servingSize);

	}
}
