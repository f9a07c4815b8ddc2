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
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extension helpers that turn typed arguments into a route string plus a params map for
 * NavigatorMethods.navigate; keys must match what the target screen reads.
 */
public final class CommonNavigatorMethodExtensionsKt {
    public static final void openPublicProfile(NavigatorMethods $this$openPublicProfile, PublicUser author, TrackPropertyValue openFrom) {
        Intrinsics.checkNotNullParameter($this$openPublicProfile, "<this>");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        ($this$openPublicProfile).navigate("profile/public", MapsKt.mapOf(TuplesKt.to("EXTRA_PUBLIC_USER", author), TuplesKt.to("extra_open_from", openFrom)), null);
    }

    /**
     * Mask bit 4 defaults moveFromCookbookId to null and bit 8 defaults startedFromSharing to
     * false.
     */
    public static void openCookbookChooser$default(NavigatorMethods navigatorMethods, FeedItem feedItem, TrackPropertyValue trackPropertyValue, String str, boolean z, int i, Object obj) {
        if ((i & 4) != 0) {
            str = null;
        }
        if ((i & 8) != 0) {
            z = false;
        }
        openCookbookChooser(navigatorMethods, feedItem, trackPropertyValue, str, z);
    }

    public static final void openCookbookChooser(NavigatorMethods $this$openCookbookChooser, FeedItem feedItem, TrackPropertyValue openFrom, String moveFromCookbookId, boolean startedFromSharing) {
        Intrinsics.checkNotNullParameter($this$openCookbookChooser, "<this>");
        Intrinsics.checkNotNullParameter(feedItem, "feedItem");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        // The sharing flag is always sent, so a missing flag on the target means false was not
        // passed through here.
        Map params = MapsKt.mutableMapOf(TuplesKt.to("extra_feed_item", feedItem), TuplesKt.to("extra_open_from", openFrom), TuplesKt.to("EXTRA_STARTED_FROM_SHARING", Boolean.valueOf(startedFromSharing)));
        // The move-from id is left out entirely when null instead of being sent as null.
        if (moveFromCookbookId != null) {
            params.put("extra_move_from_cookbook_id", moveFromCookbookId);
        }
        Unit unit = Unit.INSTANCE;
        ($this$openCookbookChooser).navigate("cookbook/choose", params, null);
    }

    /**
     * Mask bit 4 defaults cookbookId to null.
     */
    public static void openFeedItemDetail$default(NavigatorMethods navigatorMethods, FeedItem feedItem, TrackPropertyValue trackPropertyValue, String str, int i, Object obj) {
        if ((i & 4) != 0) {
            str = null;
        }
        openFeedItemDetail(navigatorMethods, feedItem, trackPropertyValue, str);
    }

