/*
 * Declares an empty final class with no state and no behavior.
 */
package com.solrilia.kitchenstories.feature.settings.ui.licenses;

public final class LicensesActivity_MembersInjector {
}
