/*
 * Declares a final class that has no members of its own.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

public final class ListItemEmptyAutomatedModuleListBinding {

}
