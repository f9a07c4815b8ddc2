/*
 * Turns a deep link URL string and its path segments into an ActivityData that names the screen to
 * open, and posts app-open tracking events for deep links and launcher shortcuts. getActivityData
 * picks a handler from the first segment, after an optional language segment, or else from
 * substrings of the whole URL. Each set*DeeplinkType handler then fills dataType, dataSubType and
 * stringData from how many segments follow. The handlers read the file-level accountForLanguage,
 * which only getActivityData sets, so their indices are right only when they are reached through
 * it. The isInvalid, isSlug and isId extensions let callers test a parsed result.
 */
package com.solrilia.kitchenstories.base.util

import android.content.Intent

import com.solrilia.kitchenstories.base.event.TrackEvent
import com.solrilia.kitchenstories.base.model.ActivityData
import com.solrilia.kitchenstories.common.util.FieldHelper

// 1 when the path starts with a language segment, shifting all following segment indices
private var accountForLanguage = 0

/**
 * Returns the ActivityData from the no-argument constructor unchanged when dataString is empty,
 * segments is null or empty, or no rule matches. The checks run in a fixed order and the first
 * match wins. The two URL-substring checks sit between the named-segment checks and the comments
 * check. Example: segments [en, recipes, my-slug] become a recipe detail by slug with stringData
 * my-slug.
 */
fun getActivityData(dataString: String, segments: List<String>?): ActivityData {
    var activityData = ActivityData()
    if (!FieldHelper.isEmpty(dataString) && segments != null && !segments.isEmpty()) {
        var firstSegment = segments[0]
        // A lone language segment such as [de] is not skipped: it stays the first segment,
        // accountForLanguage becomes 0, and no rule matches it.
        if (isLanguageSegment(firstSegment) && segments.size > 1) {
            firstSegment = segments[1]
            accountForLanguage = 1
        } else {
            // Reset on every parse, because the value persists from the previous call and would
            // otherwise shift the indices for a path with no prefix.
            accountForLanguage = 0
        }
        if (isRecipeSegment(firstSegment)) {
            activityData = setRecipeDeeplinkType(activityData, segments, false)
        } else if (isArticleSegment(firstSegment)) {
            activityData = setArticleDeeplinkType(activityData, segments)
        } else if (isVideoSegment(firstSegment)) {
            activityData = setVideoDeeplinkType(activityData, segments)
        } else if (isSearchSegment(firstSegment)) {
            activityData = setSearchDeeplinkType(activityData, segments)
        } else if (isShoppingSegment(firstSegment)) {
            activityData = setShoppingDeeplinkType(activityData, segments)
        } else if (isMyLikesSegment(firstSegment)) {
            activityData = setMyLikesDeeplinkType(activityData, segments)
        } else if (isMyCookbooksSegment(firstSegment)) {
            activityData = setMyCookbooksDeeplinkType(activityData, segments)
        } else if (isLegacyRecipeScheme(dataString) && segments.size == 4) {
            activityData = setRecipeDeeplinkType(activityData, segments, false)
        } else if (isUnsolvableLegacyRecipeScheme(dataString) && segments.size == 2) {
            activityData = setRecipeDeeplinkType(activityData, segments, true)
        } else if (isCommentSegment(firstSegment)) {
            activityData = setCommentsDeeplinkType(activityData, segments)
        }
    }
    return activityData
}

private fun isCommentSegment(segment: String): Boolean {
    return segment == "comments"
}

private fun isLanguageSegment(segment: String): Boolean {
    // Only these three values count as a language prefix; any other first segment is matched as it
    // stands.
    return segment == "en" || segment == "de" || segment == "zh"
}

private fun isUnsolvableLegacyRecipeScheme(scheme: String): Boolean {
    return scheme.contains("getks.io")
}

private fun isLegacyRecipeScheme(scheme: String): Boolean {
    return scheme.contains("community.kitchenstories.io") || scheme.contains("kitchenstories.io")
}

private fun isRecipeSegment(segment: String): Boolean {
    // This comparison and those in the other segment predicates are exact and case-sensitive, so
    // Recipes does not match.
    return segment == "recipe" || segment == "recipes" || segment == "rezepte" || segment == "shi-pu"
}

private fun isArticleSegment(segment: String): Boolean {
    return segment == "article" || segment == "articles" || segment == "stories" || segment == "stories" || segment == "gushi"
}

private fun isVideoSegment(segment: String): Boolean {
    return segment == "video" || segment == "videos" || segment == "videos" || segment == "shi-pin"
}

