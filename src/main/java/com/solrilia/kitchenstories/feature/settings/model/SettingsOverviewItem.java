/*
 * Immutable list row that carries an icon, a label and a SettingsOverviewItemType. It has value
 * equality, so two rows built from the same three values compare and hash the same, whichever
 * instances they are.
 */
package com.solrilia.kitchenstories.feature.settings.model;

import com.solrilia.kitchenstories.feature.settings.ui.overview.SettingsOverviewItemType;

public final class SettingsOverviewItem extends SettingsOverviewListItem {
    private final int icon;
    private final int label;
    private final SettingsOverviewItemType type;

    public SettingsOverviewItem(int icon, int label, SettingsOverviewItemType type) {
        super();
        this.icon = icon;
        this.label = label;
        this.type = type;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getLabel() {
        return this.label;
    }

    public final SettingsOverviewItemType getType() {
        return this.type;
    }

    /**
     * Two rows are equal only when the icon ints, the label ints and the type reference all match;
     * the type is compared with == rather than equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsOverviewItem)) {
            return false;
        }
        SettingsOverviewItem settingsOverviewItem = (SettingsOverviewItem) other;
        if (this.icon != settingsOverviewItem.icon) {
            return false;
        }
        if (this.label != settingsOverviewItem.label) {
            return false;
        }
        return this.type == settingsOverviewItem.type;
    }

    /**
     * Uses the usual 31-multiplier fold over icon, label and type, and Integer.hashCode returns
     * the value itself. For example, icon 2 and label 5 give (5 + 2*31)*31 = 2077, plus the type's
     * hash. The type must be non-null here.
     */
    public int hashCode() {
        Integer iconValue = Integer.valueOf(this.icon);
        Integer labelValue = Integer.valueOf(this.label);
        return this.type.hashCode() + ((labelValue.hashCode() + (iconValue.hashCode() * 31)) * 31);
    }

    public String toString() {
        return "SettingsOverviewItem(icon=" + this.icon + ", label=" + this.label + ", type=" + this.type + ")";
    }
}
