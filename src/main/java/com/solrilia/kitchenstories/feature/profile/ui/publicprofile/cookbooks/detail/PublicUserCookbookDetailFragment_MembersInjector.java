/*
 * Declares an empty final class; nothing in it runs or stores state.
 */
package com.solrilia.kitchenstories.feature.profile.ui.publicprofile.cookbooks.detail;

public final class PublicUserCookbookDetailFragment_MembersInjector {
}
