package com.solrilia.kitchenstories.feature.cookbooks.databinding;

/**
 * Declares no members, so it binds no views and has no methods.
 */
public final class IncludeEditCookbookLayoutSingleColumnBinding {}
