/*
 * Row that cannot be selected, holding a title string resource and the sticky header id it belongs
 * to.
 */
package com.solrilia.kitchenstories.mvp.setting.adapter;

public class SettingsListSubHeaderItem implements SettingsListItem {
    final int mTitle;

    public int mHeaderId;

    public SettingsListSubHeaderItem(int title, int headerId) {
        mTitle = title;
        this.mHeaderId = headerId;
    }
}
