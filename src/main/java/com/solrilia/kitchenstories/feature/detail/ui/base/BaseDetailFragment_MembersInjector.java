/*
 * Declares a public final class with an empty body and no members.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base;

public final class BaseDetailFragment_MembersInjector {
}
