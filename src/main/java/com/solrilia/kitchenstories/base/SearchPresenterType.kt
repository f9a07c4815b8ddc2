/*
 * Source-only marker annotation, discarded by the compiler.
 */
package com.solrilia.kitchenstories.base

@Retention(AnnotationRetention.SOURCE)
annotation class SearchPresenterType
