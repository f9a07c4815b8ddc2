/*
 * Declares the one formatting call for start-program errors, letting callers depend on it rather
 * than the concrete formatter.
 */
package com.solrilia.kitchenstories.feature.homeconnect.presentation.ovencontrol;

import com.solrilia.kitchenstories.homeconnect.util.HomeConnectError;

public interface HomeConnectErrorFormatterApi {
  String formatStartProgramIssue(HomeConnectError.StartProgramIssue error);
}
