/*
 * Listener interface with one method receiving a clicked item's position.
 */
package com.solrilia.kitchenstories.ui.shopping;

public interface ShoppingDetailsCallback {
    void onItemClicked(int position);
}
