/*
 * A final class with no members, so it holds no state.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.edit;

public final class EditCookbookActivity_MembersInjector {}
