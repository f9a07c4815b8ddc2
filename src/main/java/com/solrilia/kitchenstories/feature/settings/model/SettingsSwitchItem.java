/*
 * Immutable toggle row holding an icon, a label and whether the switch is on. Equality covers all
 * three fields, so a row whose toggle state has flipped is unequal to the old one, even with the
 * same icon and label.
 */
package com.solrilia.kitchenstories.feature.settings.model;

public final class SettingsSwitchItem extends SettingsOverviewListItem {
    private final int icon;
    private final boolean isToggled;
    private final int label;

    public SettingsSwitchItem(int icon, int label, boolean isToggled) {
        super();
        this.icon = icon;
        this.label = label;
        this.isToggled = isToggled;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getLabel() {
        return this.label;
    }

    public final boolean isToggled() {
        return this.isToggled;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsSwitchItem)) {
            return false;
        }
        SettingsSwitchItem settingsSwitchItem = (SettingsSwitchItem) other;
        if (this.icon != settingsSwitchItem.icon) {
            return false;
        }
        if (this.label != settingsSwitchItem.label) {
            return false;
        }
        // The toggle state takes part in equality, so the two rows differ after a switch flips.
        return this.isToggled == settingsSwitchItem.isToggled;
    }

    public int hashCode() {
        Integer iconValue = Integer.valueOf(this.icon);
        Integer labelValue = Integer.valueOf(this.label);
        // Integer.intValue and Integer.hashCode give the same number, so this matches a plain
        // 31-multiplier fold. For example, icon 2 and label 5 give (5 + 62)*31 = 2077.
        int result = (labelValue.intValue() + (iconValue.hashCode() * 31)) * 31;
        // Adds 1 when the switch is on, so the example above hashes to 2078 when on and 2077 when
        // off.
        int toggledHash = this.isToggled ? 1 : 0;
        return result + toggledHash;
    }

    public String toString() {
        return "SettingsSwitchItem(icon=" + this.icon + ", label=" + this.label + ", isToggled=" + this.isToggled + ")";
    }
}
