/*
 * Shows a recipe's ingredient table inside a RecyclerView row, with a servings field, a converter
 * button and an add-to-shopping-list button. The first bind wires the click listeners and inflates
 * one row per ingredient, recording each amount TextView with its ingredient index. Every later
 * bind only rewrites the servings text and recalculates those amounts through the same map. Amount
 * labels come from UtilityService.getCalculatedLabelFor, given the recipe's servings and the
 * chosen count, and clicks either post events on the default EventBus or open dialogs on the
 * activity's support fragment manager.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.AddToShoppingListEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.Ingredient;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.recipedetail.ConverterDialogFragment;
import com.solrilia.kitchenstories.ui.recipedetail.ServingsDialogFragment;
import com.solrilia.kitchenstories.ui.util.ViewHelper;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class IngredientsHolder extends RecyclerView.ViewHolder
{

	private final EventBus mEventBus;
	/**
	 * Set on the first bind and never reset, so rows and listeners are created only once per
	 * holder.
	 */
	private boolean isCreated = false;
	private UnifiedRecipe mRecipe;
	/**
	 * Maps each amount TextView to its ingredient's index in recipe.getIngredients(); filled on
	 * the first bind and read by tryRefreshIngredientCount.
	 */
	private final Map<TextView, Integer> mMapTextViewToIngredientPosition;
	/**
	 * Servings count chosen by the user; SERVINGS_COUNT_UNDEFINED means none has been chosen and
	 * the recipe's own count is shown.
	 */
	private int mCurrentInputServingsCount = SERVINGS_COUNT_UNDEFINED;

	public static final int SERVINGS_COUNT_UNDEFINED = -1;

	@Bind(R.id.details_ingredients_servings_layout)
	LinearLayout servingsLayout;
	@Bind(R.id.details_ingredients_servings_input)
	EditText servingsCountInput;
	@Bind(R.id.details_ingredients_converter)
	View converter;
	@Bind(R.id.details_ingredients_add_to_shopping_list)
	View addToShoppingList;
	@Bind(R.id.details_ingredients_table)
	ViewGroup tableRoot;

	public IngredientsHolder(View itemView)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);
		mEventBus = EventBus.getDefault();
		mMapTextViewToIngredientPosition = new HashMap<>();
	}

	public void bind(final Activity activity, final UnifiedRecipe recipe, final UtilityService calculator, int newInputServingsCount)
	{
		// Stored before either branch so the refresh and the click listeners both see the new
		// count, because the listeners read the field at click time.
		this.mCurrentInputServingsCount = newInputServingsCount;
		//Listeners and ingredient rows are only set up on the first bind; later binds just refresh the texts.
		if (isCreated) {
			// With the undefined marker the recipe's own count is shown, e.g. -1 with 4 servings
			// gives "4", while a chosen count of 6 gives "6".
			servingsCountInput.setText(mCurrentInputServingsCount == SERVINGS_COUNT_UNDEFINED ? String.valueOf(recipe.getServingsCount()) : String.valueOf(this.mCurrentInputServingsCount));
			tryRefreshIngredientCount(calculator, recipe);
		} else {
			isCreated = true;
			mRecipe = recipe;
			if (mRecipe.isDraft()) {
				//Hide buttons for drafts
				ViewHelper.makeGone(addToShoppingList, converter);
			} else {
				addToShoppingList.setOnClickListener(new View.OnClickListener()
				{
					@Override public void onClick(View v)
					{
						// The recipe is the one captured on the first bind, while the count is
						// whatever the field holds at the moment of the click.
						mEventBus.post(new AddToShoppingListEvent(recipe, mCurrentInputServingsCount));
					}
				});
				converter.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						ConverterDialogFragment dialogFragment = new ConverterDialogFragment();
						// The activity must be an AppCompatActivity, or this cast fails when the
						// button is clicked.
						dialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), ConverterDialogFragment.TAG);
						TrackEvent.event("BUTTON_CONVERTER").post();
					}
				});
			}
			//If there are servings
			if (recipe.getServingsCount() > 0) {
				servingsCountInput.setText(mCurrentInputServingsCount == SERVINGS_COUNT_UNDEFINED ? String.valueOf(recipe.getServingsCount()) : String.valueOf(mCurrentInputServingsCount));
				//The number of servings can't be changed for drafts
				if(!mRecipe.isDraft())
					servingsCountInput.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							ServingsDialogFragment dialogFragment = ServingsDialogFragment.create(mRecipe.getUid(), mCurrentInputServingsCount);
							dialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), ServingsDialogFragment.TAG);
							TrackEvent.event("CHANGE_SERVINGS_DIALOG").post();
						}
					});
			} else { //Hide the servings layout if there are no servings
				// With zero or negative servings the field is hidden and gets no click listener.
				servingsLayout.setVisibility(View.GONE);
			}
			LayoutInflater mInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			List<Ingredient> ingredients = recipe.getIngredients();
			for (int i = 0; i < ingredients.size(); i++) {
				// Inflated without attaching so tableRoot supplies the layout params; the row is
				// added explicitly once filled.
				View tableRow = mInflater.inflate(R.layout.details_ingredient_amount, tableRoot, false);
				TextView name = (TextView) tableRow.findViewById(R.id.item_table_ingredient_name);
				TextView amount = (TextView) tableRow.findViewById(R.id.item_table_ingredient_count);

				Ingredient ingredient = ingredients.get(i);
				name.setText(ingredient.getName());
				// With no chosen count, 1 is passed as the target count next to the recipe's own
				// servings.
				String calculatedLabelFor = calculator.getCalculatedLabelFor(ingredient, recipe.getServingsCount(), mCurrentInputServingsCount == SERVINGS_COUNT_UNDEFINED ? 1 : mCurrentInputServingsCount);
				amount.setText(calculatedLabelFor);
				// Keying by the amount view lets later binds update these same rows without
				// inflating them again.
				mMapTextViewToIngredientPosition.put(amount, i);
				tableRoot.addView(tableRow);
			}
		}
	}

	private void tryRefreshIngredientCount(UtilityService utilityService, UnifiedRecipe recipe)
	{
		final Set<TextView> textViews = mMapTextViewToIngredientPosition.keySet();
		Iterator<TextView> iterator = textViews.iterator();
		while(iterator.hasNext())
		{
			TextView next = iterator.next();
			// The stored index is looked up in the recipe passed to this call, so its ingredient
			// list must be in the same order as the one that built the rows.
			Integer i = mMapTextViewToIngredientPosition.get(next);
			Ingredient ingredient = recipe.getIngredients().get(i);
			String calculatedLabelFor = utilityService.getCalculatedLabelFor(ingredient, recipe.getServingsCount(), mCurrentInputServingsCount == SERVINGS_COUNT_UNDEFINED ? 1 : mCurrentInputServingsCount);
			next.setText(calculatedLabelFor);
			
		}
	}
}
