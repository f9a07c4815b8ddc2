/*
 * Declares an empty final class with no members and no logic.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.preview;

public final class RecipeManagerPreviewFragment_MembersInjector {
}
