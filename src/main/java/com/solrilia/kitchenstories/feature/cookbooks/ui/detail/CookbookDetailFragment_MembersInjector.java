/*
 * Declares an empty final class containing no fields or methods.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.detail;

public final class CookbookDetailFragment_MembersInjector {
}
