/*
 * Holds nothing: a binding type with no views, fields or methods.
 */
package com.solrilia.kitchenstories.feature.shopping.databinding;

public final class ShoppingListEmptyStateDoubleColumnBinding {}
