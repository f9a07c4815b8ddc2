/*
 * Declares an empty final class; it carries no fields or methods.
 */
package com.solrilia.kitchenstories.feature.profile.ui.userrecipes;

public final class UserRecipeListFragment_MembersInjector {
}
