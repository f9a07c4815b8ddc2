package com.solrilia.kitchenstories.repository.common.util

/**
 * Specifies the android api level by which the member using it may be used
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ApiLevel
