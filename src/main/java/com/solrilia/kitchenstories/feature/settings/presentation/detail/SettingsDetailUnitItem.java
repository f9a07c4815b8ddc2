/*
 * Immutable list row that records whether it stands for the metric or the other unit choice, so
 * the settings detail list can show one row per unit system.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.detail;

public final class SettingsDetailUnitItem extends SettingsDetailListItem {
  private final boolean isMetricSetting;

  public SettingsDetailUnitItem(boolean isMetricSetting) {
    super();

    this.isMetricSetting = isMetricSetting;
  }

  public final boolean isMetricSetting() {
    return this.isMetricSetting;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof SettingsDetailUnitItem)) {
      return false;
    } else {
      return this.isMetricSetting == ((SettingsDetailUnitItem) o).isMetricSetting;
    }
  }

  public int hashCode() {
    boolean value = this.isMetricSetting;
    // Returns 1 for true and 0 for false; the inner ternary repeats the outer test and can only
    // yield 0 there, so a metric row hashes to 1 and its counterpart to 0, matching equals.
    return value ? 1 : (value ? 1 : 0);
  }

  public String toString() {
    return "SettingsDetailUnitItem(isMetricSetting=" + this.isMetricSetting + ')';
  }
}
