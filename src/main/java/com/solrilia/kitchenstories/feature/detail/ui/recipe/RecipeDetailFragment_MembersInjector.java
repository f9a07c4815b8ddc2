/*
 * Declares a public final class that declares no fields or methods.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe;

public final class RecipeDetailFragment_MembersInjector {
}
