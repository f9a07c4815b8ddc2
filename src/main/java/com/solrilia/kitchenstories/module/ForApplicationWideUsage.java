/*
 * Runtime-retained qualifier annotation that separates same-typed bindings in the injection graph.
 */
package com.solrilia.kitchenstories.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier @Retention(RetentionPolicy.RUNTIME)
public @interface ForApplicationWideUsage {
}
