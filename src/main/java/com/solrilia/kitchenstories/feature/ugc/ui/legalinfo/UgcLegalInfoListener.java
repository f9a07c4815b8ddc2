package com.solrilia.kitchenstories.feature.ugc.ui.legalinfo;

/**
 * Host callback that runs after the dialog's accept button is tapped.
 */
public interface UgcLegalInfoListener {
    void onLegalInfoConfirmed();
}
