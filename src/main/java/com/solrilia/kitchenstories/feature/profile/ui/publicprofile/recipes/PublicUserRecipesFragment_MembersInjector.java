/*
 * Declares an empty final class with no members and no behavior.
 */
package com.solrilia.kitchenstories.feature.profile.ui.publicprofile.recipes;

public final class PublicUserRecipesFragment_MembersInjector {
}
