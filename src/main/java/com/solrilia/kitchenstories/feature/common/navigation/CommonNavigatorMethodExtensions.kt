/*
 * Each function passes its receiver as the first argument of the matching Java static method,
 * passes the other arguments through in order, and returns whatever that method returns. No state
 * is kept, so the functions may be called in any order. Default values exist only on this Kotlin
 * side, so a Java caller of the static methods passes every argument itself.
 */
@file:JvmName("CommonNavigatorMethodExtensionsCalls")

// Kotlin forms of the navigator extensions that CommonNavigatorMethodExtensionsKt and
// CommonNavigationResolverKt (Java classes) hold as static methods: Kotlin code calls them as
// extensions, and Kotlin sees no Java static method as one. Defaults as in their $default forms.
package com.solrilia.kitchenstories.feature.common.navigation

import android.net.Uri
import com.solrilia.kitchenstories.feature.common.RegistrationHeader
import com.solrilia.kitchenstories.feature.common.RegistrationScreen
import com.solrilia.kitchenstories.repo.search.model.FilterOption
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue

fun NavigatorMethods.openPublicProfile(author: PublicUser, openFrom: TrackPropertyValue) =
    CommonNavigatorMethodExtensionsKt.openPublicProfile(this, author, openFrom)

/**
 * Called with only feedItem and openFrom, this forwards null for moveFromCookbookId and false for
 * startedFromSharing.
 */
fun NavigatorMethods.openCookbookChooser(
    feedItem: FeedItem,
    openFrom: TrackPropertyValue,
    moveFromCookbookId: String? = null,
    startedFromSharing: Boolean = false
) = CommonNavigatorMethodExtensionsKt.openCookbookChooser(this, feedItem, openFrom, moveFromCookbookId, startedFromSharing)

/**
 * cookbookId is null unless given, and it is forwarded unchanged.
 */
fun NavigatorMethods.openFeedItemDetail(feedItem: FeedItem, openFrom: TrackPropertyValue, cookbookId: String? = null) =
    CommonNavigatorMethodExtensionsKt.openFeedItemDetail(this, feedItem, openFrom, cookbookId)

/**
 * filterOptions may be null and is forwarded as null, with no empty set put in its place.
 */
fun NavigatorMethods.openFilter(searchRequest: SearchRequest, filterOptions: Set<FilterOption>?, hasArticleOnlyFilter: Boolean) =
    CommonNavigatorMethodExtensionsKt.openFilter(this, searchRequest, filterOptions, hasArticleOnlyFilter)

fun NavigatorMethods.openImageEditor(image: Image, source: TrackPropertyValue) =
    CommonNavigatorMethodExtensionsKt.openImageEditor(this, image, source)

/**
 * FeedItem.toggleLike calls this for a guest with SCREEN_ROOT, HEADER_LIKE and PropertyValue.LIKE,
 * and then returns 10.
 */
fun NavigatorMethods.openLogin(screen: RegistrationScreen, header: RegistrationHeader, openFrom: TrackPropertyValue) =
    CommonNavigatorMethodExtensionsKt.openLogin(this, screen, header, openFrom)

/**
 * Called with no argument, this keeps the back stack because clearBackstack is false.
 */
fun NavigatorMethods.openMain(clearBackstack: Boolean = false) =
    CommonNavigatorMethodExtensionsKt.openMain(this, clearBackstack)

fun NavigatorMethods.openVideoEditor(videoUri: Uri, source: TrackPropertyValue) =
    CommonNavigatorMethodExtensionsKt.openVideoEditor(this, videoUri, source)

/**
 * withSharedView is false unless given.
 */
fun NavigatorMethods.openVideo(video: Video, openFrom: TrackPropertyValue, withSharedView: Boolean = false) =
    CommonNavigatorMethodExtensionsKt.openVideo(this, video, openFrom, withSharedView)

/**
 * Unlike the others, this forwards to CommonNavigationResolverKt rather than
 * CommonNavigatorMethodExtensionsKt.
 */
fun NavigatorMethods.showStepBubble(step: Step, openFrom: TrackPropertyValue) =
    CommonNavigationResolverKt.showStepBubble(this, step, openFrom)
