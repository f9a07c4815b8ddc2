/*
 * Carries a loaded set of string ids in a field that is not final.
 */
package com.solrilia.kitchenstories.base.event;

import java.util.Set;

public class LikeIdsLoadedEvent {

    public Set<String> mIds;

    public LikeIdsLoadedEvent(final Set<String> ids) {
        mIds = ids;
    }
}
