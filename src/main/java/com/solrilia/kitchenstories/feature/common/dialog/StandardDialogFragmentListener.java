package com.solrilia.kitchenstories.feature.common.dialog;

public interface StandardDialogFragmentListener {

    /**
     * ignoreAction takes the listener and the action string and uses neither.
     */
    final class DefaultImpls {
        // Default implementation that ignores the action.
        public static void ignoreAction(StandardDialogFragmentListener standardDialogFragmentListener, String str) {
        }
    }

    void onPrimaryAction(String str);

    void onSecondaryAction(String str);
}
