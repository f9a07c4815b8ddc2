/*
 * Declares an empty final class with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.howto.ui;

public final class HowToListAdapterKt {
}
