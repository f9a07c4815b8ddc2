package com.solrilia.kitchenstories.feature.settings.model;

/**
 * A section title; rows with the same title resource are the same row.
 */
public final class SettingsOverviewHeaderItem extends SettingsOverviewListItem {
    private final int title;

    public SettingsOverviewHeaderItem(int title) {
        super();
        this.title = title;
    }

    public final int getTitle() {
        return this.title;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof SettingsOverviewHeaderItem && this.title == ((SettingsOverviewHeaderItem) other).title);
    }

    public int hashCode() {
        return this.title;
    }
}
