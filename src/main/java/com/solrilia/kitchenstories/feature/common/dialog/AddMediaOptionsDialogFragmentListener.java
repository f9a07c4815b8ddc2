/*
 * Callback contract for receiving the AddMediaOption a user selected in a dialog.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

import com.solrilia.kitchenstories.feature.common.AddMediaOption;

public interface AddMediaOptionsDialogFragmentListener {
    void onAddMediaOptionSelected(AddMediaOption addMediaOption);
}
