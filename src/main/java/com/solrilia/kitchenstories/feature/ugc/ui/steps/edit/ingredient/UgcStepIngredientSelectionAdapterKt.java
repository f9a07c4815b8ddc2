/*
 * Declares an empty final class with no members.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.ingredient;

public final class UgcStepIngredientSelectionAdapterKt {}
