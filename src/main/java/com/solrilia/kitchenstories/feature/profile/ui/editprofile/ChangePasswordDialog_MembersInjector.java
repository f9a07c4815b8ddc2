package com.solrilia.kitchenstories.feature.profile.ui.editprofile;

/**
 * Declares no fields or methods; only the implicit no-argument constructor exists.
 */
public final class ChangePasswordDialog_MembersInjector {
}
