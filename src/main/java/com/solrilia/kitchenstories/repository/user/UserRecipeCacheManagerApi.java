/*
 * Contract for the recipe cache: clear it, or reach the subject holding the list.
 */
package com.solrilia.kitchenstories.repository.user;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;

public interface UserRecipeCacheManagerApi {
    void clearRecipes();

    BehaviorSubject<List<Recipe>> getRecipesSubject();
}
