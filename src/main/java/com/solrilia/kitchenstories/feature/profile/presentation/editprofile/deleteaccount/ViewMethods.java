/*
 * The single view operation this presenter needs: enabling or disabling the delete button.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.editprofile.deleteaccount;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void setDeleteButtonEnabled(boolean enable);
}
