/*
 * A final class left empty, with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.common.ui.recyclerview;

public final class BaseRecyclerViewFragment_MembersInjector {
}
