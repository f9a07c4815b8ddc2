/*
 * A measurement row; the flag says whether this row stands for metric units.
 */
package com.solrilia.kitchenstories.ui.setting;

class SettingsListUnitItem implements SettingsListItem {
    final boolean isMetricSetting;
    public SettingsListUnitItem(boolean isMetricSetting) {
        this.isMetricSetting = isMetricSetting;
    }
}
