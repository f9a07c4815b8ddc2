/*
 * Callback a host implements to learn that the user acknowledged the failed update.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

public interface InAppUpdateFailedDialogListener {
    void onUpdateFailedAcknowledged();
}
