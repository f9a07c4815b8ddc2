/*
 * Empty final class with no fields or methods for UgcStepFragment.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps;

public final class UgcStepFragment_MembersInjector {
}
