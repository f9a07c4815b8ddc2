/*
 * Declares an empty final binding class with no views, fields or methods.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

public final class DialogLoadingBinding {
}
