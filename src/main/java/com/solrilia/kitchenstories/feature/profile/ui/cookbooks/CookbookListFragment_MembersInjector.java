package com.solrilia.kitchenstories.feature.profile.ui.cookbooks;

/**
 * Declares no fields or methods; only the implicit no-argument constructor exists.
 */
public final class CookbookListFragment_MembersInjector {
}
