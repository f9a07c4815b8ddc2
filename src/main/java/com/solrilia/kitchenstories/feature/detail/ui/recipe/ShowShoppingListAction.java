package com.solrilia.kitchenstories.feature.detail.ui.recipe;

import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods;

import unnamed.e01;
import unnamed.iq3;
import unnamed.zy0;

/**
 * Zero-argument callback bound to one presenter. When run from the snackbar action, it tells that
 * presenter to show the shopping list.
 */
final class ShowShoppingListAction extends e01 implements zy0 {
	ShowShoppingListAction(PresenterMethods presenterMethods) {
		super(0, presenterMethods, PresenterMethods.class, "showShoppingList", "showShoppingList()V", 0);
	}

	@Override
	public Object b() {
		this.showShoppingList();
		return iq3.a;
	}

	public final void showShoppingList()
	{
		((PresenterMethods)this.p).showShoppingList();
	}
}
