/*
 * Declares a final class with no declared fields, constructors or methods.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

public final class PreviewHolderEmptyStepsBinding {
}
