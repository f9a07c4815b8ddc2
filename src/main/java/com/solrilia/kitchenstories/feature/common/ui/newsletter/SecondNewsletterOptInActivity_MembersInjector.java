/*
 * Declares no members and injects nothing into SecondNewsletterOptInActivity.
 */
package com.solrilia.kitchenstories.feature.common.ui.newsletter;

public final class SecondNewsletterOptInActivity_MembersInjector {
}
