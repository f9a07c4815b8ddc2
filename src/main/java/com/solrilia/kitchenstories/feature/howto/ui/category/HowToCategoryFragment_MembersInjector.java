/*
 * Declares an empty final members-injector class with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.howto.ui.category;

public final class HowToCategoryFragment_MembersInjector
{}
