/*
 * Source-only annotation with no members, dropped at compile time.
 */
package com.solrilia.kitchenstories.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HeadlineLevels {
}
