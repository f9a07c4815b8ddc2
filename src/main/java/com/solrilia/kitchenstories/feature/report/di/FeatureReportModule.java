/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.solrilia.kitchenstories.feature.report.di;

public abstract class FeatureReportModule {
}
