package com.solrilia.kitchenstories.feature.recipemanager.ui.preview;

import com.solrilia.kitchenstories.feature.recipemanager.presentation.preview.PresenterMethods;

import unnamed.e01;
import unnamed.iq3;
import unnamed.zy0;

/**
 * Calls retryLoadingRecipe on the presenter it was built with. showErrorState creates it only when
 * a retry is allowed.
 */
final class RetryLoadingAction extends e01 implements zy0 {
  RetryLoadingAction(PresenterMethods methods) {
    super(0, methods, PresenterMethods.class, "retryLoadingRecipe", "retryLoadingRecipe()V", 0);
  }

  @Override
  public Object b() {
    invokeRetry();
    return iq3.a;
  }

  public final void invokeRetry() {
    ((PresenterMethods) p).retryLoadingRecipe();
  }
}
