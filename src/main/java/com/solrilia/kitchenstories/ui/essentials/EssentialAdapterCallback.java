/*
 * Lets a row holder report a click, by adapter position, back to its adapter.
 */
package com.solrilia.kitchenstories.ui.essentials;

interface EssentialAdapterCallback {
    void onItemClicked(int adapterPosition);
}
