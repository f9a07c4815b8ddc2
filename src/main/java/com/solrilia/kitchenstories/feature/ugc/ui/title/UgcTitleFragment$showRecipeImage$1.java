/*
 * Wraps a PresenterMethods instance as a no-argument Kotlin function that calls its
 * onAddRecipePhotoClicked. The fragment hands a new one to the recipe image view on each showImage
 * call. invoke always returns Unit.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.title;

import com.solrilia.kitchenstories.feature.ugc.presentation.title.PresenterMethods;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class UgcTitleFragment$showRecipeImage$1 extends FunctionReferenceImpl implements Function0 {
    UgcTitleFragment$showRecipeImage$1(PresenterMethods presenterMethods) {
        super(0, presenterMethods, PresenterMethods.class, "onAddRecipePhotoClicked", "onAddRecipePhotoClicked()V", 0);
    }

    @Override
    public Object invoke() {
        clickAddRecipePhoto();
        return Unit.INSTANCE;
    }

    public final void clickAddRecipePhoto() {
        ((PresenterMethods) this.receiver).onAddRecipePhotoClicked();
    }
}
