/*
 * A final class with no members and no state.
 */
package com.solrilia.kitchenstories.feature.profile.ui.editprofile;

public final class EditProfileActivity_MembersInjector {}
