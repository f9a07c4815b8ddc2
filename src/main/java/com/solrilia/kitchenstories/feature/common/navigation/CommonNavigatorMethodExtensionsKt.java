/*
 * Helpers that open screens through a NavigatorMethods: each checks its required arguments, builds
 * a map of screen arguments, and passes a route string and that map to navigate. The third
 * argument is null unless openVideo asks for a shared view. Each $default method stands in for
 * Kotlin default arguments: each bit it tests in mask swaps one trailing argument for its default
 * before the full method runs, and marker is unused. Optional values go into the map only when
 * present, so a receiving screen finds a key missing rather than mapped to null. A null required
 * argument throws from checkNotNullParameter before any navigation.
 */
package com.solrilia.kitchenstories.feature.common.navigation;

import android.net.Uri;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.RegistrationHeader;
import com.solrilia.kitchenstories.feature.common.RegistrationScreen;
import com.solrilia.kitchenstories.repo.search.model.FilterOption;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CommonNavigatorMethodExtensionsKt {
    public static final void openPublicProfile(NavigatorMethods navigator, PublicUser author, TrackPropertyValue openFrom) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        // The author and open-from value are the only two arguments, so a read-only map is enough
        // since nothing is added later.
        navigator.navigate("profile/public", MapsKt.mapOf(TuplesKt.to("EXTRA_PUBLIC_USER", author), TuplesKt.to("extra_open_from", openFrom)), null);
    }

    /**
     * Bit 4 of mask resets moveFromCookbookId to null and bit 8 resets startedFromSharing to
     * false; feedItem and openFrom have no defaults. For mask 12 the chooser opens with no move
     * source and the sharing flag false.
     */
    public static void openCookbookChooser$default(NavigatorMethods navigator, FeedItem feedItem, TrackPropertyValue openFrom, String moveFromCookbookId, boolean startedFromSharing, int mask, Object marker) {
        if ((mask & 4) != 0) {
            moveFromCookbookId = null;
        }
        if ((mask & 8) != 0) {
            startedFromSharing = false;
        }
        openCookbookChooser(navigator, feedItem, openFrom, moveFromCookbookId, startedFromSharing);
    }

    public static final void openCookbookChooser(NavigatorMethods navigator, FeedItem feedItem, TrackPropertyValue openFrom, String moveFromCookbookId, boolean startedFromSharing) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        Intrinsics.checkNotNullParameter(feedItem, "feedItem");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        // The sharing flag is always in the map, boxed, even when false; only the move-from id is
        // optional.
        Map params = MapsKt.mutableMapOf(TuplesKt.to("extra_feed_item", feedItem), TuplesKt.to("extra_open_from", openFrom), TuplesKt.to("EXTRA_STARTED_FROM_SHARING", Boolean.valueOf(startedFromSharing)));
        if (moveFromCookbookId != null) {
            params.put("extra_move_from_cookbook_id", moveFromCookbookId);
        }
        navigator.navigate("cookbook/choose", params, null);
    }

    /**
     * Only cookbookId has a default: bit 4 of mask makes it null, which openFeedItemDetail then
     * leaves out of the map.
     */
    public static void openFeedItemDetail$default(NavigatorMethods navigator, FeedItem feedItem, TrackPropertyValue openFrom, String cookbookId, int mask, Object marker) {
        if ((mask & 4) != 0) {
            cookbookId = null;
        }
        openFeedItemDetail(navigator, feedItem, openFrom, cookbookId);
    }

    public static final void openFeedItemDetail(NavigatorMethods navigator, FeedItem feedItem, TrackPropertyValue openFrom, String cookbookId) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        Intrinsics.checkNotNullParameter(feedItem, "feedItem");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        Map params = MapsKt.mutableMapOf(TuplesKt.to("extra_open_from", openFrom));
        // Null and empty ids are both left out, so an empty string behaves the same as no
        // cookbook.
        if (!(cookbookId == null || cookbookId.length() == 0)) {
            params.put("EXTRA_COOKBOOK_ID", cookbookId);
        }
        // Recipe routes to detail/recipe under extra_recipe and Article to detail/article under
        // extra_article; any other FeedItem type throws NoWhenBranchMatchedException after the map
        // is built, and nothing is navigated.
        if (feedItem instanceof Recipe) {
            params.put("extra_recipe", feedItem);
            navigator.navigate("detail/recipe", params, null);
        } else if (feedItem instanceof Article) {
            params.put("extra_article", feedItem);
            navigator.navigate("detail/article", params, null);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * filterOptions may be null and is then omitted, while the search request and the article-only
     * flag are always sent.
     */
    public static final void openFilter(NavigatorMethods navigator, SearchRequest searchRequest, Set<? extends FilterOption> filterOptions, boolean hasArticleOnlyFilter) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        Intrinsics.checkNotNullParameter(searchRequest, "searchRequest");
        Map params = MapsKt.mutableMapOf(TuplesKt.to("EXTRA_SEARCH_REQUEST", searchRequest), TuplesKt.to("EXTRA_HAS_ARTICLE_ONLY_FILTER", Boolean.valueOf(hasArticleOnlyFilter)));
        if (filterOptions != null) {
            params.put("EXTRA_FILTER_OPTIONS", filterOptions);
        }
        navigator.navigate("filter/main", params, null);
    }

    public static final void openImageEditor(NavigatorMethods navigator, Image image, TrackPropertyValue source) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(source, "source");
        navigator.navigate("media/image/edit", MapsKt.mapOf(TuplesKt.to("EXTRA_IMAGE", image), TuplesKt.to("EXTRA_MEDIA_SOURCE", source)), null);
    }

    public static final void openLogin(NavigatorMethods navigator, RegistrationScreen screen, RegistrationHeader header, TrackPropertyValue openFrom) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        // All three arguments are required and sent as given; nothing optional is added to this
        // map.
        navigator.navigate("login/main", MapsKt.mutableMapOf(TuplesKt.to("EXTRA_REGISTRATION_SCREEN", screen), TuplesKt.to("EXTRA_REGISTRATION_HEADER", header), TuplesKt.to("extra_open_from", openFrom)), null);
    }

    /**
     * Bit 1 of mask resets clearBackstack to false, so mask 1 opens main with the flag false.
     */
    public static void openMain$default(NavigatorMethods navigator, boolean clearBackstack, int mask, Object marker) {
        if ((mask & 1) != 0) {
            clearBackstack = false;
        }
        openMain(navigator, clearBackstack);
    }

    public static final void openMain(NavigatorMethods navigator, boolean clearBackstack) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        navigator.navigate("main", MapsKt.mapOf(TuplesKt.to("EXTRA_CLEAR_BACKSTACK", Boolean.valueOf(clearBackstack))), null);
    }

    /**
     * Neither id is checked for null: each is added only when non-null, so the report can carry a
     * comment id, a user id, both, or only the open-from value.
     */
    public static final void openReportAbuse(NavigatorMethods navigator, String commentId, String userId, TrackPropertyValue openFrom) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        Map params = MapsKt.mutableMapOf(TuplesKt.to("extra_open_from", openFrom));
        if (commentId != null) {
            params.put("EXTRA_COMMENT_ID", commentId);
        }
        if (userId != null) {
            params.put("EXTRA_USER_ID", userId);
        }
        navigator.navigate("report/abuse", params, null);
    }

    public static final void openAutomatedFeed(NavigatorMethods navigator, String title, SearchRequest search, TrackPropertyValue openFrom) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(search, "search");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        // The title is stored under the plain key title, unlike the EXTRA_ and extra_ keys used
        // elsewhere here.
        navigator.navigate("feed/sub/automated", MapsKt.mutableMapOf(TuplesKt.to("title", title), TuplesKt.to("EXTRA_SEARCH_REQUEST", search), TuplesKt.to("extra_open_from", openFrom)), null);
    }

    /**
     * Bit 4 of mask resets recipeId to null; openFrom and recipeStatus are always required.
     */
    public static void openUgcMain$default(NavigatorMethods navigator, TrackPropertyValue openFrom, TrackPropertyValue recipeStatus, String recipeId, int mask, Object marker) {
        if ((mask & 4) != 0) {
            recipeId = null;
        }
        openUgcMain(navigator, openFrom, recipeStatus, recipeId);
    }

    public static final void openUgcMain(NavigatorMethods navigator, TrackPropertyValue openFrom, TrackPropertyValue recipeStatus, String recipeId) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        Intrinsics.checkNotNullParameter(recipeStatus, "recipeStatus");
        Map params = MapsKt.mutableMapOf(TuplesKt.to("extra_open_from", openFrom), TuplesKt.to("EXTRA_RECIPE_STATUS", recipeStatus));
        // A null recipe id leaves the key out, so ugc/main gets only the open-from value and the
        // status.
        if (recipeId != null) {
            params.put("extra_recipe_id", recipeId);
        }
        navigator.navigate("ugc/main", params, null);
    }

    public static final void openVideoEditor(NavigatorMethods navigator, Uri videoUri, TrackPropertyValue source) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        Intrinsics.checkNotNullParameter(videoUri, "videoUri");
        Intrinsics.checkNotNullParameter(source, "source");
        // The video is passed as a Uri under extra_uri, with the source under the same
        // EXTRA_MEDIA_SOURCE key the image editor uses.
        navigator.navigate("media/video/edit", MapsKt.mapOf(TuplesKt.to("extra_uri", videoUri), TuplesKt.to("EXTRA_MEDIA_SOURCE", source)), null);
    }

    /**
     * Bit 4 of mask resets withSharedView to false, so by default the video opens with no shared
     * view list.
     */
    public static void openVideo$default(NavigatorMethods navigator, Video video, TrackPropertyValue openFrom, boolean withSharedView, int mask, Object marker) {
        if ((mask & 4) != 0) {
            withSharedView = false;
        }
        openVideo(navigator, video, openFrom, withSharedView);
    }

    public static final void openVideo(NavigatorMethods navigator, Video video, TrackPropertyValue openFrom, boolean withSharedView) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        // With withSharedView true the third argument is a one-element list holding a SharedView
        // built from R.string.j0, null and the video's id; otherwise it is null, as in every other
        // helper here.
        navigator.navigate("video/main", MapsKt.mapOf(TuplesKt.to("extra_video", video), TuplesKt.to("extra_open_from", openFrom)), withSharedView ? CollectionsKt.listOf(new SharedView(R.string.j0, null, video.getVideoId())) : null);
    }
}
