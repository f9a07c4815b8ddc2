package com.solrilia.kitchenstories.repository.common.event;

import java.util.Set;

/**
 * Event send after IDs of current user's likes have been loaded.
 */
public class LikeIdsLoadedEvent {
    /**
     * UltronServiceImpl always posts a non-null set here, empty when no ids came back.
     */
    public Set<String> likeIds;

    public LikeIdsLoadedEvent(Set<String> likeIds) {
        this.likeIds = likeIds;
    }

}
