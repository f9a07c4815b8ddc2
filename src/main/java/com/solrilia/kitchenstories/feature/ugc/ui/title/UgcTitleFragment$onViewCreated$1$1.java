/*
 * Wraps a PresenterMethods instance as a no-argument Kotlin function that calls its
 * onRecipeTitleEditClicked. The fragment uses it as the title field's click-or-focus handler.
 * invoke always returns Unit.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.title;

import com.solrilia.kitchenstories.feature.ugc.presentation.title.PresenterMethods;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class UgcTitleFragment$onViewCreated$1$1 extends FunctionReferenceImpl implements Function0 {
    UgcTitleFragment$onViewCreated$1$1(PresenterMethods presenterMethods) {
        super(0, presenterMethods, PresenterMethods.class, "onRecipeTitleEditClicked", "onRecipeTitleEditClicked()V", 0);
    }

    @Override
    public Object invoke() {
        clickRecipeTitleEdit();
        return Unit.INSTANCE;
    }

    public final void clickRecipeTitleEdit() {
        ((PresenterMethods) this.receiver).onRecipeTitleEditClicked();
    }
}
