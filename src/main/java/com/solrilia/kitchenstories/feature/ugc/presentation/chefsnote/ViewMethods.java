/*
 * View contract that lets the chef's note presenter display a note text.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.chefsnote;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void showChefsNote(String chefsNote);
}
