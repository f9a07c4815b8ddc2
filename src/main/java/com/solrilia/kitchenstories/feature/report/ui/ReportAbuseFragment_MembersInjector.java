/*
 * Declares an empty final class with no fields or methods at all.
 */
package com.solrilia.kitchenstories.feature.report.ui;

public final class ReportAbuseFragment_MembersInjector {
}
