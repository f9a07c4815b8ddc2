/*
 * Holds the cached recipe list in a behavior subject, which callers reach through
 * getRecipesSubject to read, subscribe or push. Clearing emits an empty list instead of replacing
 * the subject, so subscribers stay attached.
 */
package com.solrilia.kitchenstories.repository.user;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import io.reactivex.subjects.BehaviorSubject;

public final class UserRecipeCacheManager implements UserRecipeCacheManagerApi {

    /** Contains the cached recipes */
    private final BehaviorSubject<List<Recipe>> recipesSubject;

    @Override
    public void clearRecipes() {
        getRecipesSubject().onNext(CollectionsKt.emptyList());
    }

    @Override
    public BehaviorSubject<List<Recipe>> getRecipesSubject() {
        return this.recipesSubject;
    }

    public UserRecipeCacheManager() {
        // Created without a starting value, so getValue is null until something is emitted.
        BehaviorSubject<List<Recipe>> subject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create()");
        this.recipesSubject = subject;
    }
}
