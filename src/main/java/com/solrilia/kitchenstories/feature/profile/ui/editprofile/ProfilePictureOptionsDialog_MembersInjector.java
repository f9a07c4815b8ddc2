/*
 * Declares an empty final members-injector class with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.profile.ui.editprofile;

public final class ProfilePictureOptionsDialog_MembersInjector
{}
