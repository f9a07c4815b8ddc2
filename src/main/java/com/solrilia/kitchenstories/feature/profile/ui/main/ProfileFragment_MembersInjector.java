/*
 * Declares an empty final class; it holds no state and no behavior.
 */
package com.solrilia.kitchenstories.feature.profile.ui.main;

public final class ProfileFragment_MembersInjector {
}
