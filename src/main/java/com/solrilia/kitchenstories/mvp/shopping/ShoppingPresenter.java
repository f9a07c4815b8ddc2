/*
 * Runs one shopping list screen. It asks ShoppingListService to load either the aggregated list or
 * one recipe's list, accepts the result in onShoppingListEvent and caches it in mShoppingList,
 * where the adapter and holders read it. onResume attaches the view and registers for bus events,
 * and onPause undoes both, so every view call is guarded against a null mView. ShoppingItemEvents
 * from check-box taps patch the cached ingredients, a UiClickedEvent from the delete button
 * triggers deletion, and each user action posts a TrackEvent.
 */
package com.solrilia.kitchenstories.mvp.shopping;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.ShoppingItemEvent;
import com.solrilia.kitchenstories.base.event.ShoppingListEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.base.event.UiClickedEvent;
import com.solrilia.kitchenstories.base.model.shopping.MiniUnifiedShoppingList;
import com.solrilia.kitchenstories.base.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.model.sqlite.Ingredient;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;
import com.solrilia.kitchenstories.ultron.model.base.Image;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;
import com.solrilia.kitchenstories.ultron.model.recipe.MiniRecipe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

import timber.log.Timber;

public class ShoppingPresenter implements ShoppingContract.Presenter {

	@Inject UtilityService mUtilityService;
	@Inject ShoppingListService mShoppingListService;
	@Inject ShareManager mSharingHelper;
	@Inject EventBus mEventBus;

	private ShoppingContract.ShoppingView mView;
	private UnifiedShoppingList mShoppingList;
	/**
	 * Fixed at construction. Its aggregated flag picks which load call is made, and its recipe uid
	 * is what onClickDelete deletes, even before a full list has arrived.
	 */
	private MiniUnifiedShoppingList mMiniShoppingList;

	public ShoppingPresenter(MiniUnifiedShoppingList miniShoppingList) {
		this.mMiniShoppingList = miniShoppingList;
	}

	@Override
	public void onResume(ShoppingContract.ShoppingView shoppingView) {
		// Must be paired with onPause; between onPause and the next onResume no bus events reach
		// this object and mView stays null.
		this.mView = shoppingView;
		mEventBus.register(this);
	}

	@Override
	public void onPause() {
		mEventBus.unregister(this);
		mView = null;
	}

	@Override
	public void loadShoppingList() {
		// A load is requested only while no list is cached, so calling this again after a resume
		// keeps the list already shown.
		if (mShoppingList == null) {
			if (mMiniShoppingList.isAggregated()) {
				mShoppingListService.loadAggregatedShoppingList();
			} else {
				mShoppingListService.loadShoppingList(mMiniShoppingList.getRecipeUid());
			}
		}
	}

	@Override
	public UnifiedShoppingList getShoppingList() {
		return mShoppingList;
	}

	@Override
	public String getCalculatedLabelFor(Ingredient ingredient) {
		return mUtilityService.getCalculatedLabelFor(ingredient);
	}

	@Override
	public void updateIngredientBoughtState(Ingredient ingredient, boolean boughtState) {
		mShoppingListService.updateIngredientBoughtState(ingredient, boughtState);
	}

	@Override
	public void onShare() {
		// Needs the view for its Context and a list to share; if either is missing the tap is
		// ignored and nothing is tracked.
		if (mView != null && mShoppingList != null) {
			TrackEvent.event("BUTTON_SHARE")
							.add("TYPE", (mShoppingList.isAggregated() ? "SHOPPING_LIST_CONSOLIDATED" : "SHOPPING_LIST"))
							.addRecipeInfo(mShoppingList)
							.addIngredientsInfo(mShoppingList)
							.post();
			mSharingHelper.shareShoppingList(mView.getContext(), mShoppingList);
		}
	}

	@Override
	public void showRecipe() {
		// A list with an empty recipe uid has no recipe to open, so a header tap on it is ignored.
		if (mView != null && mShoppingList != null && !FieldHelper.isEmpty(mShoppingList.getRecipeUid())) {
			TrackEvent.event("BUTTON_SHOPPING_LIST_TO_RECIPE")
							.addRecipeInfo(mShoppingList)
							.addIngredientsInfo(mShoppingList)
							.post();
			mView.showRecipe(getBaseRecipe());
		}
	}

