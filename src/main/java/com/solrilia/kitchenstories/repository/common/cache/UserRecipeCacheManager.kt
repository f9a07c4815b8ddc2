/*
 * Keeps the latest recipe list in a BehaviorSubject, so each new subscriber gets the current value
 * at once.
 */
package com.solrilia.kitchenstories.repository.common.cache

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import io.reactivex.subjects.BehaviorSubject

class UserRecipeCacheManager : UserRecipeCacheManagerApi {

  override val recipesSubject = BehaviorSubject.create<List<Recipe>>()

  override fun clearRecipes() {
    // Emits an empty list rather than completing, so existing subscribers stay subscribed and keep
    // receiving later lists.
    recipesSubject.onNext(emptyList())
  }
}
