/*
 * Final class with no members, so it carries nothing at runtime.
 */
package com.solrilia.kitchenstories.feature.search.presentation.input;

public final class SearchInputContractKt {}
