/*
 * Declares an empty final members-injector class with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.howto.ui.overview;

public final class HowToOverviewFragment_MembersInjector
{}
