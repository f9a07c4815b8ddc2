/*
 * Wraps presenter.showShoppingList as a no-argument Kotlin function, which RecipeDetailFragment
 * passes as the action of the snackbar shown by setTitleRes. Each invoke calls the presenter bound
 * at construction and returns Unit.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe;

import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ShowShoppingListAction extends FunctionReferenceImpl implements Function0 {
	ShowShoppingListAction(PresenterMethods presenterMethods) {
		super(0, presenterMethods, PresenterMethods.class, "showShoppingList", "showShoppingList()V", 0);
	}

	@Override
	public Object invoke() {
		this.showShoppingList();
		return Unit.INSTANCE;
	}

	public final void showShoppingList()
	{
		((PresenterMethods)this.receiver).showShoppingList();
	}
}
