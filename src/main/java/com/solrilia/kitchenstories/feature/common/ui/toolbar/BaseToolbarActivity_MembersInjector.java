/*
 * Declares a final class whose body holds no members at all.
 */
package com.solrilia.kitchenstories.feature.common.ui.toolbar;

public final class BaseToolbarActivity_MembersInjector {
}
