/*
 * A module-internal annotation retained at runtime, so it stays visible to reflection.
 */
package com.solrilia.kitchenstories.ultron.di

@Retention(AnnotationRetention.RUNTIME)
internal annotation class UltronScope
