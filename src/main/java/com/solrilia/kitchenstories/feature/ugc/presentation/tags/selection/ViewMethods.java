/*
 * The presenter pushes a title resource id and the full tag item list through these calls.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags.selection;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {

    void showTitle(int titleRes);

    void showTags(List<UgcTagSelectionItem> tags);
}
