/*
 * Turns a deep link's path segments and query into an ActivityData that names the screen to open,
 * reports app opens to legacy tracking, and builds ActivityData for launcher shortcuts.
 * getActivityData reads the first segment, skipping a leading language code, and passes the object
 * to one set*DeeplinkType function chosen by that segment. Each of those functions fills in the
 * type, the subtype and the slug, id or keyword. The file-level accountForLanguage is an offset
 * that those functions add to every index, so getActivityData must set it before any of them run.
 * trackDeeplink and isInvalid work on the result afterwards.
 */
package com.solrilia.kitchenstories.base.util.android

import android.content.Intent
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.tracking.TrackEventLegacy

/**
 * Either 0 or 1: the number of language segments before the content segment. It is shared by all
 * calls and holds the value from the latest getActivityData call.
 */
private var accountForLanguage = 0

fun getActivityData(dataString: String, pathSegments: List<String>?, query: String?): ActivityData {
    // Starts as TYPE_INVALID with SUBTYPE_NONE and an empty stringData, and is returned in that
    // state for any path that no branch below recognises.
    var activityData = ActivityData()
    // When FieldHelper reports dataString as empty, or when the segments are null, the default
    // invalid object is returned as it is.
    if (FieldHelper.isEmpty(dataString) || pathSegments == null) return activityData
    if (!pathSegments.isEmpty()) {

        // let's try looking for language segment to account for it for cases when we land on home page
        // URL structures for home page look like this:
        // /en/
        var segment = pathSegments[0]

        // Because of the size check, a bare /en/ keeps offset 0 and tests "en" itself. That
        // matches no content segment, so the result stays TYPE_INVALID.
        if (isLanguageSegment(segment) && pathSegments.size > 1) {
            accountForLanguage = 1
            segment = pathSegments[1]
        } else {
            accountForLanguage = 0
        }

        // Only the first matching check runs. For example, ["de","rezepte","pasta"] sets the
        // offset to 1, matches "rezepte" and goes to the recipe handler.
        if (isRecipeSegment(segment)) activityData = setRecipeDeeplinkType(activityData, pathSegments, false)
        else if (isArticleSegment(segment)) activityData = setArticleDeeplinkType(activityData, pathSegments)
        else if (isVideoSegment(segment)) activityData = setVideoDeeplinkType(activityData, pathSegments)
        else if (isSearchSegment(segment)) activityData = setSearchDeeplinkType(activityData, pathSegments, query)
        else if (isShoppingSegment(segment)) activityData = setShoppingDeeplinkType(activityData, pathSegments)
        else if (isProfileSegment(segment)) activityData = setProfileDeeplinkTyp(activityData, pathSegments)
        else if (isCommentSegment(segment)) activityData = setCommentsDeeplinkType(activityData, pathSegments)
        else if (isCategorySegment(segment)) activityData = setCategoriesDeeplinkType(activityData, pathSegments)
    }
    return activityData
}

private fun isCategorySegment(segment: String) = segment == "categories" || segment == "kategorien" || segment == "lei-bie" || segment == "category"
private fun isCommentSegment(segment: String) = segment == "comments" || segment == "kommentare" || segment == "ping-lun"
private fun isLanguageSegment(segment: String) = segment == "en" || segment == "de" || segment == "zh"
private fun isRecipeSegment(segment: String) = segment == "recipe" || segment == "recipes" || segment == "rezepte" || segment == "shi-pu"
private fun isArticleSegment(segment: String) = segment == "article" || segment == "articles" || segment == "stories" || segment == "stories" || segment == "gushi"
private fun isVideoSegment(segment: String) = segment == "video" || segment == "videos" || segment == "videos" || segment == "shi-pin"
private fun isSearchSegment(segment: String) = segment == "search" || segment == "suche" || segment == "sou-xun"
private fun isShoppingSegment(segment: String) = segment == "shopping"
private fun isProfileSegment(segment: String) = segment == "profile" || segment == "profil" || segment == "wo-de-zhu-ye"
private fun isIdSegment(segment: String) = segment == "id"

/**
 * Returns everything after the first '='. "q=pasta" gives "pasta", "a=1&b=2" gives "1&b=2", and a
 * query without '=' gives an empty string.
 */
private fun getQueryValue(query: String) = if (query.contains('=')) query.substringAfter('=') else ""