private fun isSearchSegment(segment: String): Boolean {
    return segment == "search"
}

private fun isShoppingSegment(segment: String): Boolean {
    return segment == "shopping"
}

private fun isMyLikesSegment(segment: String): Boolean {
    return segment == "my-likes"
}

private fun isMyCookbooksSegment(segment: String): Boolean {
    return segment == "my-cookbooks"
}

private fun isIdSegment(segment: String): Boolean {
    return segment == "id"
}

private fun isKeywordSegment(segment: String): Boolean {
    return segment == "keyword"
}

/**
 * The number of segments after the prefix decides the result. None opens the feed, one segment
 * that is not id is a slug, and id followed by a value is an ID. Every other shape opens the feed,
 * so this handler always sets dataType. A true forceFeed skips all of these checks.
 */
private fun setRecipeDeeplinkType(
    activityData: ActivityData,
    segments: List<String>,
    forceFeed: Boolean
): ActivityData {
    if (forceFeed || segments.size <= accountForLanguage + 1) {
        activityData.dataType = ActivityDataType.TYPE_FEED
    } else if (segments.size == accountForLanguage + 2 && !isIdSegment(segments[accountForLanguage + 1])) {
        activityData.dataType = ActivityDataType.TYPE_RECIPE_DETAIL
        activityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_SLUG
        activityData.stringData = segments[1 + accountForLanguage]
    } else if (segments.size == 3 + accountForLanguage && isIdSegment(segments[1 + accountForLanguage])) {
        activityData.dataType = ActivityDataType.TYPE_RECIPE_DETAIL
        activityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_ID
        activityData.stringData = segments[2 + accountForLanguage]
    } else if (segments.size == 4 + accountForLanguage) {
        activityData.dataType = ActivityDataType.TYPE_FEED
    } else {
        activityData.dataType = ActivityDataType.TYPE_FEED
    }
    return activityData
}

/**
 * Accepts the same shapes as the recipe handler but has no fallback. A shape that fits none of the
 * branches, such as [articles, id] or three segments without id, leaves dataType as constructed.
 */
private fun setArticleDeeplinkType(activityData: ActivityData, segments: List<String>): ActivityData {
    if (segments.size <= accountForLanguage + 1) {
        activityData.dataType = ActivityDataType.TYPE_FEED
    } else if (segments.size == accountForLanguage + 2 && !isIdSegment(segments[accountForLanguage + 1])) {
        activityData.dataType = ActivityDataType.TYPE_ARTICLE_DETAIL
        activityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_SLUG
        activityData.stringData = segments[1 + accountForLanguage]
    } else if (segments.size == 3 + accountForLanguage && isIdSegment(segments[1 + accountForLanguage])) {
        activityData.dataType = ActivityDataType.TYPE_ARTICLE_DETAIL
        activityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_ID
        activityData.stringData = segments[2 + accountForLanguage]
    }
    return activityData
}

/**
 * Works like the article handler, except that a path with no segment after the video segment opens
 * the video overview instead of the feed.
 */
private fun setVideoDeeplinkType(activityData: ActivityData, segments: List<String>): ActivityData {
    if (segments.size <= accountForLanguage + 1) {
        activityData.dataType = ActivityDataType.TYPE_VIDEO_OVERVIEW
    } else if (segments.size == accountForLanguage + 2 && !isIdSegment(segments[accountForLanguage + 1])) {
        activityData.dataType = ActivityDataType.TYPE_VIDEO_DETAIL
        activityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_SLUG
        activityData.stringData = segments[1 + accountForLanguage]
    } else if (segments.size == 3 + accountForLanguage && isIdSegment(segments[1 + accountForLanguage])) {
        activityData.dataType = ActivityDataType.TYPE_VIDEO_DETAIL
        activityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_ID
        activityData.stringData = segments[2 + accountForLanguage]
    }
    return activityData
}

/**
 * Besides a bare search path, accepts id or keyword followed by one value; the bare path sets no
 * stringData. Example: [search, keyword, pasta] gives a keyword search for pasta, while [search,
 * pasta] matches nothing and keeps the constructed type.
 */
