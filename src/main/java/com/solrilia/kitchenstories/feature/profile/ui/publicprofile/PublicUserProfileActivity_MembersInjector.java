/*
 * Declares an empty final class that has no members or behavior.
 */
package com.solrilia.kitchenstories.feature.profile.ui.publicprofile;

public final class PublicUserProfileActivity_MembersInjector {
}
