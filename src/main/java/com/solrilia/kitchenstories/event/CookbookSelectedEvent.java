/*
 * Immutable message naming the selected cookbook; the reference is set once and annotated
 * non-null.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.model.UnifiedCookbook;

public class CookbookSelectedEvent {

    public final UnifiedCookbook mCookbook;

    public CookbookSelectedEvent(@NonNull UnifiedCookbook cookbook) {
        mCookbook = cookbook;
    }
}
