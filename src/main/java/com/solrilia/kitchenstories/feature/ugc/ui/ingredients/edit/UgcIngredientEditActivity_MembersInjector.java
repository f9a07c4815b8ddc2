/*
 * Declares an empty final class that has no members of any kind.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.ingredients.edit;

public final class UgcIngredientEditActivity_MembersInjector {
}
