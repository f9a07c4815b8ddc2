/*
 * Declares a marker annotation whose runtime retention keeps it visible to reflection.
 */
package com.solrilia.kitchenstories.common.di

@Retention(AnnotationRetention.RUNTIME)
annotation class UltronUgcStub
