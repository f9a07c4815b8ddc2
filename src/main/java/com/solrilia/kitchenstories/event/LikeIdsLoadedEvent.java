/*
 * Carries the set of loaded like ids.
 */
package com.solrilia.kitchenstories.event;

import java.util.Set;

public class LikeIdsLoadedEvent {

    public Set<String> mIds;

    public LikeIdsLoadedEvent(Set<String> ids) {
        mIds = ids;
    }
}
