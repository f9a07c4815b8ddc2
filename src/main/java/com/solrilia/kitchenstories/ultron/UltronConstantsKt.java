/*
 * Declares an empty final class that has no fields or methods.
 */
package com.solrilia.kitchenstories.ultron;

public final class UltronConstantsKt {
}
