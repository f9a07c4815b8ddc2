/*
 * Qualifier annotation retained at runtime, used to distinguish bindings of one type.
 */
package com.solrilia.kitchenstories.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier @Retention(RetentionPolicy.RUNTIME)
public @interface ForMainActivity {
}
