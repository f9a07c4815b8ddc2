/*
 * Row in the settings detail list that carries no data.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.detail;

public final class SettingsDetailSeparatorItem extends SettingsDetailListItem {
  public SettingsDetailSeparatorItem() {
    super();
  }
}
