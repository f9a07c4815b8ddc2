/*
 * Declares a public final class with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.filter.databinding;

public final class HolderFilterListExpandButtonBinding {
}
