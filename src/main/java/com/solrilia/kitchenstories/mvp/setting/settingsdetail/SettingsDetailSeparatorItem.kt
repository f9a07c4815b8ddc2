/*
 * Data-free row marking a break between groups in the list.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

class SettingsDetailSeparatorItem() :
    SettingsDetailListItem()
