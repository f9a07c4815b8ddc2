/*
 * Declares an empty final binding class with no views or bind method.
 */
package com.solrilia.kitchenstories.feature.login.databinding;

public final class DialogNewsletterOptInDoubleColumnBinding {
}
