/*
 * Immutable message reporting only whether uploading locally stored favourites succeeded.
 */
package com.solrilia.kitchenstories.event;

public class LocalFavoritesUploadedEvent {
    public final boolean mSuccess;

    public LocalFavoritesUploadedEvent(boolean success) {
        mSuccess = success;
    }

}
