/*
 * Declares an empty final class; it has no members and no logic.
 */
package com.solrilia.kitchenstories.feature.shopping.ui.detail;

public final class ShoppingListDetailFragment_MembersInjector {
}
