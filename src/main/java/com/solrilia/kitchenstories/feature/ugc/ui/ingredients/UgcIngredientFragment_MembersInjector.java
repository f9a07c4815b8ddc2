/*
 * Empty final class with no fields or methods for UgcIngredientFragment.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.ingredients;

public final class UgcIngredientFragment_MembersInjector {
}
