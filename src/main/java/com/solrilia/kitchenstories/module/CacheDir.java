/*
 * Qualifier annotation kept at runtime, used to tell apart bindings of one type.
 */
package com.solrilia.kitchenstories.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier @Retention(RetentionPolicy.RUNTIME)
public @interface CacheDir {

}