	private BaseRecipe getBaseRecipe() {
		// Only reached after showRecipe's null checks, so mShoppingList is non-null here; the
		// recipe is rebuilt from the list's uid, title and image URL.
		return new MiniRecipe(mShoppingList.getRecipeUid(), mShoppingList.getRecipeTitle(), new Image(mShoppingList.getImageUrl()));
	}

	@Subscribe
	public void onClickDelete(UiClickedEvent event) {
		// Every UiClickedEvent arrives here, but only the delete button's id deletes. The uid
		// comes from the constructor argument, so deletion works even if no list was loaded.
		if (event.mId == R.id.btn_delete) {
			mShoppingListService.deleteShoppingList(mMiniShoppingList.getRecipeUid());
			TrackEventBuilder trackEvent = TrackEvent.event("BUTTON_DELETE");
			if (mShoppingList != null) {
				trackEvent
								.addRecipeInfo(mShoppingList)
								.addIngredientsInfo(mShoppingList);
			} else {
				Timber.w("shopping list is null when trying to track button delete click");
			}
			trackEvent.post();

			if (mView != null) {
				mView.refreshOptionsMenu();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onShoppingListEvent(ShoppingListEvent event) {
		// Type 3 clears the cache, so a later type 2 event is accepted again.
		if (event.mEventType == 3) {
			// reset shopping list
			mShoppingList = null;

			// show empty state
			if (mView != null) {
				mView.showEmptyState();
			}
		} else if (event.mEventType == 2) {
			// While a list is cached, further type 2 events are dropped. For example, a second
			// list posted after the first stays unseen until a type 3 event resets the cache.
			if (mShoppingList == null) {
				// only update view when we don't have our list set yet, otherwise discard the new list
				mShoppingList = event.mShoppingList;
				if (mView != null) {
					// show shopping list with ingredients
					mView.showShoppingList();
				}
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onShoppingItemEvent(ShoppingItemEvent event) {
		// Positions are an adapter position minus two, so a holder without a position (-1) yields
		// -3; out-of-range values are dropped here before get() could throw.
		if (mShoppingList != null
						&& event.mIngredientPosition >= 0
						&& event.mIngredientPosition < mShoppingList.getIngredients().size()) {
			Ingredient ingredient = mShoppingList.getIngredients().get(event.mIngredientPosition);
			// Patches the cached ingredient in place, so a later rebind of that row shows the new
			// state without reloading.
			ingredient.isBought = event.mBoughtState;
			TrackEventBuilder trackEvent = TrackEvent.event(event.mBoughtState ? "CHECK_SHOPPING_LIST" : "UNCHECK_SHOPPING_LIST")
							   .add("INGREDIENT", ingredient.name);
			if (mShoppingList != null) {
				trackEvent.add("CONSOLIDATED", mShoppingList.isAggregated() ? "YES" : "NO");
				if (!mShoppingList.isAggregated()) {
					trackEvent.addRecipeInfo(mShoppingList);
				}
			} else {
				Timber.w("shopping list is null when trying to track check/uncheck event");
			}

			trackEvent.post();
		}
	}

	@Override
	public TrackEventBuilder addPageTrackingInformation(TrackEvent event) {
		if (mShoppingList != null) {
			event.addIngredientsInfo(mShoppingList);

			if (mShoppingList.isAggregated()) {
				event.add("NUMBER_OF_RECIPES", mShoppingList.getNumberOfRecipes());
			} else {
				event.addRecipeInfo(mShoppingList);
			}
		}
		return event;
	}

	@Override
	public String getPageTrackingName() {
		if (mShoppingList != null) {
			return mShoppingList.isAggregated() ? "PAGE_SHOPPING_LIST_ALL" : "PAGE_SHOPPING_LIST";
		} else {
			// Without a list the aggregated flag is unknown, so the per-recipe page name is used.
			Timber.w("shopping list is null when tracking shopping list detail page view");
			return "PAGE_SHOPPING_LIST";
		}
	}
}
