/*
 * Immutable list row for one PushSettingsType, letting the settings detail list show a
 * notification toggle per type and tell rows apart by that type.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.detail;

import com.solrilia.kitchenstories.feature.settings.model.PushSettingsType;

public final class SettingsDetailNotificationItem extends SettingsDetailListItem {
  private final PushSettingsType type;

  public SettingsDetailNotificationItem(PushSettingsType type) {
    super();

    this.type = type;
  }

  public final PushSettingsType getType() {
    return this.type;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof SettingsDetailNotificationItem)) {
      return false;
    } else {
      // Equality is reference equality on the type; hashCode below throws NullPointerException if
      // the type is null.
      return this.type == ((SettingsDetailNotificationItem) o).type;
    }
  }

  public int hashCode() {
    return this.type.hashCode();
  }

  public String toString() {
    return "SettingsDetailNotificationItem(type=" + this.type + ')';
  }
}
