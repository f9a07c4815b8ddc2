package com.solrilia.kitchenstories.mvp.shopping;

/**
 * Interface used by master detail layouts to communicate with the master view.
 */
public interface ShoppingDetailsCallback {

    /**
     * pos is the adapter position of the tapped shopping list in the master view.
     */
    void onItemClicked(int pos);

}
