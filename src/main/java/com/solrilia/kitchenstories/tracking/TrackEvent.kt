/*
 * Describes one analytics event and gathers the factory functions that build every event the app
 * sends. A factory in the companion object sets the event name and fills in only the fields that
 * event needs. Everything else stays null. When the event is sent or printed, propertiesJson
 * flattens the object into a fresh JSONObject in a fixed order: nested models first, then the
 * typed scalar fields, then the properties map, and last the extraProperties map with plain string
 * keys. toString renders that same JSON. There is no shared mutable state; every call builds its
 * own JSONObject from the immutable fields.
 */
package com.solrilia.kitchenstories.tracking

import com.solrilia.kitchenstories.common.model.Locale
import com.solrilia.kitchenstories.common.model.LoginProvider
import com.solrilia.kitchenstories.datasource.preferences.DarkModeSetting
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.tracking.constants.Event
import com.solrilia.kitchenstories.tracking.constants.Page
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.constants.TrackEventName
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyName
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue
import com.solrilia.kitchenstories.tracking.constants.WifiSettingName

import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Only name is required, and each other field defaults to null. As a data class, two events are
 * equal when the name, every field and the contents of both maps are equal. properties holds typed
 * keys from TrackPropertyName, while extraProperties holds free-form string keys for data that has
 * no constant.
 */
