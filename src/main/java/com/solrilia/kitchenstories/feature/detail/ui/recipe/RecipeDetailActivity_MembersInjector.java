/*
 * An empty final class that declares no fields or methods of its own.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe;

public final class RecipeDetailActivity_MembersInjector {}
