/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package com.solrilia.kitchenstories.feature.common;

public final class ViewConstants {
}
