/*
 * Enumerates Remote Config keys; getKeyName maps each constant to its parameter name, e.g.
 * showMoreButtonTitle to show_more_button.
 */
package com.solrilia.kitchenstories.datasource.abtesting.helper;

import kotlin.NoWhenBranchMatchedException;

public enum ConfigurationKey {
    showMoreButtonTitle;

    public final String getKeyName() {
        switch(this) {
            case showMoreButtonTitle:
                return "show_more_button";
            default:
                // This branch is reached only by a constant that has no case above.
                throw new NoWhenBranchMatchedException();
        }
    }
}