/**
 * Any recipe path that none of the three size checks claims, including a bare recipes segment,
 * falls back to TYPE_ALL_RECIPES through showAllRecipe. Passing simple as true skips the checks,
 * so the result is always that fallback.
 */
private fun setRecipeDeeplinkType(activityData: ActivityData, pathSegments: List<String>, simple: Boolean): ActivityData {
    var showAllRecipe = true
    // This is the same instance that was passed in, so the caller's object is changed in place and
    // then returned.
    val tempActivityData = activityData
    if (!simple && pathSegments.size > accountForLanguage + 1) {
        // Example: ["en","recipes","pasta"] has size 3 = 1 + 2, and "pasta" is not "id", so
        // "pasta" becomes stringData as a slug.
        if (pathSegments.size == accountForLanguage + 2 && !isIdSegment(pathSegments[accountForLanguage + 1])) {
            tempActivityData.dataType = ActivityDataType.TYPE_RECIPE_DETAIL
            tempActivityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_SLUG
            tempActivityData.stringData = pathSegments[accountForLanguage + 1]
            showAllRecipe = false
        }
        // Example: ["recipes","id","42"] has size 3 = 0 + 3 with "id" right after the content
        // segment, so "42" is taken as the id. ["recipes","id"] matches neither check and ends as
        // the all-recipes list.
        if (pathSegments.size == accountForLanguage + 3 && isIdSegment(pathSegments[accountForLanguage + 1])) {
            tempActivityData.dataType = ActivityDataType.TYPE_RECIPE_DETAIL
            tempActivityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_ID
            tempActivityData.stringData = pathSegments[accountForLanguage + 2]
            showAllRecipe = false
        }
        // Three segments after the content segment give the all-recipes list whatever they
        // contain. Subtype and stringData are left as they were.
        if (pathSegments.size == accountForLanguage + 4) {
            tempActivityData.dataType = ActivityDataType.TYPE_ALL_RECIPES
            // TODO: Set all recipes sort order
            showAllRecipe = false
        }
    }
    if (showAllRecipe) tempActivityData.dataType = ActivityDataType.TYPE_ALL_RECIPES
    return tempActivityData
}

/**
 * Unlike the recipe handler, a path that is longer than the content segment but fits neither the
 * slug nor the id shape keeps TYPE_INVALID, for example ["articles","a","b"].
 */
private fun setArticleDeeplinkType(activityData: ActivityData, pathSegments: List<String>): ActivityData {
    val tempActivityData = activityData
    if (pathSegments.size <= accountForLanguage + 1) tempActivityData.dataType = ActivityDataType.TYPE_ALL_ARTICLES
    else {
        if (pathSegments.size == accountForLanguage + 2 && !isIdSegment(pathSegments[accountForLanguage + 1])) {
            tempActivityData.dataType = ActivityDataType.TYPE_ARTICLE_DETAIL
            tempActivityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_SLUG
            tempActivityData.stringData = pathSegments[accountForLanguage + 1]
        }
        if (pathSegments.size == accountForLanguage + 3 && isIdSegment(pathSegments[accountForLanguage + 1])) {
            tempActivityData.dataType = ActivityDataType.TYPE_ARTICLE_DETAIL
            tempActivityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_ID
            tempActivityData.stringData = pathSegments[accountForLanguage + 2]
        }
    }
    return tempActivityData
}

/**
 * Uses the same size rules as articles. A bare segment gives the video overview, and the slug or
 * id shapes give the video detail.
 */
private fun setVideoDeeplinkType(activityData: ActivityData, pathSegments: List<String>): ActivityData {
    val tempActivityData = activityData
    if (pathSegments.size <= accountForLanguage + 1) tempActivityData.dataType = ActivityDataType.TYPE_VIDEO_OVERVIEW
    else {
        if (pathSegments.size == accountForLanguage + 2 && !isIdSegment(pathSegments[accountForLanguage + 1])) {
            tempActivityData.dataType = ActivityDataType.TYPE_VIDEO_DETAIL
            tempActivityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_SLUG
            tempActivityData.stringData = pathSegments[accountForLanguage + 1]
        }
        if (pathSegments.size == accountForLanguage + 3 && isIdSegment(pathSegments[accountForLanguage + 1])) {
            tempActivityData.dataType = ActivityDataType.TYPE_VIDEO_DETAIL
            tempActivityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_ID
            tempActivityData.stringData = pathSegments[accountForLanguage + 2]
        }
    }
    return tempActivityData
}

