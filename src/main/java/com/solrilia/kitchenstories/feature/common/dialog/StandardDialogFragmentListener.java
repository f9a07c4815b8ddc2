/*
 * Callback contract for dialogs with a primary and a secondary action, each reported with a tag
 * string.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

public interface StandardDialogFragmentListener {

    /**
     * Holds a static no-op that listeners can call for an action they ignore.
     */
    final class DefaultImpls {
        // Default implementation that ignores the action.
        public static void ignoreAction(StandardDialogFragmentListener listener, String tag) {
        }
    }

    void onPrimaryAction(String tag);

    void onSecondaryAction(String tag);
}
