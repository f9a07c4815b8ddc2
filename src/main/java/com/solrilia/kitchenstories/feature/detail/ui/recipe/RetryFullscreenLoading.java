/*
 * Wraps the presenter's onRetryRecipeLoading as a no-argument Kotlin function, which
 * RecipeDetailFragment uses as the retry callback of its full-screen error. Each invoke calls the
 * presenter captured at construction and returns Unit.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe;

import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class RetryFullscreenLoading extends FunctionReferenceImpl implements Function0 {
	RetryFullscreenLoading(PresenterMethods presenterMethods) {
		super(0, presenterMethods, PresenterMethods.class, "onRetryRecipeLoading", "onRetryRecipeLoading()V", 0);
	}

	@Override
	public Object invoke() {
		this.retryLoading();
		return Unit.INSTANCE;
	}

	public final void retryLoading()
	{
		((PresenterMethods)this.receiver).onRetryRecipeLoading();
	}
}
