/*
 * Wraps the presenter's refreshContent call as a no-argument Kotlin function that returns Unit.
 * The article adapter passes it to the author holder as the link click callback.
 */
package com.solrilia.kitchenstories.feature.detail.ui.article.adapter;

import com.solrilia.kitchenstories.feature.detail.presentation.article.PresenterMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class AuthorLinkClickedReference extends FunctionReferenceImpl implements Function0 {
    AuthorLinkClickedReference(PresenterMethods presenter) {
        // Records arity 0, the presenter as receiver, its class, and the method name and signature
        // for the reference's metadata.
        super(0, presenter, PresenterMethods.class, "refreshContent", "refreshContent()V", 0);
    }

    @Override
    public Object invoke() {
        callPresenter();
        return Unit.INSTANCE;
    }

    public final void callPresenter() {
        ((PresenterMethods) this.receiver).refreshContent();
    }
}
