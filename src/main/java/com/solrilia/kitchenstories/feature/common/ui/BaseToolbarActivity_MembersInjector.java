/*
 * Declares no members and injects nothing into BaseToolbarActivity.
 */
package com.solrilia.kitchenstories.feature.common.ui;

public final class BaseToolbarActivity_MembersInjector {
}
