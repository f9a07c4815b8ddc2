/*
 * Lets a list row report a click at its position to EssentialAdapter.
 */
package com.solrilia.kitchenstories.mvp.essentials;

interface EssentialAdapterCallback {

    void onItemClicked(int position);

}
