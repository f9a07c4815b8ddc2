/*
 * Declares an empty final class with no state and no behavior.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.ingredients;

public final class UgcIngredientListFragment_MembersInjector {
}
