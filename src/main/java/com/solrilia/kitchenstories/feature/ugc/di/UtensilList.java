/*
 * Declares a memberless annotation retained at runtime, so it stays visible to reflection.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface UtensilList {
}
