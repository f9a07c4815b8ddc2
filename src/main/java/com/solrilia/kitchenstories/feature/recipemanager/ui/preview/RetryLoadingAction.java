/*
 * Function reference bound to one presenter that calls its retryLoadingRecipe method. The preview
 * fragment hands it to the error view as the retry action.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.preview;

import com.solrilia.kitchenstories.feature.recipemanager.presentation.preview.PresenterMethods;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class RetryLoadingAction extends FunctionReferenceImpl implements Function0 {
  RetryLoadingAction(PresenterMethods methods) {
    super(0, methods, PresenterMethods.class, "retryLoadingRecipe", "retryLoadingRecipe()V", 0);
  }

  @Override
  public Object invoke() {
    // Unit is returned because Function0 must produce a result value.
    invokeRetry();
    return Unit.INSTANCE;
  }

  public final void invokeRetry() {
    ((PresenterMethods) receiver).retryLoadingRecipe();
  }
}
