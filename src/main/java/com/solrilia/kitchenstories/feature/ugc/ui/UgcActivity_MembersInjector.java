/*
 * Declares an empty final class with no fields or methods at all.
 */
package com.solrilia.kitchenstories.feature.ugc.ui;

public final class UgcActivity_MembersInjector {
}