    /**
     * Picks the detail route from the runtime type of feedItem; the params map is shared by both
     * branches.
     */
    public static final void openFeedItemDetail(NavigatorMethods $this$openFeedItemDetail, FeedItem feedItem, TrackPropertyValue openFrom, String cookbookId) {
        Intrinsics.checkNotNullParameter($this$openFeedItemDetail, "<this>");
        Intrinsics.checkNotNullParameter(feedItem, "feedItem");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        Map params = MapsKt.mutableMapOf(TuplesKt.to("extra_open_from", openFrom));
        // Both null and empty ids are treated as "no cookbook", so the key is absent in both
        // cases.
        if (!(cookbookId == null || cookbookId.length() == 0)) {
            params.put("EXTRA_COOKBOOK_ID", cookbookId);
        }
        // Recipe is checked first; a type matching neither branch throws
        // NoWhenBranchMatchedException before any navigation happens.
        if (feedItem instanceof Recipe) {
            params.put("extra_recipe", feedItem);
            Unit unit = Unit.INSTANCE;
            ($this$openFeedItemDetail).navigate("detail/recipe", params, null);
        } else if (feedItem instanceof Article) {
            params.put("extra_article", feedItem);
            Unit unit2 = Unit.INSTANCE;
            ($this$openFeedItemDetail).navigate("detail/article", params, null);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * filterOptions may be null; the key is then omitted and only the request and article-only
     * flag are passed.
     */
    public static final void openFilter(NavigatorMethods $this$openFilter, SearchRequest searchRequest, Set<? extends FilterOption> filterOptions, boolean hasArticleOnlyFilter) {
        Intrinsics.checkNotNullParameter($this$openFilter, "<this>");
        Intrinsics.checkNotNullParameter(searchRequest, "searchRequest");
        Map params = MapsKt.mutableMapOf(TuplesKt.to("EXTRA_SEARCH_REQUEST", searchRequest), TuplesKt.to("EXTRA_HAS_ARTICLE_ONLY_FILTER", Boolean.valueOf(hasArticleOnlyFilter)));
        if (filterOptions != null) {
            params.put("EXTRA_FILTER_OPTIONS", filterOptions);
        }
        Unit unit = Unit.INSTANCE;
        ($this$openFilter).navigate("filter/main", params, null);
    }

    public static final void openImageEditor(NavigatorMethods $this$openImageEditor, Image image, TrackPropertyValue source) {
        Intrinsics.checkNotNullParameter($this$openImageEditor, "<this>");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(source, "source");
        ($this$openImageEditor).navigate("media/image/edit", MapsKt.mapOf(TuplesKt.to("EXTRA_IMAGE", image), TuplesKt.to("EXTRA_MEDIA_SOURCE", source)), null);
    }

    public static final void openLogin(NavigatorMethods $this$openLogin, RegistrationScreen screen, RegistrationHeader header, TrackPropertyValue openFrom) {
        Intrinsics.checkNotNullParameter($this$openLogin, "<this>");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        ($this$openLogin).navigate("login/main", MapsKt.mutableMapOf(TuplesKt.to("EXTRA_REGISTRATION_SCREEN", screen), TuplesKt.to("EXTRA_REGISTRATION_HEADER", header), TuplesKt.to("extra_open_from", openFrom)), null);
    }

    /**
     * Mask bit 1 defaults clearBackstack to false.
     */
    public static void openMain$default(NavigatorMethods navigatorMethods, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        openMain(navigatorMethods, z);
    }

    public static final void openMain(NavigatorMethods $this$openMain, boolean clearBackstack) {
        Intrinsics.checkNotNullParameter($this$openMain, "<this>");
        // The flag is always sent, so "main" receives false explicitly unless told otherwise.
        ($this$openMain).navigate("main", MapsKt.mapOf(TuplesKt.to("EXTRA_CLEAR_BACKSTACK", Boolean.valueOf(clearBackstack))), null);
    }

    /**
     * commentId and userId are both optional and independent; a call with neither still navigates
     * with only the open-from value.
     */
    public static final void openReportAbuse(NavigatorMethods $this$openReportAbuse, String commentId, String userId, TrackPropertyValue openFrom) {
        Intrinsics.checkNotNullParameter($this$openReportAbuse, "<this>");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        Map params = MapsKt.mutableMapOf(TuplesKt.to("extra_open_from", openFrom));
        if (commentId != null) {
            params.put("EXTRA_COMMENT_ID", commentId);
        }
        if (userId != null) {
            params.put("EXTRA_USER_ID", userId);
        }
        Unit unit = Unit.INSTANCE;
        ($this$openReportAbuse).navigate("report/abuse", params, null);
    }

    public static final void openAutomatedFeed(NavigatorMethods $this$openAutomatedFeed, String title, SearchRequest search, TrackPropertyValue openFrom) {
        Intrinsics.checkNotNullParameter($this$openAutomatedFeed, "<this>");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(search, "search");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        // The title key is the plain lowercase "title", unlike the EXTRA_ keys used elsewhere.
        ($this$openAutomatedFeed).navigate("feed/sub/automated", MapsKt.mutableMapOf(TuplesKt.to("title", title), TuplesKt.to("EXTRA_SEARCH_REQUEST", search), TuplesKt.to("extra_open_from", openFrom)), null);
    }

    /**
     * Mask bit 4 defaults recipeId to null.
     */
    public static void openUgcMain$default(NavigatorMethods navigatorMethods, TrackPropertyValue trackPropertyValue, TrackPropertyValue trackPropertyValue2, String str, int i, Object obj) {
        if ((i & 4) != 0) {
            str = null;
        }
        openUgcMain(navigatorMethods, trackPropertyValue, trackPropertyValue2, str);
    }

    public static final void openUgcMain(NavigatorMethods $this$openUgcMain, TrackPropertyValue openFrom, TrackPropertyValue recipeStatus, String recipeId) {
        Intrinsics.checkNotNullParameter($this$openUgcMain, "<this>");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        Intrinsics.checkNotNullParameter(recipeStatus, "recipeStatus");
        Map params = MapsKt.mutableMapOf(TuplesKt.to("extra_open_from", openFrom), TuplesKt.to("EXTRA_RECIPE_STATUS", recipeStatus));
        if (recipeId != null) {
            params.put("extra_recipe_id", recipeId);
        }
        Unit unit = Unit.INSTANCE;
        ($this$openUgcMain).navigate("ugc/main", params, null);
    }

    public static final void openVideoEditor(NavigatorMethods $this$openVideoEditor, Uri videoUri, TrackPropertyValue source) {
        Intrinsics.checkNotNullParameter($this$openVideoEditor, "<this>");
        Intrinsics.checkNotNullParameter(videoUri, "videoUri");
        Intrinsics.checkNotNullParameter(source, "source");
        ($this$openVideoEditor).navigate("media/video/edit", MapsKt.mapOf(TuplesKt.to("extra_uri", videoUri), TuplesKt.to("EXTRA_MEDIA_SOURCE", source)), null);
    }

    /**
     * Mask bit 4 defaults withSharedView to false.
     */
    public static void openVideo$default(NavigatorMethods navigatorMethods, Video video, TrackPropertyValue trackPropertyValue, boolean z, int i, Object obj) {
        if ((i & 4) != 0) {
            z = false;
        }
        openVideo(navigatorMethods, video, trackPropertyValue, z);
    }

    /**
     * Calls navigate directly instead of navigate$default because it may pass a shared-view list
     * as the third argument.
     */
    public static final void openVideo(NavigatorMethods $this$openVideo, Video video, TrackPropertyValue openFrom, boolean withSharedView) {
        Intrinsics.checkNotNullParameter($this$openVideo, "<this>");
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        // Without the shared view the third argument is null; the SharedView is keyed by the video
        // id.
        $this$openVideo.navigate("video/main", MapsKt.mapOf(TuplesKt.to("extra_video", video), TuplesKt.to("extra_open_from", openFrom)), withSharedView ? CollectionsKt.listOf(new SharedView(R.string.j0, null, video.getVideoId())) : null);
    }
}
