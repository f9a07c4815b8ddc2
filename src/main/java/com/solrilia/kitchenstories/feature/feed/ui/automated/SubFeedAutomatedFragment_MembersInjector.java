/*
 * Declares a public final class whose body is empty of members.
 */
package com.solrilia.kitchenstories.feature.feed.ui.automated;

public final class SubFeedAutomatedFragment_MembersInjector {
}
