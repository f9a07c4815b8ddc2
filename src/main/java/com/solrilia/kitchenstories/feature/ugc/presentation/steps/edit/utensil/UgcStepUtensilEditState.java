/*
 * The four modes of the utensil edit screen, persisted by constant name.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

public enum UgcStepUtensilEditState {
    NAME_ONLY,
    SUGGESTIONS,
    ADVANCED_COLLAPSED,
    ADVANCED_EXPANDED
}
