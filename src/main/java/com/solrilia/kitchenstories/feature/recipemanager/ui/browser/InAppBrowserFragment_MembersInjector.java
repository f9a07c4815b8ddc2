/*
 * Declares an empty final class that holds no members of any kind.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.browser;

public final class InAppBrowserFragment_MembersInjector {
}
