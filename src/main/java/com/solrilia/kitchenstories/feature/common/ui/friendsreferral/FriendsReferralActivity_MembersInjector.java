/*
 * Declares a final class that contains no members of any kind.
 */
package com.solrilia.kitchenstories.feature.common.ui.friendsreferral;

public final class FriendsReferralActivity_MembersInjector {
}
