/*
 * Receives the position of an essential the adapter reports as chosen.
 */
package com.solrilia.kitchenstories.ui.essentials;

interface EssentialDetailCallback {
    void onEssentialsItemClicked(int position);
}
