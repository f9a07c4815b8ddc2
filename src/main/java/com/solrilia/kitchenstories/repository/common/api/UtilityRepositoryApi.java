/*
 * Supplies two clock readings in milliseconds, the part of the day as a DayTime, and dark mode.
 */
package com.solrilia.kitchenstories.repository.common.api;

public interface UtilityRepositoryApi {
  long getCurrentTimeMillis();

  long getUptimeMillis();

  DayTime getDayTime();

  boolean isDarkMode();

  enum DayTime {
    MORNING, AFTERNOON, EVENING
  }

  final class DefaultImpls {
  }
}
