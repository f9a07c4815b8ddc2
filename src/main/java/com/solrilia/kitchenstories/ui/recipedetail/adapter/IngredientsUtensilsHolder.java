package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.service.api.UtilityService;

/**
 * Lays out the ingredients card and the utensils/winetip card side by side in itemView. itemView
 * must be a LinearLayout, because the children's params are cast to LinearLayout.LayoutParams.
 */
class IngredientsUtensilsHolder extends RecyclerView.ViewHolder
{

	private final UtensilsWinetipHolder utensilsWinetipHolder;
	@NonNull
	private final IngredientsHolder ingredientsHolder;

	public IngredientsUtensilsHolder(Activity activity, View itemView, boolean hasWinetipOrUtensils)
	{
		super(itemView);
		final Context context = itemView.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		// The root view of this holder is a ViewGroup in which both the utensils/winetip and ingredients layout are placed
		final ViewGroup root = (ViewGroup) (itemView);
		//Both holders create their own views
		this.utensilsWinetipHolder = new UtensilsWinetipHolder(inflater.inflate(R.layout.details_utensils_plus_winetip_port, root, false));
		// Inflating against root without attaching gives each view layout params made by root,
		// which the casts below rely on.
		this.ingredientsHolder = new IngredientsHolder(inflater.inflate(R.layout.details_ingredients, root, false));
		//The layout parameters for the utensil/winetip and ingredients views are fetched to give them equal screen estate
		LinearLayout.LayoutParams servingsLp= (LinearLayout.LayoutParams) ingredientsHolder.itemView.getLayoutParams();
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) utensilsWinetipHolder.itemView.getLayoutParams();
		int margin = context.getResources().getDimensionPixelSize(R.dimen.recipe_details_land_combined_item_margin_tablet);
		if(hasWinetipOrUtensils) {
			servingsLp.setMargins(margin, 0, margin, 0);
		} else {
			// If we have neither winetip, nor utensils we need to add more margin to the first column
			int currentScreenPixels = getCurrentScreenPixels(activity);
			// With no second column, the ingredients card gets 18% of the display width on each
			// side. For example, 1280 px gives 230 px per side, leaving 820 px.
			int newMargin = ((int) (currentScreenPixels * 0.18));
			servingsLp.setMargins(newMargin, 0, newMargin, 0);
		}
		//Set margin
		layoutParams.setMargins(margin, 0, margin, 0);
		// Set both the widths and weights for both holders
		servingsLp.weight = 1;
		// Width 0 with equal weights splits the free width evenly between the cards. The params
		// objects are the views' own, so changing them before addView takes effect.
		servingsLp.width = 0;
		layoutParams.weight = 1;
		layoutParams.width = 0;
		//Add holder 1 to group
		root.addView(ingredientsHolder.itemView);
		//If we have winetip or utensils, add holder 2 to group as well
		if(hasWinetipOrUtensils) {
			// The utensils/winetip holder is still built and bound when its view isn't added.
			root.addView(utensilsWinetipHolder.itemView);
		}
	}

	/**
	 * Returns the default display's width in pixels, not the window's width.
	 */
	private int getCurrentScreenPixels(Context context)
	{
		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager wm=
				(WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(displayMetrics);
		return displayMetrics.widthPixels;
	}

	public void bind(Activity context, UnifiedRecipe recipe, UtilityService utilityService, int currentServingsCount)
	{
		utensilsWinetipHolder.bind(context, recipe);
		ingredientsHolder.bind(context, recipe, utilityService, currentServingsCount);
	}
}