private fun setSearchDeeplinkType(activityData: ActivityData, segments: List<String>): ActivityData {
    if (segments.size <= accountForLanguage + 1) {
        activityData.dataType = ActivityDataType.TYPE_SEARCH
    } else if (segments.size == accountForLanguage + 3 && isIdSegment(segments[accountForLanguage + 1])) {
        activityData.dataType = ActivityDataType.TYPE_SEARCH_FEATURED
        activityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_ID
        activityData.stringData = segments[2 + accountForLanguage]
    } else if (segments.size == 3 + accountForLanguage && isKeywordSegment(segments[1 + accountForLanguage])) {
        activityData.dataType = ActivityDataType.TYPE_SEARCH_KEYWORD
        activityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_KEYWORD
        activityData.stringData = segments[2 + accountForLanguage]
    }
    return activityData
}

/**
 * Needs exactly accountForLanguage + 1 segments, so /en/shopping also sets the type.
 */
private fun setShoppingDeeplinkType(
        activityData: ActivityData,
        segments: List<String>): ActivityData {
    if (segments.size == accountForLanguage + 1) {
        activityData.dataType = ActivityDataType.TYPE_SHOPPING_LIST
    }
    return activityData
}

/**
 * Same segment rule as shopping, so a language prefix is accepted.
 */
private fun setMyLikesDeeplinkType(
        activityData: ActivityData,
        segments: List<String>): ActivityData {
    if (segments.size == accountForLanguage + 1) {
        activityData.dataType = ActivityDataType.TYPE_LIKES
    }
    return activityData
}

/**
 * Same segment rule as shopping, so a language prefix is accepted.
 */
private fun setMyCookbooksDeeplinkType(
        activityData: ActivityData,
        segments: List<String>): ActivityData {
    if (segments.size == accountForLanguage + 1) {
        activityData.dataType = ActivityDataType.TYPE_COOKBOOKS
    }
    return activityData
}

private fun setCommentsDeeplinkType(
    activityData: ActivityData,
    segments: List<String>
): ActivityData {
    // Expects exactly one segment, the ID, after comments: [comments, 9] gives ID 9, while
    // [comments] or [comments, 9, x] open the feed.
    if (segments.size == 2 + accountForLanguage) {
        activityData.dataType = ActivityDataType.TYPE_COMMENTS
        activityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_ID
        activityData.stringData = segments[1 + accountForLanguage]
    } else {
        activityData.dataType = ActivityDataType.TYPE_FEED
    }
    return activityData
}

/**
 * Posts exactly one OPEN_APP event per call, because every branch ends in post. OPEN_FROM
 * separates push notifications from the website, and CATEGORY is added only when
 * notificationChannel is not null. Feed and video overview send a fixed OPEN_TO. Other types send
 * stringData as it stands, which the parser fills only for detail, keyword, featured and comments
 * links.
 */
fun ActivityData.trackDeeplink(
    isPushNotification: Boolean,
    notificationChannel: String?
) {
    val trackBuilder = TrackEvent.event("OPEN_APP")
            .add("OPEN_FROM", if (isPushNotification) "PUSH_NOTIFICATION" else "WEBSITE")
    if (notificationChannel != null) {
        trackBuilder.add("CATEGORY", notificationChannel)
    }
    when (dataType) {
        ActivityDataType.TYPE_FEED -> {
            trackBuilder
                    .add("OPEN_TO", "FEED")
                    .add("DEEPLINK_TYPE", "PAGE_RECIPES")
                    .post()
        }
        ActivityDataType.TYPE_RECIPE_DETAIL -> {
            trackBuilder
                    .add("OPEN_TO", stringData)
                    .add("DEEPLINK_TYPE", "PAGE_RECIPE_DETAIL")
                    .post()
        }
        ActivityDataType.TYPE_ARTICLE_DETAIL -> {
            trackBuilder
                    .add("OPEN_TO", stringData)
                    .add("DEEPLINK_TYPE", "PAGE_ARTICLE_DETAIL")
                    .post()
        }
        ActivityDataType.TYPE_VIDEO_OVERVIEW -> {
            trackBuilder
                    .add("OPEN_TO", "HOW_TO_VIDEO")
                    .add("DEEPLINK_TYPE", "PAGE_HOW-TO_VIDEOS")
                    .post()
        }
        // Video detail and video overview share the same DEEPLINK_TYPE value and differ only in
        // OPEN_TO.
        ActivityDataType.TYPE_VIDEO_DETAIL -> {
            trackBuilder
                    .add("OPEN_TO", stringData)
                    .add("DEEPLINK_TYPE", "PAGE_HOW-TO_VIDEOS")
                    .post()
        }
        ActivityDataType.TYPE_SEARCH -> {
            trackBuilder
                    .add("OPEN_TO", stringData)
                    .add("DEEPLINK_TYPE", "PAGE_SEARCH")
                    .post()
        }
        ActivityDataType.TYPE_SEARCH_KEYWORD -> {
            trackBuilder
                    .add("OPEN_TO", stringData)
                    .add("DEEPLINK_TYPE", "SEARCH_TERM")
                    .post()
        }
        ActivityDataType.TYPE_SEARCH_FEATURED -> {
            trackBuilder
                    .add("OPEN_TO", stringData)
                    .add("DEEPLINK_TYPE", "CATEGORIES")
                    .post()
        }
        ActivityDataType.TYPE_SHOPPING_LIST -> {
            trackBuilder
                    .add("OPEN_TO", stringData)
                    .add("DEEPLINK_TYPE", "PAGE_SHOPPING_LIST")
                    .post()
        }
        ActivityDataType.TYPE_LIKES -> {
            trackBuilder
                    .add("OPEN_TO", stringData)
                    .add("DEEPLINK_TYPE", "PAGE_SOCIAL_FAVORITES")
                    .post()
        }
        ActivityDataType.TYPE_COOKBOOKS -> {
            trackBuilder
                    .add("OPEN_TO", stringData)
                    .add("DEEPLINK_TYPE", "PAGE_SOCIAL_COOKBOOKS")
                    .post()
        }
        ActivityDataType.TYPE_COMMENTS -> trackBuilder
            .add("OPEN_TO", stringData)
            .add("DEEPLINK_TYPE", "PAGE_COMMENTS")
            .post()
        else -> trackBuilder.post()
    }
}

    /**
     * @return true if activity data is missing or of invalid type
     */
    fun ActivityData?.isInvalid(): Boolean =
            this == null || this.dataType == ActivityDataType.TYPE_INVALID

