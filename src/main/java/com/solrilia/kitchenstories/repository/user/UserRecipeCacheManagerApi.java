package com.solrilia.kitchenstories.repository.user;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import java.util.List;

import unnamed.zh;

public interface UserRecipeCacheManagerApi {
    /**
     * Clears the held recipe list.
     */
    void clearRecipes();

    zh<List<Recipe>> getRecipesSubject();
}
