/*
 * A Kotlin one-argument function object that EnterCommentView registers on its comment field; each
 * call passes the new text to the view's presenter through setCommentText.
 */
package com.solrilia.kitchenstories.feature.rating.ui;

import com.solrilia.kitchenstories.feature.rating.presentation.EnterCommentPresenterInteractionMethods;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EnterCommentTextChangeListener extends Lambda implements Function1 {
    final EnterCommentView outerView;

    EnterCommentTextChangeListener(EnterCommentView outerView) {
        super(1);
        this.outerView = outerView;
    }

    public final void onTextChanged(String textChanged) {
        EnterCommentPresenterInteractionMethods presenter = EnterCommentView.getPresenter(outerView);
        presenter.setCommentText(textChanged);
    }

    @Override
    public Object invoke(Object text) {
        // The argument is cast to String, so an argument of any other type throws
        // ClassCastException; Unit is returned to satisfy Function1.
        onTextChanged((String) text);
        return Unit.INSTANCE;
    }
}
