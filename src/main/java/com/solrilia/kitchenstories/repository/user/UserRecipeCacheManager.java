package com.solrilia.kitchenstories.repository.user;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import java.util.List;

import unnamed.ef1;
import unnamed.st;
import unnamed.zh;

/**
 * Holds recipes only in memory. Nothing is written to storage, so the list lasts only as long as
 * this instance.
 */
public final class UserRecipeCacheManager implements UserRecipeCacheManagerApi {

    /** Contains the cached recipes */
    private final zh<List<Recipe>> recipesSubject;

    @Override
    public void clearRecipes() {
        // Sets a new value with e. recipesSubject itself is final and is never replaced.
        getRecipesSubject().e(st.i());
    }

    @Override
    public zh<List<Recipe>> getRecipesSubject() {
        return this.recipesSubject;
    }

    public UserRecipeCacheManager() {
        zh<List<Recipe>> q0 = zh.q0();
        ef1.e(q0, "create()");
        this.recipesSubject = q0;
    }
}
