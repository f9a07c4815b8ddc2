/*
 * A final class with an empty body and no members.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.edit;

public final class CookbookEditActivity_MembersInjector {
}
