/*
 * Declares an empty final binding class that has no bind method.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

public final class ListItemErrorDoubleColumnBinding {
}
