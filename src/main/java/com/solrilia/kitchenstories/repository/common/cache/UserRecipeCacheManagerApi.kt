/*
 * Contract for a shared recipe cache that callers both observe and push into through one exposed
 * subject.
 */
package com.solrilia.kitchenstories.repository.common.cache

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import io.reactivex.subjects.BehaviorSubject

interface UserRecipeCacheManagerApi {

  val recipesSubject: BehaviorSubject<List<Recipe>>

  fun clearRecipes()
}
