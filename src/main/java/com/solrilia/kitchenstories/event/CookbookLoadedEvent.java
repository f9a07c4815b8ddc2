/*
 * Reports a loaded cookbook, or through the nested error subclass a failure to load one, which
 * carries only the cookbook-loading string resource id.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedCookbook;

public class CookbookLoadedEvent {

    public static class FailedCookbookLoadedEvent extends ErrorEvent {

        public FailedCookbookLoadedEvent() {
            super(R.string.error_message_load_cookbook);
        }
    }

    public final UnifiedCookbook mCookbook;

    /**
     * The non-null annotation only warns through lint and does not check at run time.
     */
    public CookbookLoadedEvent(@NonNull UnifiedCookbook cookbook) {
        mCookbook = cookbook;
    }
}