/**
 * Only a bare search segment is handled; any further segment leaves TYPE_INVALID. Any non-null
 * query makes this a keyword search, and a query without '=' gives an empty keyword.
 */
private fun setSearchDeeplinkType(activityData: ActivityData, pathSegments: List<String>, query: String?): ActivityData {
    val tempActivityData = activityData
    if (pathSegments.size <= accountForLanguage + 1) {
        if (query != null) {
            tempActivityData.dataType = ActivityDataType.TYPE_SEARCH_KEYWORD
            tempActivityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_KEYWORD
            tempActivityData.stringData = getQueryValue(query)
        } else tempActivityData.dataType = ActivityDataType.TYPE_SEARCH
    }
    return tempActivityData
}

/**
 * Exactly one segment after the language offset is accepted, and longer paths stay TYPE_INVALID.
 * stringData stays empty.
 */
private fun setShoppingDeeplinkType(activityData: ActivityData, pathSegments: List<String>): ActivityData {
    val tempActivityData = activityData
    if (pathSegments.size == accountForLanguage + 1) tempActivityData.dataType = ActivityDataType.TYPE_SHOPPING_LIST
    return tempActivityData
}

/**
 * Has the same single-segment rule as the shopping list, and stringData likewise stays empty.
 */
private fun setProfileDeeplinkTyp(activityData: ActivityData, pathSegments: List<String>): ActivityData {
    val tempActivityData = activityData
    if (pathSegments.size == accountForLanguage + 1) tempActivityData.dataType = ActivityDataType.TYPE_PROFILE
    return tempActivityData
}

/**
 * A single segment after the comments segment is taken as the id. Any other length, including a
 * bare comments segment, opens the feed instead.
 */
private fun setCommentsDeeplinkType(activityData: ActivityData, pathSegments: List<String>): ActivityData {
    val tempActivityData = activityData
    if (pathSegments.size == accountForLanguage + 2) {
        tempActivityData.dataType = ActivityDataType.TYPE_COMMENTS
        tempActivityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_ID
        tempActivityData.stringData = pathSegments[accountForLanguage + 1]
    } else {
        tempActivityData.dataType = ActivityDataType.TYPE_FEED
        // TODO: Handle case when we don't have comment id
    }
    return tempActivityData
}

/**
 * Always gives TYPE_CATEGORIES. When the path fits neither the id shape nor the slug shape, for
 * example a bare categories segment, the subtype stays SUBTYPE_NONE and stringData stays empty.
 */
private fun setCategoriesDeeplinkType(activityData: ActivityData, pathSegments: List<String>): ActivityData {
    val tempActivityData = activityData
    tempActivityData.dataType = ActivityDataType.TYPE_CATEGORIES
    if (pathSegments.size == accountForLanguage + 3 && isIdSegment(pathSegments[accountForLanguage + 1])) {
        tempActivityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_ID
        tempActivityData.stringData = pathSegments[accountForLanguage + 2]
    } else if (pathSegments.size == accountForLanguage + 2 && !isIdSegment(pathSegments[accountForLanguage + 1])) {
        tempActivityData.dataSubType = ActivityDataSubType.SUBTYPE_BY_SLUG
        tempActivityData.stringData = pathSegments[accountForLanguage + 1]
    }
    return tempActivityData
}

/**
 * Posts exactly one OPEN_APP event, with OPEN_FROM set to push or website and CATEGORY added only
 * when category is non-null. For most types OPEN_TO carries stringData, which is empty for types
 * that never set it, such as the shopping list and profile.
 */
