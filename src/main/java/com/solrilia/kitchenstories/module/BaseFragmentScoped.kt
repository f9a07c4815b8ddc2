package com.solrilia.kitchenstories.module

import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Marks bindings that live as long as one fragment component.
 */
@MustBeDocumented
@Retention(RUNTIME) annotation class BaseFragmentScoped