/**
 * @param slug Slug to check against
 *
 * @return true if activity data slug is the same as passed slug
 */
fun ActivityData?.isSlug(slug: String): Boolean {
    // With a null receiver the safe calls yield null, so the result is false. A slug that
    // FieldHelper.isEmpty reports as empty is rejected up front, even if stringData is empty too.
    return !FieldHelper.isEmpty(slug) && this?.dataSubType == ActivityDataSubType.SUBTYPE_BY_SLUG && this?.stringData == slug
}

    /**
     * @param id ID to check against
     *
     * @return true if activity data ID is the same as passed ID
     */
    fun ActivityData?.isId(id: String): Boolean {
        // Unlike isSlug, this has no empty check, so an empty id matches an ID-typed ActivityData
        // whose stringData is empty. A null receiver gives false.
        return this?.dataSubType == ActivityDataSubType.SUBTYPE_BY_ID && this?.stringData == id
    }

/**
 * @param intent Intent instance to check
 *
 * @return activity data for the shortcut extra of the given [Intent], or null if it holds no known shortcut
 */
fun getActivityDataFromShortcut(intent: Intent): ActivityData? {

    var activityData: ActivityData? = null
    // A missing extra or an unknown value matches no branch, so the function returns null and
    // posts no event.
    val shortcutString = intent.getStringExtra("SHORTCUT_OPEN_TO")
    var label: String? = null

    when (shortcutString) {

        "SHORTCUT_OPEN_TO_ROTD" -> {
            // Recipe of the day carries no stringData; the keyword subtype on a recipe detail is
            // what marks it.
            activityData = ActivityData(dataType = ActivityDataType.TYPE_RECIPE_DETAIL, dataSubType = ActivityDataSubType.SUBTYPE_BY_KEYWORD)
            label = "SHORTCUT_RECIPE_OF_THE_DAY"
        }

        "SHORTCUT_OPEN_TO_SHOPPING_LIST" -> {
            activityData = ActivityData(dataType = ActivityDataType.TYPE_SHOPPING_LIST)
            label = "SHORTCUT_SHOPPING_LIST"
        }

        "SHORTCUT_OPEN_TO_PROFILE" -> {
            activityData = ActivityData(dataType = ActivityDataType.TYPE_COOKBOOKS)
            label = "SHORTCUT_MY_RECIPES"
        }

        "SHORTCUT_OPEN_TO_SEARCH" -> {
            activityData = ActivityData(dataType = ActivityDataType.TYPE_SEARCH)
            label = "SHORTCUT_CATEGORIES"
        }
    }

    // label is set in every branch that sets activityData, so TYPE always names the matched
    // shortcut.
    if (activityData != null) {
            TrackEvent
                    .event("OPEN_APP")
                    .add("OPEN_FROM", "SHORTCUT")
                    .add("TYPE", label)
                    .post()
    }

    return activityData
}
