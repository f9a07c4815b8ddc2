/*
 * Bound reference to PresenterMethods.loadCategories on one presenter instance.
 * CategoryListFragment passes it as the retry action of its error state, so invoking it reloads
 * the categories.
 */
package com.solrilia.kitchenstories.feature.feed.ui.categories;

import com.solrilia.kitchenstories.feature.feed.presentation.categories.PresenterMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class CategoryListFragment$showErrorState$1 extends FunctionReferenceImpl implements Function0 {
    CategoryListFragment$showErrorState$1(PresenterMethods paramPresenterMethods) {
        super(0, paramPresenterMethods, PresenterMethods.class, "loadCategories", "loadCategories()V", 0);
    }

    @Override
    public Object invoke() {
        // Delegates to the presenter captured at construction and returns Unit, as Function0
        // requires.
        loadCategories();
        return Unit.INSTANCE;
    }

    public final void loadCategories() {
        ((PresenterMethods) receiver).loadCategories();
    }
}
