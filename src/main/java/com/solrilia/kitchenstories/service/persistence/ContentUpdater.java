/*
 * Declares writing a server response into local storage and checking whether stored recipe content
 * is empty.
 */
package com.solrilia.kitchenstories.service.persistence;

import android.content.Context;

import com.solrilia.kitchenstories.model.realm.gson.KitchenStoriesServerResponse;

public interface ContentUpdater {

    public boolean performUpdate(KitchenStoriesServerResponse mContent, Context appContext);
    public boolean isContentEmpty();

}
