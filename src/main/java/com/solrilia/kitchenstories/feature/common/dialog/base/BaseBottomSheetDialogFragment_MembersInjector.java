/*
 * Assigns the injected ViewModelProvider.Factory straight into BaseBottomSheetDialogFragment's
 * public viewModelFactory field.
 */
package com.solrilia.kitchenstories.feature.common.dialog.base;

import androidx.lifecycle.ViewModelProvider;

public final class BaseBottomSheetDialogFragment_MembersInjector {
    public static void injectViewModelFactory(BaseBottomSheetDialogFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
