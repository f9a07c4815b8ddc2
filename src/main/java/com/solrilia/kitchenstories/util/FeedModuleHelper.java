/*
 * Decides whether a feed module can be shown as its declared kind: it must be non-null and carry
 * the matching type and that type's payload. Collection and automated modules also need a
 * non-empty content list, and player modules need a video.
 */
package com.solrilia.kitchenstories.util;

import com.solrilia.kitchenstories.model.ultron.feed.FeedModule;
import com.solrilia.kitchenstories.model.ultron.feed.FeedModuleType;

public class FeedModuleHelper {

    public static boolean isValidCollectionModule(FeedModule module) {
        return (module != null) && (module.type == FeedModuleType.collection) && (module.collection != null) && (module.collection.content != null) && (module.collection.content.size() > 0);
    }

    public static boolean isValidAutomatedModule(FeedModule module) {
        return (module != null) && (module.type == FeedModuleType.automated) && (module.automated != null) && (module.automated.content != null) && (module.automated.content.size() > 0);
    }

    public static boolean isValidPlayerModule(FeedModule module) {
        return (module != null) && (module.type == FeedModuleType.player) && (module.player != null) && (module.player.video != null);
    }

}
