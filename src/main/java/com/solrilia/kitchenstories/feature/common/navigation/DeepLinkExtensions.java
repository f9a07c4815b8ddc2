/*
 * Turns the path segments of a link into a DeepLink. resolveSegments drops locale prefixes,
 * matches the first remaining segment against static word lists, picks a destination from that
 * match and the segment count, and passes it with the url to buildDeepLink. buildDeepLink attaches
 * the utm_ query parameters that parseUtmParams finds. Search links also read a search= value
 * through extractQueryParam, fromShortcut maps launcher shortcut ids without any url, and
 * isInvalid treats a null link like the invalid destination.
 */
package com.solrilia.kitchenstories.feature.common.navigation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeepLinkExtensions {

    private static final List<String> articleSegments = CollectionsKt.listOf(new String[]{"article", "articles", "stories", "stories", "gushi"});
    private static final List<String> categorySegments = CollectionsKt.listOf(new String[]{"category", "kategorien", "categories", "lei-bie"});
    private static final List<String> commentSegments = CollectionsKt.listOf(new String[]{"kommentare", "comments", "ping-lun"});
    private static final List<String> profileSegments = CollectionsKt.listOf(new String[]{"profil", "profile", "wo-de-zhu-ye"});
    private static final List<String> recipeSegments = CollectionsKt.listOf(new String[]{"recipe", "rezepte", "recipes", "shi-pu"});
    private static final List<String> searchSegments = CollectionsKt.listOf(new String[]{"suche", "search", "sou-xun"});
    private static final List<String> videoSegments = CollectionsKt.listOf(new String[]{"video", "videos", "videos", "shi-pin"});
    private static final List<String> userSegments = CollectionsKt.listOf(new String[]{"user", "users", "yong-hu"});
    private static final List<String> subscriptionSegments = CollectionsKt.listOf(new String[]{"abos", "plans", "dingyue"});
    private static final List<String> localePrefixes = CollectionsKt.listOf(new String[]{"", "en", "de", "zh"});

    /**
     * url may be null; then no UTM map is built and a search link can only resolve to the plain
     * search destination.
     */
    public static final DeepLink resolveSegments(final List<String> segments, String url) {
        // Null or empty input yields a DeepLink with every constructor argument at its default.
        if (segments == null || segments.isEmpty()) {
            return new DeepLink(DeepLinkDestination.DESTINATION_INVALID, DeepLinkType.LINK, null, null, null, null, null);
        }
        // locale prefixes are not part of the destination path
        Collection<String> kept = new ArrayList<>();
        for (String segment : segments) {
            if (!localePrefixes.contains(segment)) {
                kept.add(segment);
            }
        }
        List<String> cleanSegments = (List<String>) kept;
        // If every segment was a locale prefix the first is null, which matches no list and no
        // literal and so ends in DESTINATION_INVALID.
        String destination = CollectionsKt.firstOrNull(cleanSegments);
        if (CollectionsKt.contains(articleSegments, destination)) {
            // Segment count decides the extras: [article] opens the full list with none, [article,
            // x] passes x as searchTerm, and [article, y, x] passes x as scope with y ignored.
            // Four or more segments give the detail destination with neither; mask 8 keeps
            // formatters null.
            return buildDeepLink$default(url, cleanSegments.size() > 1 ? DeepLinkDestination.DESTINATION_ARTICLE_DETAIL : DeepLinkDestination.DESTINATION_ALL_ARTICLES, cleanSegments.size() == 3 ? CollectionsKt.last(cleanSegments) : null, cleanSegments.size() == 2 ? CollectionsKt.last(cleanSegments) : null, null, 8, null);
        } else if (CollectionsKt.contains(categorySegments, destination)) {
            // Categories use the same scope and searchTerm rule, but the destination stays
            // DESTINATION_CATEGORIES for any count.
            return buildDeepLink$default(url, DeepLinkDestination.DESTINATION_CATEGORIES, cleanSegments.size() == 3 ? CollectionsKt.last(cleanSegments) : null, cleanSegments.size() == 2 ? CollectionsKt.last(cleanSegments) : null, null, 8, null);
        } else {
            if (CollectionsKt.contains(commentSegments, destination)) {
                // Here the value goes into scope, not searchTerm: [comments, 42] gives comment
                // detail with scope 42, while a single segment falls back to the feed. Mask 12
                // clears searchTerm and formatters.
                return buildDeepLink$default(url, cleanSegments.size() > 1 ? DeepLinkDestination.DESTINATION_COMMENT_DETAIL : DeepLinkDestination.DESTINATION_FEED, cleanSegments.size() == 2 ? CollectionsKt.last(cleanSegments) : null, null, null, 12, null);
            } else if (CollectionsKt.contains(profileSegments, destination)) {
                // Any further segments are ignored; mask 14 clears scope, searchTerm and
                // formatters.
                return buildDeepLink$default(url, DeepLinkDestination.DESTINATION_PROFILE, null, null, null, 14, null);
            } else {
                if (CollectionsKt.contains(userSegments, destination)) {
                    // Mask 10 clears scope and formatters, so a two-segment user link carries its
                    // last segment only as searchTerm; with three or more segments it still
                    // targets the public profile but with no id.
                    return buildDeepLink$default(url, cleanSegments.size() > 1 ? DeepLinkDestination.DESTINATION_PUBLIC_PROFILE : DeepLinkDestination.DESTINATION_FEED, null, cleanSegments.size() == 2 ? CollectionsKt.last(cleanSegments) : null, null, 10, null);
                } else if (CollectionsKt.contains(recipeSegments, destination)) {
                    // Recipes, like articles and videos, split into list and detail by count, with
                    // the last segment in scope for three segments and in searchTerm for two.
                    return buildDeepLink$default(url, cleanSegments.size() > 1 ? DeepLinkDestination.DESTINATION_RECIPE_DETAIL : DeepLinkDestination.DESTINATION_ALL_RECIPES, cleanSegments.size() == 3 ? CollectionsKt.last(cleanSegments) : null, cleanSegments.size() == 2 ? CollectionsKt.last(cleanSegments) : null, null, 8, null);
                } else {
                    if (CollectionsKt.contains(searchSegments, destination)) {
                        DeepLink deepLink = null;
                        if (url != null) {
                            // For a url ending in ?search=pasta&utm_source=x the keyword is pasta;
                            // it goes into formatters under mask 6, which clears scope and
                            // searchTerm.
                            String keyword = extractQueryParam(url, "search");
                            if (keyword != null) {
                                deepLink = buildDeepLink$default(url, DeepLinkDestination.DESTINATION_SEARCH_KEYWORD, null, null, keyword, 6, null);
                            }
                        }
                        // Without a url or without a search= parameter, the link falls back to the
                        // plain search destination.
                        if (deepLink == null) {
                            deepLink = buildDeepLink$default(url, DeepLinkDestination.DESTINATION_SEARCH, null, null, null, 14, null);
                        }
                        return deepLink;
                    } else if (Intrinsics.areEqual(destination, "shopping")) {
                        return buildDeepLink$default(url, DeepLinkDestination.DESTINATION_SHOPPING_LIST, null, null, null, 14, null);
                    } else {
                        if (CollectionsKt.contains(videoSegments, destination)) {
                            return buildDeepLink$default(url, cleanSegments.size() > 1 ? DeepLinkDestination.DESTINATION_VIDEO_DETAIL : DeepLinkDestination.DESTINATION_VIDEO_OVERVIEW, cleanSegments.size() == 3 ? CollectionsKt.last(cleanSegments) : null, cleanSegments.size() == 2 ? CollectionsKt.last(cleanSegments) : null, null, 8, null);
                        } else if (CollectionsKt.contains(subscriptionSegments, destination)) {
                            return buildDeepLink$default(url, DeepLinkDestination.DESTINATION_PAYWALL, null, null, null, 14, null);
                        } else {
                            // An unknown first segment gives the invalid link built directly, so
                            // no UTM map is attached even if the url has one.
                            return new DeepLink(DeepLinkDestination.DESTINATION_INVALID, DeepLinkType.LINK, null, null, null, null, null);
                        }
                    }
                }
            }
        }
    }

    // value of the query parameter up to the next '&', or null if the parameter is absent
    private static final String extractQueryParam(String url, String paramName) {
        // The match is the first name= anywhere in the url, path included; without an & the rest
        // of the url is the value, so search=pie at the end yields pie. The value is not
        // URL-decoded.
        return !StringsKt.contains(url, Intrinsics.stringPlus(paramName, "="), false) ? null : StringsKt.substringBefore(StringsKt.substringAfter(url, Intrinsics.stringPlus(paramName, "="), url), '&', StringsKt.substringAfter(url, Intrinsics.stringPlus(paramName, "="), url));
    }

    /**
     * UTM parameters are parsed from the whole url; a null url gives a null map. The type and
     * the url of the DeepLink keep their defaults.
     */
    public static final DeepLink buildDeepLink(final String url, final DeepLinkDestination destination, final String scope, final String searchTerm, final String formatters) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        Map<String, String> map = url == null ? null : parseUtmParams(url);
        return new DeepLink(destination, DeepLinkType.LINK, scope, searchTerm, formatters, map, null);
    }

    /**
     * Mask bit 2 clears scope, 4 clears searchTerm and 8 clears formatters; url and destination
     * always pass through, so mask 14 keeps only those two.
     */
    public static DeepLink buildDeepLink$default(String url, DeepLinkDestination destination, String scope, String searchTerm, String formatters, int mask, Object marker) {
        return buildDeepLink(url, destination, (mask & 2) != 0 ? null : scope, (mask & 4) != 0 ? null : searchTerm, (mask & 8) != 0 ? null : formatters);
    }

    /**
     * Accepts null, so a missing result, such as fromShortcut's null, can be tested directly.
     */
    public static final boolean isInvalid(DeepLink deepLink) {
        return deepLink == null || deepLink.getDestination() == DeepLinkDestination.DESTINATION_INVALID;
    }

    public static final Map<String, String> parseUtmParams(String url) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        // Splits the whole string on '?' and '&', so each piece after the first is one query parameter.
        Iterable pieces = StringsKt.split(url, new String[]{"?", "&"}, false, 0);
        Collection matching = new ArrayList();
        for (Object element : pieces) {
            String piece = (String) element;
            boolean isUtmParam = true;
            // A piece counts only when it starts with utm_ and holds an '='; for a url ending in
            // ?utm_source=app&id=3 only utm_source=app is kept.
            if (!(StringsKt.startsWith(piece, "utm_", false) && StringsKt.contains(piece, "=", false))) {
                isUtmParam = false;
            }
            if (isUtmParam) {
                matching.add(element);
            }
        }
        List utmParams = (List) matching;
        // No matching piece gives null rather than an empty map.
        if (!(true ^ utmParams.isEmpty())) {
            utmParams = null;
        }
        if (utmParams == null) {
            return null;
        }
        Collection pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(utmParams, 10));
        for (Object item : utmParams) {
            List keyAndValue = StringsKt.split((String) item, new String[]{"="}, false, 0);
            // Key and value are the first and last parts around '=', so utm_a=b=c maps utm_a to c;
            // for a repeated key toMap keeps the later value.
            pairs.add(TuplesKt.to(CollectionsKt.first(keyAndValue), CollectionsKt.last(keyAndValue)));
        }
        return MapsKt.toMap((List) pairs);
    }

    /**
     * Maps launcher shortcut ids to links of type APP_SHORTCUT; null or unknown ids return null.
     */
    public static final DeepLink fromShortcut(String shortcutId) {
        // The null check is needed because a switch on a null String throws NullPointerException.
        if (shortcutId != null) {
            switch (shortcutId) {
                case "SHORTCUT_DESTINATION_SEARCH":
                    // Shortcut links carry no scope, search term, formatters or UTM map.
                    return new DeepLink(DeepLinkDestination.DESTINATION_SEARCH, DeepLinkType.APP_SHORTCUT, null, null, null, null, null);
                case "SHORTCUT_DESTINATION_SHOPPING_LIST":
                    return new DeepLink(DeepLinkDestination.DESTINATION_SHOPPING_LIST, DeepLinkType.APP_SHORTCUT, null, null, null, null, null);
                case "SHORTCUT_DESTINATION_ROTD":
                    return new DeepLink(DeepLinkDestination.DESTINATION_RECIPE_OF_THE_DAY, DeepLinkType.APP_SHORTCUT, null, null, null, null, null);
                case "SHORTCUT_DESTINATION_PROFILE":
                    return new DeepLink(DeepLinkDestination.DESTINATION_PROFILE, DeepLinkType.APP_SHORTCUT, null, null, null, null, null);
                default:
                    break;
            }
        }
        return null;
    }
}