data class TrackEvent(
    val name: TrackEventName,
    val enabled: Boolean? = null,
    val feedItem: FeedItem? = null,
    val language: String? = null,
    val openFrom: TrackPropertyValue? = null,
    val rating: Float? = null,
    val title: String? = null,
    val type: TrackPropertyValue? = null,
    val user: PublicUser? = null,
    val video: Video? = null,
    val videoEventData: VideoEventData? = null,
    val adTrackingData: AdTrackingData? = null,
    val properties: Map<TrackPropertyName, String>? = null,
    val extraProperties: Map<String, String>? = null
) {
    /**
     * Builds readable text by calling propertiesJson on every call, so the output always shows
     * exactly the keys that would be sent. Each key goes on its own indented line under a
     * "TrackEvent <name> {" header.
     */
    override fun toString(): String =
        StringBuilder().apply {
            append("TrackEvent $name {")
            propertiesJson().apply {
                // get(propertyKey) returns the stored object, and the string template turns it
                // into text, so a nested value prints in its own toString form.
                keys().forEach { propertyKey -> append("\n\t$propertyKey: ${get(propertyKey)}") }
            }
            append("\n}")
        }.toString()

    /**
     * Writing order matters. Helpers run first for feedItem, video, videoEventData, user and
     * adTrackingData. The scalar fields follow, then properties, then extraProperties. The last
     * two are written after the rest, so they come last in every case.
     */
    fun propertiesJson(): JSONObject = JSONObject().apply {
        // The Article and Recipe checks are independent smart casts. A FeedItem that is neither
        // type adds no item properties, and a null feedItem skips both checks.
        if (feedItem is Article) {
            JsonObjectExtensionsKt.addArticleProperties(this, feedItem)
        }
        if (feedItem is Recipe) {
            JsonObjectExtensionsKt.addRecipeProperties(this, feedItem)
        }
        // Each nested model is written only when it is non-null. A bare event such as aboutUsPage
        // therefore reaches the scalar fields with an empty object.
        video?.let { JsonObjectExtensionsKt.addVideoProperties(this, it) }
        videoEventData?.let { JsonObjectExtensionsKt.addVideoEventProperties(this, it) }
        user?.let { JsonObjectExtensionsKt.addUserProperties(this, it) }
        adTrackingData?.let { JsonObjectExtensionsKt.addAdTrackingProperties(this, it) }

        // Turns the three-state enabled flag into a property value. true gives YES, false gives
        // NO, and null hands null to putTrackValue.
        JsonObjectExtensionsKt.putTrackValue(
            this,
            TrackPropertyName.ENABLED,
            when (enabled) {
                true -> PropertyValue.YES
                false -> PropertyValue.NO
                else -> null
            }
        )
        // language, rating and title go through putValue, while openFrom and type go through
        // putTrackValue. This matches the declared types: raw String and Float versus
        // TrackPropertyValue.
        JsonObjectExtensionsKt.putValue(this, TrackPropertyName.LANGUAGE, language)
        JsonObjectExtensionsKt.putTrackValue(this, TrackPropertyName.OPEN_FROM, openFrom)
        JsonObjectExtensionsKt.putValue(this, TrackPropertyName.RATING, rating)
        JsonObjectExtensionsKt.putValue(this, TrackPropertyName.TITLE, title)
        JsonObjectExtensionsKt.putTrackValue(this, TrackPropertyName.TYPE, type)

        // Entries are written in the map's iteration order, using the typed TrackPropertyName
        // keys.
        properties?.forEach { (key, value) ->
            JsonObjectExtensionsKt.putValue(this, key, value)
        }
        // This uses JSONObject.put directly with the raw string key. Because it runs last, an
        // entry whose key matches an earlier one replaces the value written before it.
        extraProperties?.forEach { (key, value) ->
            this.put(key, value)
        }
    }

    /**
     * Each factory maps call-site arguments onto the event fields. Booleans become YES/NO,
     * REGISTER/LOGIN or similar values, and numbers become decimal text before they go into
     * properties.
     */
    companion object {

        fun abortReferralButton() = TrackEvent(name = Event.BUTTON_ABORT_REFERRAL)
        fun abortSurveyButton() = TrackEvent(name = Event.BUTTON_ABORT_SURVEY)
        fun aboutUsPage() = TrackEvent(name = Page.PAGE_ABOUT_US)
        /**
         * The location is stored as its toString() text under LOCATION, and adTrackingData is
         * expanded by the ad helper inside propertiesJson.
         */
        fun adClickNotification(location: TrackPropertyValue, adTrackingData: AdTrackingData) =
            TrackEvent(
                name = Event.NOTIFICATION_AD_CLICK,
                adTrackingData = adTrackingData,
                properties = mapOf(TrackPropertyName.LOCATION to location.toString())
            )

        /**
         * Same shape as adClickNotification; only the event name differs.
         */
        fun adImpressionNotification(location: TrackPropertyValue, adTrackingData: AdTrackingData) =
            TrackEvent(
                name = Event.NOTIFICATION_AD_IMPRESSION,
                adTrackingData = adTrackingData,
                properties = mapOf(TrackPropertyName.LOCATION to location.toString())
            )

        fun appCloseNotification() = TrackEvent(name = Event.NOTIFICATION_APP_CLOSE)
        fun castConnected() = TrackEvent(name = Event.NOTIFICATION_CAST_CONNECTED)
        fun castDisconnected() = TrackEvent(name = Event.NOTIFICATION_CAST_DISCONNECTED)
        /**
         * Passing the Article as feedItem is what brings in the article properties when the JSON
         * is built.
         */
        fun articleDetailPage(article: Article, openFrom: TrackPropertyValue) =
            TrackEvent(name = Page.PAGE_ARTICLE_DETAIL, feedItem = article, openFrom = openFrom)

        /**
         * internal chooses the type: true gives INTERNAL, false gives EXTERNAL. The URL and
         * article id are kept as text under LINK and ARTICLE_ID.
         */
        fun articleLinkButton(url: String, articleId: String, internal: Boolean, openFrom: TrackPropertyValue) =
            TrackEvent(
                name = Event.BUTTON_ARTICLE_LINK,
                openFrom = openFrom,
                type = if (internal) PropertyValue.INTERNAL else PropertyValue.EXTERNAL,
                properties = mapOf(
                    TrackPropertyName.LINK to url,
                    TrackPropertyName.ARTICLE_ID to articleId
                )
            )

        /**
         * item is optional. Without it only openFrom and URL are written, and no item properties
         * appear.
         */
        fun authorLinkClickedNotification(url: String, openFrom: TrackPropertyValue, item: FeedItem? = null) =
            TrackEvent(
                name = Event.NOTIFICATION_AUTHOR_LINK_CLICKED,
                feedItem = item,
                openFrom = openFrom,
                properties = mapOf(TrackPropertyName.URL to url)
            )

        /**
         * Uses the positional first argument for name. This is equivalent to naming it.
         */
        fun bubblePage(openFrom: TrackPropertyValue) = TrackEvent(Page.PAGE_BUBBLE, openFrom = openFrom)

        /**
         * Both arguments are plain strings and are stored as given, with no conversion.
         */
        fun businessCampaign(location: String, campaign: String) = TrackEvent(
            name = Event.BUSINESS_CAMPAIGN,
            properties = mapOf(TrackPropertyName.LOCATION to location, TrackPropertyName.CAMPAIGN to campaign)
        )

        fun cPage() = TrackEvent(name = Page.C)
        fun categoriesPage() = TrackEvent(name = Page.PAGE_CATEGORIES)

        fun changePasswordAbortedButton() = TrackEvent(name = Event.BUTTON_CHANGE_PASSWORD_ABORTED)
        fun changePasswordSubmitButton() = TrackEvent(name = Event.BUTTON_CHANGE_PASSWORD_SUBMIT)

        /**
         * The event carries only where it was opened from.
         */
        fun changeStepButton(openFrom: TrackPropertyValue) = TrackEvent(name = Event.BUTTON_CHANGE_STEP, openFrom = openFrom)

        /**
         * DWELL_TIME is dwellTimeMillis in whole seconds, sent as text.
         */
        fun closeDetailPageNotification(dwellTimeMillis: Long, feedItem: FeedItem) = TrackEvent(
            name = Event.NOTIFICATION_CLOSE_DETAIL_PAGE,
            feedItem = feedItem,
            properties = mapOf(TrackPropertyName.DWELL_TIME to TimeUnit.MILLISECONDS.toSeconds(dwellTimeMillis).toString())
        )

        /**
         * value may be null, and then openFrom stays null like any unset field.
         */
        fun commentImagesPage(value: TrackPropertyValue?) = TrackEvent(name = Page.PAGE_COMMENT_IMAGES, openFrom = value)

        /**
         * The image count is sent as decimal text, for example 3 becomes "3".
         */
        fun commentSentButton(feedItem: FeedItem, images: Int, openFrom: TrackPropertyValue) = TrackEvent(
            name = Event.BUTTON_COMMENT_SENT,
            feedItem = feedItem,
            openFrom = openFrom,
            properties = mapOf(TrackPropertyName.IMAGES to images.toString())
        )

        /**
         * empty is sent as "true" or "false" from Boolean.toString, not as YES/NO. imageCount is
         * sent as decimal text.
         */
        fun commentsPage(feedItem: FeedItem, empty: Boolean, imageCount: Int) = TrackEvent(
            name = Page.PAGE_COMMENTS,
            feedItem = feedItem,
            properties = mapOf(
                TrackPropertyName.EMPTY to empty.toString(),
                TrackPropertyName.IMAGE_COUNT to imageCount.toString()
            )
        )

        /**
         * The recipe goes in as feedItem, so the JSON gets recipe properties.
         */
        fun cookitServingsAlertNotification(recipe: Recipe) =
            TrackEvent(name = Event.NOTIFICATION_COOKIT_SERVINGS_ALERT, feedItem = recipe)

        fun confirmReferralReminderButton() = TrackEvent(name = Event.BUTTON_CONFIRM_REFERRAL_REMINDER)

        /**
         * The source value is stored as its toString() text under SOURCE.
         */
        fun cropImagePage(source: TrackPropertyValue) = TrackEvent(
            name = Page.PAGE_CROP_IMAGE,
            properties = mapOf(TrackPropertyName.SOURCE to source.toString())
        )

        /**
         * Uses setting.name, so the text is the DarkModeSetting constant's name.
         */
        fun darkModeChangeButton(setting: DarkModeSetting) = TrackEvent(
            name = Event.BUTTON_DARK_MODE_CHANGE,
            properties = mapOf(TrackPropertyName.MODE to setting.name)
        )

        /**
         * dark picks DARK, otherwise LIGHT, and the result is stored as text under MODE.
         */
        fun darkModeNotification(dark: Boolean) = TrackEvent(
            name = Event.NOTIFICATION_DARK_MODE,
            properties = mapOf(TrackPropertyName.MODE to if (dark) PropertyValue.DARK.toString() else PropertyValue.LIGHT.toString())
        )

        fun dataPrivacyButton() = TrackEvent(name = Event.BUTTON_DATA_PRIVACY)

        /**
         * The original type is kept in the typed type field, and a coarser grouping goes under
         * DEEPLINK_TYPE. For example, SHORTCUT_SHOPPING_LIST keeps that value as type and sends
         * SHORTCUT as DEEPLINK_TYPE.
         */
        fun deeplink(
            type: TrackPropertyValue,
            openTo: TrackPropertyValue,
            id: String?,
            slug: String?,
            extraProperties: Map<String, String>?
        ): TrackEvent {
            // The two push kinds collapse to PUSH_NOTIFICATION and the four shortcut kinds
            // collapse to SHORTCUT. Any other value passes through unchanged, so DEEPLINK_TYPE
            // then equals type.
            val deeplinkType: TrackPropertyValue = when (type) {
                PropertyValue.PUSH_COMMENT, PropertyValue.PUSH_CONTENT -> PropertyValue.PUSH_NOTIFICATION
                PropertyValue.SHORTCUT_MY_RECIPES, PropertyValue.SHORTCUT_RECIPE_OF_THE_DAY,
                PropertyValue.SHORTCUT_CATEGORIES, PropertyValue.SHORTCUT_SHOPPING_LIST -> PropertyValue.SHORTCUT
                else -> type
            }
            // The map starts mutable so that ID and SLUG can be added afterwards. extraProperties
            // is passed through unchanged and may be null.
            return TrackEvent(
                name = Event.DEEPLINK,
                type = type,
                properties = mutableMapOf(TrackPropertyName.OPEN_TO to openTo.toString(), TrackPropertyName.DEEPLINK_TYPE to deeplinkType.toString()).apply {
                    // An id that is null or an empty string is left out, so an empty id never
                    // reaches the JSON.
                    if (!id.isNullOrEmpty()) {
                        put(TrackPropertyName.ID, id)
                    }
                    // slug follows the same rule as id: both null and "" are skipped.
                    if (!slug.isNullOrEmpty()) {
                        put(TrackPropertyName.SLUG, slug)
                    }
                },
                extraProperties = extraProperties
            )
        }

        fun doNotStopTimerButton() = TrackEvent(name = Event.DO_NOT_STOP_TIMER_BUTTON)

        fun draftDeletedNotification() = TrackEvent(name = Event.NOTIFICATION_DRAFT_DELETED)
        fun draftStillReviewedInfoscreen() = TrackEvent(name = Event.INFOSCREEN_DRAFT_STILL_REVIEWED)

        fun dropTimerNotification() = TrackEvent(name = Event.NOTIFICATION_DROP_TIMER)

        fun editDraftDeleteMenu() = TrackEvent(name = Event.MENU_EDIT_DRAFT_BUTTON_DELETE)

        fun editDraftEditMenu() = TrackEvent(name = Event.MENU_EDIT_DRAFT_BUTTON_EDIT)

        fun editProfileButton() = TrackEvent(name = Event.BUTTON_EDIT_PROFILE)

        fun editVideoPage(source: TrackPropertyValue, menu: TrackPropertyValue) = TrackEvent(
            name = Page.PAGE_EDIT_VIDEO,
            properties = mapOf(
                TrackPropertyName.SOURCE to source.toString(),
                TrackPropertyName.MENU to menu.toString()
            )
        )

        /**
         * language comes from languageLocale.code. title goes into properties under TITLE rather
         * than into the typed title field.
         */
        fun emptyStateSubFeedNotification(
            languageLocale: Locale,
            title: String,
            type: TrackPropertyValue,
            menu: TrackPropertyValue,
            filter: String?,
            term: String?
        ) = TrackEvent(
            name = Event.NOTIFICATION_EMPTY_STATE_SUB_FEED,
            language = languageLocale.code,
            type = type,
            properties = mutableMapOf(TrackPropertyName.TITLE to title, TrackPropertyName.MENU to menu.toString()).apply {
                // filter and term are added whenever they are non-null. Unlike deeplink, an empty
                // string here is still written.
                filter?.let { put(TrackPropertyName.FILTER, it) }
                term?.let { put(TrackPropertyName.TERM, it) }
            }
        )

        /**
         * With no commentId the properties map is null, so the event carries only openFrom.
         */
        fun enterCommentButton(openFrom: TrackPropertyValue, commentId: String? = null) = TrackEvent(
            name = Event.BUTTON_ENTER_COMMENT,
            openFrom = openFrom,
            properties = commentId?.let { mapOf(TrackPropertyName.COMMENT_ID to it) }
        )

        fun enterCommentPhotoButton(openFrom: TrackPropertyValue) = TrackEvent(
            name = Event.BUTTON_ENTER_COMMENT_PHOTO,
            openFrom = openFrom
        )

        fun enterLastStepCommentPhotoButton(openFrom: TrackPropertyValue) = TrackEvent(
            name = Event.BUTTON_ENTERLASTSTEP_COMMENT_PHOTO,
            openFrom = openFrom
        )

        fun errorStillUploadingNotification() = TrackEvent(name = Event.NOTIFICATION_ERROR_STILL_UPLOADING)

        fun facebookButton() = TrackEvent(name = Event.BUTTON_FACEBOOK)

        /**
         * title fills the typed title field, while itemTitle goes under ITEM_TITLE. modulePosition
         * is always written as text, and value, when given, becomes type.
         */
        fun feedClickNotification(
            title: String,
            ultronId: String,
            contentId: String,
            itemTitle: String,
            modulePosition: Int,
            tilePosition: Int? = null,
            value: PropertyValue? = null
        ) = TrackEvent(
            name = Event.NOTIFICATION_FEED_CLICK,
            title = title,
            type = value,
            properties = mutableMapOf<TrackPropertyName, String>(
                TrackPropertyName.ULTRON_ID to ultronId,
                TrackPropertyName.CONTENT_ID to contentId,
                TrackPropertyName.ITEM_TITLE to itemTitle,
                TrackPropertyName.MODULE_POSITION to modulePosition.toString()
            ).apply {
                // tilePosition is optional and is added as text only when non-null, so a missing
                // tile leaves no TILE_POSITION key.
                tilePosition?.let { put(TrackPropertyName.TILE_POSITION, it.toString()) }
            }
        )

        fun feedbackButton() = TrackEvent(name = Event.BUTTON_FEEDBACK)
        fun feedbackPage() = TrackEvent(name = Page.PAGE_FEEDBACK)
        fun feedbackQuestionPage() = TrackEvent(name = Page.PAGE_FEEDBACK_QUESTION)

        fun filterSortAbortButton() = TrackEvent(name = Event.BUTTON_FILTER_SORT_ABORT)

        /**
         * count is sent as decimal text under NUMBER_OF_PARAMETERS. sorting and algoliaQuery are
         * stored as given.
         */
        fun filterSortButton(count: Int, sorting: String, algoliaQuery: String) = TrackEvent(
            name = Event.BUTTON_FILTER_SORT,
            properties = mapOf(
                TrackPropertyName.NUMBER_OF_PARAMETERS to count.toString(),
                TrackPropertyName.SORTING to sorting,
                TrackPropertyName.ALGOLIA_QUERY to algoliaQuery
            )
        )

        fun filterSortPage() = TrackEvent(name = Page.PAGE_FILTER_SORT)
        /**
         * Shares the BUTTON_FILTER_SORT name with filterSortButton but sends only SORTING.
         * Downstream, the two are told apart by the keys present.
         */
        fun sortOptionButton(sorting: String) = TrackEvent(name = Event.BUTTON_FILTER_SORT, properties = mapOf(TrackPropertyName.SORTING to sorting))
        fun unsuccessfulSearchPage() = TrackEvent(name = Page.PAGE_UNSUCCESSFUL_SEARCH)

        fun unsubscribedViewShown() = TrackEvent(name = Event.NOTIFICATION_UNSUBSCRIBED_VIEW_SHOWN)

        /**
         * The map is written last with raw string keys, and a null map adds nothing.
         */
        fun firstAppStart(map: Map<String, String>? = null) = TrackEvent(
            name = Event.FIRST_APP_START,
            extraProperties = map
        )

        fun galleryPage(openFrom: TrackPropertyValue, feedItem: FeedItem) =
            TrackEvent(name = Page.PAGE_GALLERY, feedItem = feedItem, openFrom = openFrom)

        fun howToVideosPage() = TrackEvent(name = Page.PAGE_HOW_TO_VIDEOS)

        /**
         * An empty title becomes null, so no title is set. The module position is sent only when
         * it is zero or above: modulePosition 0 gives "0", while -1 leaves properties null.
         */
        fun horizontalScrollEndNotification(type: PropertyValue, title: String, modulePosition: Int) = TrackEvent(
            name = Event.NOTIFICATION_HORIZONTAL_SCROLL_END,
            title = title.ifEmpty { null },
            type = type,
            properties = if (modulePosition > -1) {
                mapOf(TrackPropertyName.MODULE_POSITION to modulePosition.toString())
            } else {
                null
            }
        )

        fun hcAccountBrokenReloginNotification() = TrackEvent(name = Event.NOTIFICATION_HC_ACCOUNT_BROKEN_RELOGIN_REQUIRED)
        fun hcAccountConnectionNotApprovedNotification() =
            TrackEvent(name = Event.NOTIFICATION_HC_ACCOUNT_CONNECTION_NOT_APPROVED)

        fun hcAccountConnectionSuccessfulNotification() = TrackEvent(name = Event.NOTIFICATION_HC_ACCOUNT_CONNECTION_SUCCESSFUL)

        /**
         * The two values go into extraProperties under the literal keys "link" and "partner", not
         * under TrackPropertyName constants.
         */
        fun getirLinkButton(link: String, partner: String) = TrackEvent(name = Event.BUTTON_GETIR_LINK, extraProperties = mapOf("link" to link, "partner" to partner))

        /**
         * The location is stored as location.name under LOCATION, and the recipe contributes its
         * properties via feedItem.
         */
        fun hcCtaClicked(recipe: Recipe, location: PropertyValue) = TrackEvent(
            name = Event.HC_CTA_CLICKED,
            feedItem = recipe,
            properties = mapOf(TrackPropertyName.LOCATION to location.name)
        )

        /**
         * Same layout as hcCtaClicked, with the visibility event name.
         */
        fun hcCtaVisible(recipe: Recipe, location: PropertyValue) = TrackEvent(
            name = Event.HC_CTA_VISIBLE,
            feedItem = recipe,
            properties = mapOf(TrackPropertyName.LOCATION to location.name)
        )

        fun instagramButton() = TrackEvent(name = Event.BUTTON_INSTAGRAM)

        fun invitePage(openFrom: TrackPropertyValue) = TrackEvent(name = Page.PAGE_INVITE, openFrom = openFrom)

        /**
         * The language string is written through the typed language field under LANGUAGE.
         */
        fun languageButton(language: String) = TrackEvent(name = Event.BUTTON_LANGUAGE, language = language)

        fun legalInformationPage() = TrackEvent(name = Page.PAGE_LEGAL_INFORMATION)
        fun legalNoticePage() = TrackEvent(name = Page.PAGE_LEGAL_NOTICE)

        /**
         * hasPicture is sent as "true"/"false". liked picks ADD_FAVORITE or REMOVE_FAVORITE,
         * stored by name under ACTION.
         */
        fun likeCommentButton(commentId: String, hasPicture: Boolean, liked: Boolean, openFrom: TrackPropertyValue) = TrackEvent(
            name = Event.BUTTON_LIKE_COMMENT,
            openFrom = openFrom,
            properties = mapOf(
                TrackPropertyName.COMMENT_ID to commentId,
                TrackPropertyName.HAS_PICTURE to hasPicture.toString(),
                TrackPropertyName.ACTION to (if (liked) PropertyValue.ADD_FAVORITE else PropertyValue.REMOVE_FAVORITE).name
            )
        )

        /**
         * liked maps to ACTION exactly as in likeCommentButton. The item adds its own properties.
         */
        fun likeRecipeButton(feedItem: FeedItem, liked: Boolean, openFrom: TrackPropertyValue) = TrackEvent(
            name = Event.LIKE_RECIPE_BUTTON,
            feedItem = feedItem,
            openFrom = openFrom,
            properties = mapOf(TrackPropertyName.ACTION to (if (liked) PropertyValue.ADD_FAVORITE else PropertyValue.REMOVE_FAVORITE).name)
        )

        fun licensesButton() = TrackEvent(name = Event.BUTTON_LICENSES)
        fun licensesPage() = TrackEvent(name = Page.PAGE_LICENSES)

        fun linkTimer(openFrom: TrackPropertyValue) = TrackEvent(name = Event.LINK_TIMER, openFrom = openFrom)

        fun loginMailButton(openFrom: TrackPropertyValue) = TrackEvent(name = Event.BUTTON_LOGIN_MAIL, openFrom = openFrom)

        fun logOutButton() = TrackEvent(name = Event.BUTTON_LOG_OUT)

        fun manageSubscriptionButton() = TrackEvent(name = Event.BUTTON_MANAGE_SUBSCRIPTION)

        /**
         * isMetric is sent as "true" or "false".
         */
        fun measurementsButton(isMetric: Boolean) = TrackEvent(
            name = Event.BUTTON_MEASUREMENTS,
            properties = mapOf(TrackPropertyName.IS_METRIC to isMetric.toString())
        )

        /**
         * moduleTitleIndex is sent as text under MODULE_POSITION, next to the title under
         * MODULE_TITLE.
         */
        fun moduleShownNotification(moduleTitleIndex: Int, title: String) = TrackEvent(
            name = Event.NOTIFICATION_MODULE_SHOWN,
            properties = mapOf(
                TrackPropertyName.MODULE_TITLE to title,
                TrackPropertyName.MODULE_POSITION to moduleTitleIndex.toString()
            )
        )

        /**
         * allowed is sent as the text of YES or NO, not as "true"/"false".
         */
        fun newsletterButton(allowed: Boolean) = TrackEvent(
            name = Event.BUTTON_NEWSLETTER,
            properties = mapOf(TrackPropertyName.ALLOWED to if (allowed) PropertyValue.YES.toString() else PropertyValue.NO.toString())
        )

        fun newsletterCloseButton() = TrackEvent(name = Event.BUTTON_NEWSLETTER_CLOSE)
        fun newsletterOptInPage() = TrackEvent(name = Page.PAGE_NEWSLETTER_OPT_IN)

        /**
         * autoLoop becomes YES/NO text under AUTO_LOOP, and the playback data is expanded by the
         * video event helper.
         */
        fun notificationVideoStart(videoEventData: VideoEventData, autoLoop: Boolean) = TrackEvent(
            name = Event.NOTIFICATION_VIDEO_START,
            videoEventData = videoEventData,
            properties = mapOf(TrackPropertyName.AUTO_LOOP to if (autoLoop) PropertyValue.YES.toString() else PropertyValue.NO.toString())
        )

        fun onboardingIAmNewButton() = TrackEvent(name = Event.BUTTON_ONBOARDING_IAMNEW)
        fun onboardingInitialPage() = TrackEvent(name = Page.PAGE_ONBOARDING_INITIAL)
        fun onboardingIveBeenHereButton() = TrackEvent(name = Event.BUTTON_ONBOARDING_IVEBEENHERE)

        fun onboardingLoginButton() = TrackEvent(name = Event.BUTTON_ONBOARDING_LOGIN)

        /**
         * Maps a zero-based index to one of four page names.
         */
        fun onboardingPage(index: Int) = TrackEvent(
            name = when (index) {
                // 0, 1 and 2 map to pages 1 to 3. Every other value, including negative numbers
                // and anything above 3, maps to page 4.
                0 -> Page.PAGE_ONBOARDING_PAGE_1
                1 -> Page.PAGE_ONBOARDING_PAGE_2
                2 -> Page.PAGE_ONBOARDING_PAGE_3
                else -> Page.PAGE_ONBOARDING_PAGE_4
            }
        )

        /**
         * EMAIL, FACEBOOK and GOOGLE each get their own event name. A null provider, or any other
         * one, falls back to the generic BUTTON_ONBOARDING_SIGNUP.
         */
        fun onboardingSignupButton(provider: LoginProvider? = null) = TrackEvent(
            name = when (provider) {
                LoginProvider.EMAIL -> Event.BUTTON_ONBOARDING_SIGNUP_EMAIL
                LoginProvider.FACEBOOK -> Event.BUTTON_ONBOARDING_SIGNUP_FACEBOOK
                LoginProvider.GOOGLE -> Event.BUTTON_ONBOARDING_SIGNUP_GOOGLE
                else -> Event.BUTTON_ONBOARDING_SIGNUP
            }
        )

        fun onboardingSkipButton() = TrackEvent(name = Event.BUTTON_ONBOARDING_SKIP)
        fun openSurveyButton() = TrackEvent(name = Event.BUTTON_OPEN_SURVEY)

        /**
         * enabled becomes YES or NO under ENABLED when the JSON is built.
         */
        fun optOutButton(enabled: Boolean) = TrackEvent(name = Event.BUTTON_OPT_OUT, enabled = enabled)

        /**
         * Uses the same MODULE_TITLE/MODULE_POSITION pair as moduleShownNotification, plus the
         * clicked URL.
         */
        fun outgoingLinkClickNotification(moduleTitleIndex: Int, title: String, url: String) =
            TrackEvent(
                name = Event.NOTIFICATION_OUTGOING_LINK_CLICK,
                properties = mapOf(
                    TrackPropertyName.MODULE_TITLE to title,
                    TrackPropertyName.MODULE_POSITION to moduleTitleIndex.toString(),
                    TrackPropertyName.URL to url
                )
            )

        fun ovenConnectionFailedNoOvenNotification() = TrackEvent(name = Event.NOTIFICATION_OVEN_CONNECTION_FAILED_NO_OVEN)

        /**
         * Both error strings are stored as given under ERROR_KEY and ERROR_DESCRIPTION.
         */
        fun ovenConnectionFailedNotification(errorKey: String, errorDescription: String) =
            TrackEvent(
                name = Event.NOTIFICATION_OVEN_CONNECTION_FAILED,
                properties = mapOf(
                    TrackPropertyName.ERROR_KEY to errorKey,
                    TrackPropertyName.ERROR_DESCRIPTION to errorDescription
                )
            )

        /**
         * TIME is durationMillis in whole minutes, sent as text.
         */
        fun ovenConnectionSuccessfulNotification(brand: String, vib: String, program: String, durationMillis: Long, temperature: Int) =
            TrackEvent(
                name = Event.NOTIFICATION_OVEN_CONNECTION_SUCCESSFUL,
                properties = mapOf(
                    TrackPropertyName.BRAND to brand,
                    TrackPropertyName.VIB to vib,
                    TrackPropertyName.PROGRAM to program,
                    TrackPropertyName.TIME to TimeUnit.MILLISECONDS.toMinutes(durationMillis).toString(),
                    TrackPropertyName.TEMPERATURE to temperature.toString()
                )
            )

        fun ovenControlClickedNotification() = TrackEvent(name = Event.NOTIFICATION_OVEN_CONTROL_CLICKED)
        /**
         * brands and vibs are single strings stored as given; no joining happens here.
         */
        fun ovenControlPage(brands: String, vibs: String) =
            TrackEvent(
                name = Page.PAGE_OVEN_CONTROL,
                properties = mapOf(
                    TrackPropertyName.BRANDS to brands,
                    TrackPropertyName.VIBS to vibs
                )
            )

        fun paywallBlockedNotification() = TrackEvent(name = Event.NOTIFICATION_PAYWALL_BLOCKED)

        /**
         * The PropertyValue argument fills the typed type field.
         */
        fun paywallErrorNotification(type: PropertyValue) =
            TrackEvent(name = Event.NOTIFICATION_PAYWALL_ERROR, type = type)

        /**
         * The year is stored as decimal text under YEAR_OF_BIRTH.
         */
        fun pickerProfileAge(year: Int) = TrackEvent(
            name = Event.PICKER_PROFILE_AGE,
            properties = mapOf(TrackPropertyName.YEAR_OF_BIRTH to year.toString())
        )

        fun pickerProfileGender(gender: String) = TrackEvent(
            name = Event.PICKER_PROFILE_GENDER,
            properties = mapOf(TrackPropertyName.GENDER to gender)
        )

        fun openRecipeButton(openFrom: TrackPropertyValue) = TrackEvent(name = Event.BUTTON_OPEN_RECIPE, openFrom = openFrom)

        fun pinterestButton() = TrackEvent(name = Event.BUTTON_PINTEREST)

        /**
         * The String type is written into properties under TYPE, not into the typed type field.
         * pollId goes under CONTENT_ID, the question under TITLE and the option under ITEM_TITLE.
         * Both positions are sent as text.
         */
        fun pollVote(type: String, pollId: String, question: String, option: String, modulePosition: Int, optionPosition: Int) = TrackEvent(
            name = Event.BUTTON_POLL_VOTE,
            properties = mapOf(
                TrackPropertyName.TYPE to type,
                TrackPropertyName.CONTENT_ID to pollId,
                TrackPropertyName.TITLE to question,
                TrackPropertyName.ITEM_TITLE to option,
                TrackPropertyName.MODULE_POSITION to modulePosition.toString(),
                TrackPropertyName.POSITION to optionPosition.toString()
            )
        )

        /**
         * user is expanded by the user helper. menu is stored as text under MENU, and openFrom is
         * optional.
         */
        fun profilePage(user: PublicUser, type: TrackPropertyValue, menu: TrackPropertyValue, openFrom: TrackPropertyValue? = null) =
            TrackEvent(
                name = Page.PAGE_PROFILE,
                openFrom = openFrom,
                type = type,
                user = user,
                properties = mapOf(TrackPropertyName.MENU to menu.toString())
            )

        fun profilePicTooltipButton() = TrackEvent(name = Event.BUTTON_PROFILEPIC_TOOLTIP)
        fun profilePicTooltipNotification() = TrackEvent(name = Event.NOTIFICATION_PROFILEPIC_TOOLTIP)
        fun profilePicUploadedNotification() = TrackEvent(name = Event.NOTIFICATION_PROFILE_PIC_UPLOADED)
        fun profileSaveButton() = TrackEvent(name = Event.BUTTON_PROFILE_SAVE)

        fun publicCookbookEmptyPage() = TrackEvent(name = Page.PAGE_PUBLIC_COOKBOOK_EMPTY)
        fun publicCookbooksEmptyPage() = TrackEvent(name = Page.PAGE_PUBLIC_COOKBOOKS_EMPTY)
        fun publicRecipesEmptyPage() = TrackEvent(name = Page.PAGE_PUBLIC_RECIPES_EMPTY)

        /**
         * The page value is stored as its toString() text under PAGE.
         */
        fun pullToRefreshNotification(page: TrackPropertyValue) = TrackEvent(
            name = Event.NOTIFICATION_PULL_TO_REFRESH,
            properties = mapOf(TrackPropertyName.PAGE to page.toString())
        )

        /**
         * enabled becomes YES/NO under ENABLED, and type records which push setting was toggled.
         */
        fun pushSettingsButton(enabled: Boolean, type: TrackPropertyValue) = TrackEvent(
            name = Event.BUTTON_PUSH_SETTINGS,
            enabled = enabled,
            type = type
        )

        fun rateAppButton() = TrackEvent(name = Event.BUTTON_RATEAPP)
        fun rateAppPage() = TrackEvent(name = Page.PAGE_RATEAPP)

        /**
         * rating goes through the typed rating field as a Float, not as text.
         */
        fun rateRecipeButton(feedItem: FeedItem, rating: Float) = TrackEvent(
            name = Event.BUTTON_RATE_RECIPE,
            feedItem = feedItem,
            rating = rating
        )

        /**
         * recipeId is stored under RECIPE as plain text; no recipe properties are added because
         * feedItem stays null.
         */
        fun rateRecipePage(recipeId: String) = TrackEvent(
            name = Page.PAGE_RATE_RECIPE,
            properties = mapOf(TrackPropertyName.RECIPE to recipeId)
        )

        fun ratingPromptPage() = TrackEvent(name = Page.PAGE_RATING_PROMPT)

        fun reachCommentEndNotification(feedItem: FeedItem) =
            TrackEvent(name = Event.NOTIFICATION_REACH_COMMENT_END, feedItem = feedItem)

        fun reachEndLegalNotification() = TrackEvent(name = Event.NOTIFICATION_REACH_END_LEGAL)

        /**
         * items is optional, and without it the properties map is null.
         */
        fun reachEndNotification(type: TrackPropertyValue, items: Int? = null) = TrackEvent(
            name = Event.NOTIFICATION_REACH_END,
            type = type,
            properties = items?.let { mapOf(TrackPropertyName.ITEMS to it.toString()) }
        )

        /**
         * recipe may be null, and then the event carries only its name.
         */
        fun reachIngredientsNotification(recipe: Recipe?) =
            TrackEvent(name = Event.NOTIFICATION_REACH_INGREDIENTS, feedItem = recipe)

        fun reachLastStepNotification(recipe: Recipe?) =
            TrackEvent(name = Event.NOTIFICATION_REACH_LAST_STEP, feedItem = recipe)

        fun reachRecommendationNotification(item: FeedItem?) =
            TrackEvent(name = Event.NOTIFICATION_REACH_RECOMMENDATION, feedItem = item)

        fun reachStepNotification(recipe: Recipe?) = TrackEvent(name = Event.NOTIFICATION_REACH_STEP, feedItem = recipe)
        fun recipeDetailPage(recipe: Recipe, openFrom: TrackPropertyValue) =
            TrackEvent(name = Page.PAGE_RECIPE_DETAIL, feedItem = recipe, openFrom = openFrom)

        /**
         * openFrom and openTo are plain strings written into properties, so the typed openFrom
         * field stays null. type is stored by name.
         */
        fun recommendationClickNotification(openFrom: String, openTo: String, type: PropertyValue) =
            TrackEvent(
                name = Event.NOTIFICATION_RECOMMENDATION_CLICK,
                properties = mapOf(
                    TrackPropertyName.OPEN_FROM to openFrom,
                    TrackPropertyName.OPEN_TO to openTo,
                    TrackPropertyName.TYPE to type.name
                )
            )

        /**
         * firstTime picks FIRST_TIME_FEED or NORMAL_FEED as type, and the language comes from
         * languageLocale.code.
         */
        fun recipesPage(firstTime: Boolean, languageLocale: Locale) =
            TrackEvent(
                name = Page.PAGE_RECIPES,
                language = languageLocale.code,
                type = if (firstTime) PropertyValue.FIRST_TIME_FEED else PropertyValue.NORMAL_FEED
            )

        fun referralReminderPage() = TrackEvent(name = Page.PAGE_REFERRAL_REMINDER)

        /**
         * Same shape as enterCommentButton: COMMENT_ID is present only when commentId is non-null.
         */
        fun replyCommentButton(openFrom: TrackPropertyValue, commentId: String? = null) = TrackEvent(
            name = Event.BUTTON_REPLY_COMMENT,
            openFrom = openFrom,
            properties = commentId?.let { mapOf(TrackPropertyName.COMMENT_ID to it) }
        )

        fun reportCommentButton(reportCause: String) = TrackEvent(
            name = Event.REPORT_COMMENT,
            properties = mapOf(TrackPropertyName.REPORT_TYPE to reportCause)
        )

        /**
         * The comment id goes under ITEM, not COMMENT_ID as in the comment button events.
         */
        fun reportCommentPage(openFrom: TrackPropertyValue, commentId: String) = TrackEvent(
            name = Page.PAGE_REPORT_COMMENT,
            openFrom = openFrom,
            properties = mapOf(TrackPropertyName.ITEM to commentId)
        )

        fun reportUserButton(reportCause: String) = TrackEvent(
            name = Event.BUTTON_REPORT_USER,
            properties = mapOf(TrackPropertyName.REPORT_TYPE to reportCause)
        )

        /**
         * The user id is stored as text under USER_ID; no user helper runs because user stays
         * null.
         */
        fun reportUserPage(openFrom: TrackPropertyValue, userId: String) = TrackEvent(
            name = Page.PAGE_REPORT_USER,
            openFrom = openFrom,
            properties = mapOf(TrackPropertyName.USER_ID to userId)
        )

        fun restartTimerButton() = TrackEvent(name = Event.BUTTON_RESTART_TIMER)
        fun restorePurchasesButton() = TrackEvent(name = Event.BUTTON_RESTORE_PURCHASES)

        /**
         * servings uses Float.toString, so 4f is sent as "4.0" under CONVERTED_TO.
         */
        fun servingsChangedButton(recipe: Recipe, servings: Float) = TrackEvent(
            name = Event.BUTTON_SERVINGS_CHANGED,
            feedItem = recipe,
            properties = mapOf(TrackPropertyName.CONVERTED_TO to servings.toString())
        )

        /**
         * disconnect picks DISCONNECT, otherwise CONNECT, stored by name under ACTION.
         */
        fun settingsHcButton(disconnect: Boolean) = TrackEvent(
            name = Event.BUTTON_SETTINGS_HC,
            properties = mapOf(TrackPropertyName.ACTION to (if (disconnect) PropertyValue.DISCONNECT else PropertyValue.CONNECT).name)
        )

        fun settingsLanguagePage() = TrackEvent(name = Page.PAGE_SETTINGS_LANGUAGE)
        fun settingsMeasurementsPage() = TrackEvent(name = Page.PAGE_SETTINGS_MEASUREMENTS)
        fun settingsPage() = TrackEvent(name = Page.PAGE_SETTINGS)
        /**
         * One of four factories that emit BUTTON_SHARE. The others are shoppingListShared,
         * shareButton and shareRecipeDetailsButton, and the fields each one fills tell them apart.
         */
        fun settingsShareAppButton(openFrom: TrackPropertyValue) = TrackEvent(name = Event.BUTTON_SHARE, openFrom = openFrom)
        fun settingsNoActiveSubscription() = TrackEvent(name = Event.NO_ACTIVE_SUBSCRIPTION)
        fun settingsPushPage() = TrackEvent(name = Page.PAGE_SETTINGS_PUSH)
        fun settingsVideoPage() = TrackEvent(name = Page.PAGE_SETTINGS_VIDEO)

        /**
         * The PropertyValue argument is passed as openFrom, so it appears under OPEN_FROM.
         * recipeUid goes under RECIPE_UID and the content id under CONTENT_ID.
         */
        fun shoppingListShared(type: PropertyValue, missingIngredients: Int, totalIngredients: Int, recipeTitle: String, recipeContentId: String, recipeUid: String) = TrackEvent(
            name = Event.BUTTON_SHARE,
            openFrom = type,
            properties = mapOf(
                TrackPropertyName.MISSING_INGREDIENTS to missingIngredients.toString(),
                TrackPropertyName.TOTAL_INGREDIENTS to totalIngredients.toString(),
                TrackPropertyName.RECIPE_TITLE to recipeTitle,
                TrackPropertyName.CONTENT_ID to recipeContentId,
                TrackPropertyName.RECIPE_UID to recipeUid
            )
        )

        fun shareButton(feedItem: FeedItem, openFrom: TrackPropertyValue) = TrackEvent(
            name = Event.BUTTON_SHARE,
            feedItem = feedItem,
            openFrom = openFrom
        )

        /**
         * Unlike shoppingListShared, the argument here fills type. recipeId is stored under
         * RECIPE_UID.
         */
        fun shareRecipeDetailsButton(
            type: TrackPropertyValue,
            missingIngredients: Int,
            totalIngredients: Int,
            recipeTitle: String,
            recipeId: String,
            recipeContentId: String
        ) = TrackEvent(
            name = Event.BUTTON_SHARE,
            type = type,
            properties = mapOf(
                TrackPropertyName.MISSING_INGREDIENTS to missingIngredients.toString(),
                TrackPropertyName.TOTAL_INGREDIENTS to totalIngredients.toString(),
                TrackPropertyName.RECIPE_TITLE to recipeTitle,
                TrackPropertyName.RECIPE_UID to recipeId,
                TrackPropertyName.CONTENT_ID to recipeContentId
            )
        )

        /**
         * title fills the typed title field, and modulePosition is sent as text.
         */
        fun showAllButton(title: String, modulePosition: Int) = TrackEvent(
            name = Event.BUTTON_SHOW_ALL,
            title = title,
            properties = mapOf(TrackPropertyName.MODULE_POSITION to modulePosition.toString())
        )

        fun showCommentsButton(type: TrackPropertyValue, openFrom: TrackPropertyValue) =
            TrackEvent(name = Event.BUTTON_SHOW_COMMENTS, type = type, openFrom = openFrom)

        fun signupFacebookButton(openFrom: TrackPropertyValue) = TrackEvent(name = Event.BUTTON_SIGNUP_FACEBOOK, openFrom = openFrom)

        /**
         * register picks REGISTER, otherwise LOGIN, as type. The Google and mail variants below
         * use the same mapping.
         */
        fun signupFacebookSuccessfulNotification(register: Boolean, openFrom: TrackPropertyValue) =
            TrackEvent(
                name = Event.NOTIFICATION_SIGNUP_FACEBOOK_SUCCESSFUL,
                openFrom = openFrom,
                type = if (register) PropertyValue.REGISTER else PropertyValue.LOGIN
            )

        fun signupGoogleButton(openFrom: TrackPropertyValue) = TrackEvent(name = Event.BUTTON_SIGNUP_GOOGLE, openFrom = openFrom)

        fun signupGoogleSuccessfulNotification(register: Boolean, openFrom: TrackPropertyValue) =
            TrackEvent(
                name = Event.NOTIFICATION_SIGNUP_GOOGLE_SUCCESSFUL,
                openFrom = openFrom,
                type = if (register) PropertyValue.REGISTER else PropertyValue.LOGIN
            )

        fun signupMailButton(openFrom: TrackPropertyValue) = TrackEvent(name = Event.BUTTON_SIGNUP_MAIL, openFrom = openFrom)

        fun signupMailSuccessfulNotification(register: Boolean, openFrom: TrackPropertyValue) =
            TrackEvent(
                name = Event.NOTIFICATION_SIGNUP_MAIL_SUCCESSFUL,
                openFrom = openFrom,
                type = if (register) PropertyValue.REGISTER else PropertyValue.LOGIN
            )

        fun socialChangePasswordPage() = TrackEvent(name = Page.PAGE_SOCIAL_CHANGE_PASSWORD)
        fun socialForgotPasswordPage() = TrackEvent(name = Page.PAGE_SOCIAL_FORGOT_PASSWORD)
        fun socialLoginPage() = TrackEvent(name = Page.PAGE_SOCIAL_LOGIN)
        fun socialProfileSettingsPage() = TrackEvent(name = Page.PAGE_SOCIAL_PROFILE_SETTINGS)
        fun socialSignupInterstitialPage() = TrackEvent(name = Page.PAGE_SOCIAL_SIGNUP_INTERSTITIAL)
        fun socialSignupMailPage() = TrackEvent(name = Page.PAGE_SOCIAL_SIGNUP_MAIL)

        /**
         * cold picks COLD, otherwise WARM, as type.
         */
        fun start(cold: Boolean) = TrackEvent(name = Event.START, type = if (cold) PropertyValue.COLD else PropertyValue.WARM)

        /**
         * granted picks GRANTED, otherwise DENIED, as type.
         */
        fun storagePermissionDialogAnsweredNotification(granted: Boolean) = TrackEvent(
            name = Event.NOTIFICATION_PERMISSION_STORAGE_DIALOG_ANSWERED,
            type = if (granted) PropertyValue.GRANTED else PropertyValue.DENIED
        )

        /**
         * Builds the same TITLE/MENU/FILTER/TERM properties as emptyStateSubFeedNotification, but
         * sets no language. Empty filter or term strings are still written.
         */
        fun subFeedPage(title: String, type: TrackPropertyValue, menu: TrackPropertyValue, filter: String? = null, term: String? = null) = TrackEvent(
            name = Page.PAGE_SUB_FEED,
            type = type,
            properties = mutableMapOf(TrackPropertyName.TITLE to title, TrackPropertyName.MENU to menu.toString()).apply {
                filter?.let { put(TrackPropertyName.FILTER, it) }
                term?.let { put(TrackPropertyName.TERM, it) }
            }
        )

        fun surveyPage() = TrackEvent(name = Page.PAGE_SURVEY)

        fun timePickerPage() = TrackEvent(name = Page.PAGE_TIME_PICKER)

        @JvmOverloads
        fun timerButton(openFrom: TrackPropertyValue? = null) = TrackEvent(name = Event.BUTTON_TIMER, openFrom = openFrom)
        fun timerCancelButton() = TrackEvent(name = Event.BUTTON_TIMER_CANCEL)
        /**
         * time is passed through as an already formatted string under TIME. Unlike the oven event,
         * no unit conversion happens here.
         */
        fun timerStartButton(time: String) =
            TrackEvent(name = Event.BUTTON_TIMER_START, properties = mapOf(TrackPropertyName.TIME to time))

        fun tagsButton(tagSlug: String) = TrackEvent(
            name = Event.BUTTON_TAGS,
            properties = mapOf(TrackPropertyName.TAG to tagSlug)
        )

        fun termsOfUseButton() = TrackEvent(name = Event.BUTTON_TERMS_OF_USE)

        fun twitterButton() = TrackEvent(name = Event.BUTTON_TWITTER)

        fun undoUnlikeRecipeButton(feedItem: FeedItem) =
            TrackEvent(name = Event.BUTTON_UNDO_UNLIKE_RECIPE, feedItem = feedItem)

        /**
         * position is sent as decimal text under POSITION.
         */
        fun uploadPictureButton(position: Int) =
            TrackEvent(name = Event.BUTTON_UPLOAD_PICTURE, properties = mapOf(TrackPropertyName.POSITION to position.toString()))

        fun userLoggedInNotification() = TrackEvent(name = Event.NOTIFICATION_USER_LOGGED_IN)

        /**
         * The Wi-Fi setting is stored as its toString() text under SETTING.
         */
        fun videoAutoplayButton(wifiSetting: WifiSettingName) = TrackEvent(
            name = Event.BUTTON_VIDEO_AUTOPLAY,
            properties = mapOf(TrackPropertyName.SETTING to wifiSetting.toString())
        )

        /**
         * Only the playback data is attached, and the video event helper expands it.
         */
        fun videoEndNotification(videoEventData: VideoEventData) =
            TrackEvent(name = Event.NOTIFICATION_VIDEO_END, videoEventData = videoEventData)

        fun videoPauseNotification(videoEventData: VideoEventData) =
            TrackEvent(name = Event.NOTIFICATION_VIDEO_PAUSE, videoEventData = videoEventData)

        /**
         * The Video goes through the typed video field, so addVideoProperties writes its details.
         */
        fun videoPlayButton(video: Video, openFrom: TrackPropertyValue) =
            TrackEvent(name = Event.BUTTON_VIDEO_PLAY, openFrom = openFrom, video = video)

        fun webButton() = TrackEvent(name = Event.BUTTON_WEB)
        fun whatsNewCloseButton() = TrackEvent(name = Event.BUTTON_WHATS_NEW_CLOSE)
        fun whatsNewNextButton() = TrackEvent(name = Event.BUTTON_WHATS_NEW_NEXT)

        /**
         * Shifts the zero-based index to one-based text, so index 0 is sent as "1" under PAGE.
         */
        fun whatsNewPage(index: Int) =
            TrackEvent(name = Page.PAGE_WHATS_NEW, properties = mapOf(TrackPropertyName.PAGE to (index + 1).toString()))

        fun whatsNewSkipButton() = TrackEvent(name = Event.BUTTON_WHATS_NEW_SKIP)
        fun youtubeButton() = TrackEvent(name = Event.BUTTON_YOUTUBE)
        /**
         * The state is stored as its toString() text under STATE.
         */
        fun youtubeModuleStateChanged(state: PropertyValue) =
            TrackEvent(name = Event.NOTIFICATION_YOUTUBE_MODULE_STATE_CHANGED, properties = mapOf(TrackPropertyName.STATE to state.toString()))
    }
}
