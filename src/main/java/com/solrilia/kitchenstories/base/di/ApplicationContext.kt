package com.solrilia.kitchenstories.base.di

/**
 * Used to retrieve the application context.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
