/*
 * An empty final class with no declared fields or methods.
 */
package com.solrilia.kitchenstories.feature.common.ui.toolbar;

public final class BaseToolbarFragment_MembersInjector {
}
