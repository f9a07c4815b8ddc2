/*
 * Assigns the injected ViewModelProvider.Factory straight into BaseDialogFragment's
 * viewModelFactory field.
 */
package com.solrilia.kitchenstories.feature.common.dialog.base;

import androidx.lifecycle.ViewModelProvider;

public final class BaseDialogFragment_MembersInjector {
    public static void injectViewModelFactory(BaseDialogFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
