/*
 * View callbacks reporting whether a save on a detail screen succeeded or failed.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

public interface BaseSaveableDetailView {

    void onSaveSuccess();

    void onSaveError();
}
