/*
 * Annotation kept only in source and removed at compile time; it declares no members.
 */
package com.solrilia.kitchenstories.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ReportCause {
}
