package com.solrilia.kitchenstories.feature.howto.ui;

/**
 * Declares no fields or methods; only the implicit no-argument constructor exists.
 */
public final class HowToListFragment_MembersInjector {
}
