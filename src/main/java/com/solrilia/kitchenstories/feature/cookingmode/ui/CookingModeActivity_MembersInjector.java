/*
 * Declares a public final class with no declared fields or methods.
 */
package com.solrilia.kitchenstories.feature.cookingmode.ui;

public final class CookingModeActivity_MembersInjector {
}
