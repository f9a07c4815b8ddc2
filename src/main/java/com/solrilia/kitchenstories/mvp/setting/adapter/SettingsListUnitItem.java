/*
 * Row for one measure-unit choice; true means metric and false US units.
 */
package com.solrilia.kitchenstories.mvp.setting.adapter;

public class SettingsListUnitItem implements SettingsListItem {
    final boolean mIsMetricSetting;

    public SettingsListUnitItem(boolean isMetricSetting) {
        this.mIsMetricSetting = isMetricSetting;
    }
}
