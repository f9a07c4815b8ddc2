/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.preview.viewmodel;

public final class PreviewEmptyStepsViewModel {
}
