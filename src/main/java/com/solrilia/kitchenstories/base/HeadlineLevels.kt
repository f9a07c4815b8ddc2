/*
 * Source-only marker annotation; it leaves no trace in compiled classes.
 */
package com.solrilia.kitchenstories.base

@Retention(AnnotationRetention.SOURCE)
annotation class HeadlineLevels
