/*
 * Opens the three comment screens by building a parameter map for each and handing it to
 * NavigatorMethods.navigate with a fixed route string and a null third argument. Each method
 * null-checks its required arguments and stores them under fixed keys. It adds optional values,
 * such as the feed item, only when they are non-null, so the receiving screen sees the key as
 * absent rather than mapped to null. The mask-taking variant of openCommentGalleryDetail fills in
 * a default feed item before it delegates.
 */
package com.solrilia.kitchenstories.feature.comment.navigation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.model.comment.Comment;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class CommentNavigationResolverKt {
    /**
     * navigator is the Kotlin extension receiver, hence the "<this>" label in its null check;
     * comment is required, while feedItem may be null.
     */
    public static final void openCommentDetail(NavigatorMethods navigator, FeedItem feedItem, Comment comment, boolean replyImmediately) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        Intrinsics.checkNotNullParameter(comment, "comment");
        // The map is mutable so the optional feed item can be added after creation, and
        // replyImmediately is stored boxed under its key.
        Map parameters = MapsKt.mutableMapOf(TuplesKt.to("EXTRA_PARENT_COMMENT", comment), TuplesKt.to("EXTRA_REPLY_IMMEDIATELY", replyImmediately));
        if (feedItem != null) {
            parameters.put("extra_feed_item", feedItem);
        }
        navigator.navigate("comment/detail", parameters, null);
    }
    public static final void openCommentGallery(NavigatorMethods navigator, FeedItem feedItem, List<CommentImageUiModel> loadedImages) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        Intrinsics.checkNotNullParameter(feedItem, "feedItem");
        Map parameters = MapsKt.mutableMapOf(TuplesKt.to("extra_feed_item", feedItem));
        if (loadedImages != null) {
            // The list is cast rather than copied, so at runtime it must be an ArrayList; a null
            // list leaves EXTRA_LOADED_IMAGES out of the map.
            parameters.put("EXTRA_LOADED_IMAGES", (ArrayList) loadedImages);
        }
        navigator.navigate("comment/gallery", parameters, null);
    }
    public static final void openCommentGalleryDetail(NavigatorMethods navigator, List<CommentImageUiModel> images, int position, TrackPropertyValue openFrom, FeedItem feedItem) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        // The images are copied into an ArrayList, so callers may pass any List type.
        Map parameters = MapsKt.mutableMapOf(TuplesKt.to("extra_position", position), TuplesKt.to("extra_open_from", openFrom), TuplesKt.to("EXTRA_IMAGE_DATA", new ArrayList<>(images)));
        if (feedItem != null) {
            parameters.put("extra_feed_item", feedItem);
        }
        navigator.navigate("comment/gallery/detail", parameters, null);
    }

    /**
     * Only bit 8 of mask is read: when it is set, feedItem becomes null, and otherwise the passed
     * value is kept. For example, mask 8 opens the detail screen without extra_feed_item, and mask
     * 0 forwards the given feed item. The marker argument is ignored.
     */
    public static void openCommentGalleryDetail$default(NavigatorMethods navigatorMethods, List list, int position, TrackPropertyValue openFrom, FeedItem feedItem, int mask, Object marker) {
        if ((mask & 8) != 0) {
            feedItem = null;
        }
        openCommentGalleryDetail(navigatorMethods, list, position, openFrom, feedItem);
    }
}
