package com.solrilia.kitchenstories.feature.common.dialog;

/**
 * Implemented by the parent fragment or hosting context of ExitConfirmationDialogFragment.
 */
public interface ExitConfirmationDialogFragmentListener {
    void onExitCancelled();

    void onExitConfirmed();
}
