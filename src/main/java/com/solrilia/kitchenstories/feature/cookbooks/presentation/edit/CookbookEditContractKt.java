/*
 * An empty final class with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.edit;

public final class CookbookEditContractKt {
}
