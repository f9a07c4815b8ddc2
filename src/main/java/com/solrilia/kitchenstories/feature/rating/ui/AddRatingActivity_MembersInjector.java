/*
 * Declares an empty final class with no state and no methods.
 */
package com.solrilia.kitchenstories.feature.rating.ui;

public final class AddRatingActivity_MembersInjector {
}
