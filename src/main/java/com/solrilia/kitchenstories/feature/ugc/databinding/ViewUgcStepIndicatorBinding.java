/*
 * Declares an empty final binding class that holds no view references and has no methods.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

public final class ViewUgcStepIndicatorBinding {
}