fun trackDeeplink(activityData: ActivityData, fromPush: Boolean, category: String?) {
    val tracking = TrackEventLegacy.event("OPEN_APP").add("OPEN_FROM", if (fromPush) "PUSH_NOTIFICATION" else "WEBSITE")
    category?.let { tracking.add("CATEGORY", category) }
    when (activityData.dataType) {
        ActivityDataType.TYPE_FEED -> tracking.add("OPEN_TO", "FEED").add("DEEPLINK_TYPE", "PAGE_RECIPES").post()
        ActivityDataType.TYPE_RECIPE_DETAIL -> tracking.add("OPEN_TO", activityData.stringData).add("DEEPLINK_TYPE", "PAGE_RECIPE_DETAIL").post()
        ActivityDataType.TYPE_ARTICLE_DETAIL -> tracking.add("OPEN_TO", activityData.stringData).add("DEEPLINK_TYPE", "PAGE_ARTICLE_DETAIL").post()
        ActivityDataType.TYPE_VIDEO_OVERVIEW -> tracking.add("OPEN_TO", "HOW_TO_VIDEO").add("DEEPLINK_TYPE", "PAGE_HOW-TO_VIDEOS").post()
        ActivityDataType.TYPE_VIDEO_DETAIL -> tracking.add("OPEN_TO", activityData.stringData).add("DEEPLINK_TYPE", "PAGE_HOW-TO_VIDEOS").post()
        ActivityDataType.TYPE_SEARCH -> tracking.add("OPEN_TO", activityData.stringData).add("DEEPLINK_TYPE", "PAGE_SEARCH").post()
        ActivityDataType.TYPE_SEARCH_KEYWORD -> tracking.add("OPEN_TO", activityData.stringData).add("DEEPLINK_TYPE", "SEARCH_TERM").post()
        ActivityDataType.TYPE_CATEGORIES -> tracking.add("OPEN_TO", activityData.stringData).add("DEEPLINK_TYPE", "CATEGORIES").post()
        ActivityDataType.TYPE_SHOPPING_LIST -> tracking.add("OPEN_TO", activityData.stringData).add("DEEPLINK_TYPE", "PAGE_SHOPPING_LIST").post()
        ActivityDataType.TYPE_PROFILE -> tracking.add("OPEN_TO", activityData.stringData).add("DEEPLINK_TYPE", "PAGE_SOCIAL").post()
        ActivityDataType.TYPE_COMMENTS -> tracking.add("OPEN_TO", activityData.stringData).add("DEEPLINK_TYPE", "PAGE_COMMENTS").post()
        ActivityDataType.TYPE_ALL_ARTICLES -> tracking.add("OPEN_TO", activityData.stringData).add("DEEPLINK_TYPE", "ARTICLES").post()
        ActivityDataType.TYPE_ALL_RECIPES -> tracking.add("OPEN_TO", activityData.stringData).add("DEEPLINK_TYPE", "PAGE_RECIPES").post()
        else -> tracking.post()
    }
}

/**
 * Treats a missing object the same as one that no parser branch recognised.
 */
fun isInvalid(activityData: ActivityData?) = activityData == null || activityData.dataType == ActivityDataType.TYPE_INVALID

/**
 * Maps the SHORTCUT_OPEN_TO extra to a new ActivityData. A missing or unknown value returns null,
 * and nothing is tracked.
 */
fun getActivityDataFromShortcut(intent: Intent): ActivityData? {
    var activityData: ActivityData? = null
    var type: String? = null
    when (intent.getStringExtra("SHORTCUT_OPEN_TO")) {
        "SHORTCUT_OPEN_TO_ROTD" -> {
            // The recipe-of-the-day shortcut carries no identifier, so stringData stays empty
            // under SUBTYPE_BY_KEYWORD.
            activityData = ActivityData(dataType = ActivityDataType.TYPE_RECIPE_DETAIL, dataSubType = ActivityDataSubType.SUBTYPE_BY_KEYWORD)
            type = "SHORTCUT_RECIPE_OF_THE_DAY"
        }
        "SHORTCUT_OPEN_TO_SHOPPING_LIST" -> {
            activityData = ActivityData(dataType = ActivityDataType.TYPE_SHOPPING_LIST)
            type = "SHORTCUT_SHOPPING_LIST"
        }
        "SHORTCUT_OPEN_TO_PROFILE" -> {
            activityData = ActivityData(dataType = ActivityDataType.TYPE_PROFILE)
            type = "SHORTCUT_MY_RECIPES"
        }
        "SHORTCUT_OPEN_TO_SEARCH" -> {
            activityData = ActivityData(dataType = ActivityDataType.TYPE_SEARCH)
            type = "SHORTCUT_CATEGORIES"
        }
    }

    // type is non-null whenever activityData is, because every branch sets both.
    if (activityData != null) TrackEventLegacy.event("OPEN_APP").add("OPEN_FROM", "SHORTCUT").add("TYPE", type).post()
    return activityData
}
