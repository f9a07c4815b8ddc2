package com.solrilia.kitchenstories.feature.detail.ui.recipe;

import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods;

import unnamed.e01;
import unnamed.iq3;
import unnamed.zy0;

/**
 * Zero-argument callback bound to one presenter. When run from the snackbar's retry action, it
 * asks that presenter to reload the recipe.
 */
final class RetryLoadingSnackbar extends e01 implements zy0 {
	RetryLoadingSnackbar(PresenterMethods presenterMethods) {
		super(0, presenterMethods, PresenterMethods.class, "onRetryRecipeLoading", "onRetryRecipeLoading()V", 0);
	}

	@Override
	public Object b() {
		this.retryLoading();
		return iq3.a;
	}

	public final void retryLoading()
	{
		((PresenterMethods)this.p).onRetryRecipeLoading();
	}
}
