/*
 * Turns a deep-link string and its path segments into an ActivityData record of numeric type,
 * subtype and string payload, then maps that record to an analytics event and a launch Intent.
 * getActivityData picks a handler from the first segment, or the second after a language prefix,
 * and stores the prefix offset in the static accountForLanguage, which each set...DeeplinkType
 * helper reads to index the rest. From the tracking labels: 1 recipes feed, 2 recipe detail, 3
 * article detail, 4 and 5 videos, 6 to 8 search, 9 shopping, 10 likes, 11 cookbooks; subtypes 1
 * id, 2 slug, 3 keyword.
 */
package com.solrilia.kitchenstories.util;

import com.solrilia.kitchenstories.common.util.FieldHelper;

import android.content.Context;
import android.content.Intent;

import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.event.TrackEventBuilder;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.mvp.feed.FeedActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailActivity;
import com.solrilia.kitchenstories.mvp.howto.HowToFeedActivity;
import com.solrilia.kitchenstories.mvp.search.FeaturedSearchActivity;
import com.solrilia.kitchenstories.mvp.search.SearchActivity;
import com.solrilia.kitchenstories.mvp.user.ProfileActivity;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ActivityDataHelper {

    /**
     * Source-retained marker annotations with no members; they do not reach the compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityDataType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityDataSubType {
    }

    /**
     * Index offset of the path after an optional language prefix: 0 without one, 1 with one.
     * getActivityData writes it before any helper runs, and each helper reads it; being static, it
     * is shared by all callers.
     */
    private static int accountForLanguage = 0;

    /**
     * Starts from an empty ActivityData and returns it unchanged when data is empty, segments is
     * null or empty, or no rule matches; callers can test the result with isInvalid.
     */
    public static ActivityData getActivityData(String data, List<String> segments) {
        ActivityData toReturn = new ActivityData();

        if (!FieldHelper.isEmpty(data) && segments != null && segments.size() > 0) {
            String dataTypeSegment = segments.get(0);

            // A language prefix is skipped only when a second segment exists; a lone ["en"] keeps
            // "en" as the type segment with offset 0, so only the legacy checks below can match
            // it.
            if (isLanguageSegment(dataTypeSegment) && segments.size() > 1) {
                dataTypeSegment = segments.get(1);
                accountForLanguage = 1;
            } else {
                accountForLanguage = 0;
            }

            // Rules are tried in this order and the first match wins. Example:
            // ["en","recipes","pancakes"] sets offset 1, matches recipes and yields type 2,
            // subtype 2, payload "pancakes".
            if (isRecipeSegment(dataTypeSegment)) {
                toReturn = setRecipeDeeplinkType(toReturn, segments, false);
            } else if (isArticleSegment(dataTypeSegment)) {
                toReturn = setArticleDeeplinkType(toReturn, segments);
            } else if (isVideoSegment(dataTypeSegment)) {
                toReturn = setVideoDeeplinkType(toReturn, segments);
            } else if (isSearchSegment(dataTypeSegment)) {
                toReturn = setSearchDeeplinkType(toReturn, segments);
            } else if (isShoppingSegment(dataTypeSegment)) {
                toReturn = setShoppingDeeplinkType(toReturn, segments);
            } else if (isMyLikesSegment(dataTypeSegment)) {
                toReturn = setMyLikesDeeplinkType(toReturn, segments);
            } else if (isMyCookbooksSegment(dataTypeSegment)) {
                toReturn = setMyCookbooksDeeplinkType(toReturn, segments);
            } else if (isLegacyRecipeSheme(data) && segments.size() == 4) {
                toReturn = setRecipeDeeplinkType(toReturn, segments, false);
            } else if (isUnsolvableLegacyRecipeSheme(data) && segments.size() == 2) {
                // Passing true forces the recipes feed (type 1) whatever the segments hold.
                toReturn = setRecipeDeeplinkType(toReturn, segments, true);
            }
        }

        return toReturn;
    }

    private static boolean isLanguageSegment(String segment) {
        return FieldHelper.equals(segment, "en") || FieldHelper.equals(segment, "de") || FieldHelper.equals(segment, "zh");
    }

    private static boolean isUnsolvableLegacyRecipeSheme(String data) {
        return data.contains("getks.io");
    }

    private static boolean isLegacyRecipeSheme(String data) {
        return data.contains("community.kitchenstories.io") || data.contains("kitchenstories.io");
    }

    private static boolean isRecipeSegment(String segment) {
        return FieldHelper.equals(segment, "recipe") || FieldHelper.equals(segment, "recipes") || FieldHelper.equals(segment, "rezepte") || FieldHelper.equals(segment, "shi-pu");
    }

    private static boolean isArticleSegment(String segment) {
        return FieldHelper.equals(segment, "article") || FieldHelper.equals(segment, "articles") || FieldHelper.equals(segment, "stories") || FieldHelper.equals(segment, "stories") || FieldHelper.equals(segment, "gushi");
    }

    private static boolean isVideoSegment(String segment) {
        return FieldHelper.equals(segment, "video") || FieldHelper.equals(segment, "videos") || FieldHelper.equals(segment, "videos") || FieldHelper.equals(segment, "shi-pin");
    }

    private static boolean isSearchSegment(String segment) {
        return FieldHelper.equals(segment, "search");
    }

    private static boolean isShoppingSegment(String segment) {
        return FieldHelper.equals(segment, "shopping");
    }

    private static boolean isMyLikesSegment(String segment) {
        return FieldHelper.equals(segment, "my-likes");
    }

    private static boolean isMyCookbooksSegment(String segment) {
        return FieldHelper.equals(segment, "my-cookbooks");
    }

    private static boolean isIdSegment(String segment) {
        return FieldHelper.equals(segment, "id");
    }

    private static boolean isKeywordSegment(String segment) {
        return FieldHelper.equals(segment, "keyword");
    }

    /**
     * Classifies by segment count past the offset: no extra segment gives the feed (1); one
     * segment that is not "id" is a slug; "id" plus one more is an id; any other shape falls back
     * to type 1. Example without prefix: ["recipes","id","123"] has size 3 = 0 + 3 with "id" at
     * index 1, giving type 2, subtype 1, payload "123".
     */
    private static ActivityData setRecipeDeeplinkType(ActivityData activityData, List<String> segments, boolean dontOpenDetailPageDueToLackingData) {

        if (dontOpenDetailPageDueToLackingData || segments.size() <= accountForLanguage + 1) {
            activityData.mDataType = 1;
        } else if (segments.size() == accountForLanguage + 2 && !isIdSegment(segments.get(accountForLanguage + 1))) {
            activityData.mDataType = 2;
            activityData.mDataSubType = 2;
            activityData.mStringData = segments.get(accountForLanguage + 1);
        } else if (segments.size() == accountForLanguage + 3 && isIdSegment(segments.get(accountForLanguage + 1))) {
            activityData.mDataType = 2;
            activityData.mDataSubType = 1;
            activityData.mStringData = segments.get(accountForLanguage + 2);
        } else if(segments.size() == accountForLanguage + 4) {
            activityData.mDataType = 1;

        } else {
            activityData.mDataType = 1;
        }

        return activityData;
    }

    /**
     * Same shapes as the recipe rule, with type 3 for details; a shape that fits no branch leaves
     * the record untouched instead of falling back to a type.
     */
    private static ActivityData setArticleDeeplinkType(ActivityData activityData, List<String> segments) {

        if (segments.size() <= accountForLanguage + 1) {
            activityData.mDataType = 1;
        } else if (segments.size() == accountForLanguage + 2 && !isIdSegment(segments.get(accountForLanguage + 1))) {
            activityData.mDataType = 3;
            activityData.mDataSubType = 2;
            activityData.mStringData = segments.get(accountForLanguage + 1);
        } else if (segments.size() == accountForLanguage + 3 && isIdSegment(segments.get(accountForLanguage + 1))) {
            activityData.mDataType = 3;
            activityData.mDataSubType = 1;
            activityData.mStringData = segments.get(accountForLanguage + 2);
        }

        return activityData;
    }

    /**
     * A bare video path gives the overview (4); the slug or id forms give type 5 with subtype 2 or
     * 1, and other shapes stay unset.
     */
    private static ActivityData setVideoDeeplinkType(ActivityData activityData, List<String> segments) {

        if (segments.size() <= accountForLanguage + 1) {
            activityData.mDataType = 4;
        } else if (segments.size() == accountForLanguage + 2 && !isIdSegment(segments.get(accountForLanguage + 1))) {
            activityData.mDataType = 5;
            activityData.mDataSubType = 2;
            activityData.mStringData = segments.get(accountForLanguage + 1);
        } else if (segments.size() == accountForLanguage + 3 && isIdSegment(segments.get(accountForLanguage + 1))) {
            activityData.mDataType = 5;
            activityData.mDataSubType = 1;
            activityData.mStringData = segments.get(accountForLanguage + 2);
        }

        return activityData;
    }

    /**
     * A bare search path gives type 6; "id" then x gives type 8, subtype 1, and "keyword" then x
     * gives type 7, subtype 3, both with x as payload. A two-segment form such as
     * ["search","pasta"] matches nothing and stays unset.
     */
    private static ActivityData setSearchDeeplinkType(ActivityData activityData, List<String> segments) {

        if (segments.size() <= accountForLanguage + 1) {
            activityData.mDataType = 6;
        } else if (segments.size() == accountForLanguage + 3 && isIdSegment(segments.get(accountForLanguage + 1))) {
            activityData.mDataType = 8;
            activityData.mDataSubType = 1;
            activityData.mStringData = segments.get(accountForLanguage + 2);
        } else if (segments.size() == accountForLanguage + 3 && isKeywordSegment(segments.get(accountForLanguage + 1))) {
            activityData.mDataType = 7;
            activityData.mDataSubType = 3;
            activityData.mStringData = segments.get(accountForLanguage + 2);
        }
        return activityData;
    }

    private static ActivityData setShoppingDeeplinkType(ActivityData activityData, List<String> segments) {

        // Checks size accountForLanguage + 1, so /en/shopping (size 2) also sets the type. The
        // same holds for likes and cookbooks.
        if (segments.size() == accountForLanguage + 1) {
            activityData.mDataType = 9;
        }

        return activityData;
    }

    private static ActivityData setMyLikesDeeplinkType(ActivityData activityData, List<String> segments) {

        if (segments.size() == accountForLanguage + 1) {
            activityData.mDataType = 10;
        }

        return activityData;
    }

    private static ActivityData setMyCookbooksDeeplinkType(ActivityData activityData, List<String> segments) {

        if (segments.size() == accountForLanguage + 1) {
            activityData.mDataType = 11;
        }

        return activityData;
    }

    /**
     * Builds one OPEN_APP event marked as external and posts it only when mDataType is 1 through
     * 11; any other value builds the event but never posts it. Types 1 and 4 send a fixed OPEN_TO
     * label, the rest send whatever mStringData holds.
     */
    public static void trackDeeplink(ActivityData activityData) {
        TrackEventBuilder trackEventBuilder = TrackEvent.event("OPEN_APP")
                .add("OPEN_FROM", "EXTERNAL");

        if (activityData.mDataType == 1) {
            trackEventBuilder.add("OPEN_TO", "FEED").add("DEEPLINK_TYPE", "PAGE_RECIPES").post();
        } else if (activityData.mDataType == 2) {
            trackEventBuilder.add("OPEN_TO", activityData.mStringData).add("DEEPLINK_TYPE", "PAGE_RECIPE_DETAIL").post();
        } else if (activityData.mDataType == 3) {
            trackEventBuilder.add("OPEN_TO", activityData.mStringData).add("DEEPLINK_TYPE", "PAGE_ARTICLE_DETAIL").post();
        } else if (activityData.mDataType == 4) {
            trackEventBuilder.add("OPEN_TO", "HOW_TO_VIDEO").add("DEEPLINK_TYPE", "PAGE_HOW-TO_VIDEOS").post();
        } else if (activityData.mDataType == 5) {
            trackEventBuilder.add("OPEN_TO", activityData.mStringData).add("DEEPLINK_TYPE", "PAGE_HOW-TO_VIDEOS").post();
        } else if (activityData.mDataType == 6) {
            trackEventBuilder.add("OPEN_TO", activityData.mStringData).add("DEEPLINK_TYPE", "PAGE_SEARCH").post();
        } else if (activityData.mDataType == 7) {
            trackEventBuilder.add("OPEN_TO", activityData.mStringData).add("DEEPLINK_TYPE", "SEARCH_TERM").post();
        } else if (activityData.mDataType == 8) {
            trackEventBuilder.add("OPEN_TO", activityData.mStringData).add("DEEPLINK_TYPE", "CATEGORIES").post();
        } else if (activityData.mDataType == 9) {
            trackEventBuilder.add("OPEN_TO", activityData.mStringData).add("DEEPLINK_TYPE", "PAGE_SHOPPING_LIST").post();
        } else if (activityData.mDataType == 10) {
            trackEventBuilder.add("OPEN_TO", activityData.mStringData).add("DEEPLINK_TYPE", "PAGE_SOCIAL_FAVORITES").post();
        } else if (activityData.mDataType == 11) {
            trackEventBuilder.add("OPEN_TO", activityData.mStringData).add("DEEPLINK_TYPE", "PAGE_SOCIAL_COOKBOOKS").post();
        }
    }

    /**
     * A null record counts as invalid, so callers need no separate null check.
     */
    public static boolean isInvalid(ActivityData activityData) {
        return activityData == null || activityData.isInvalid();
    }

    /**
     * True only for a slug-subtype record whose payload equals a non-empty slug.
     */
    public static boolean isSlug(ActivityData activityData, String slug) {
        return !FieldHelper.isEmpty(slug) && activityData != null && activityData.mDataSubType == 2 && FieldHelper.equals(activityData.mStringData, slug);
    }

    /**
     * Same test for the id subtype; unlike isSlug, it does not reject an empty argument.
     */
    public static boolean isId(ActivityData activityData, String id) {
        return activityData != null && activityData.mDataSubType == 1 && FieldHelper.equals(activityData.mStringData, id);
    }

    /**
     * NEW_TASK with CLEAR_TASK starts the activity as the root of a fresh task and drops the old
     * back stack; the video and main-screen intents below do the same, while the search and
     * profile intents add no flags.
     */
    private static Intent getFeedIntent(Context context) {
        Intent intent = new Intent(context, FeedActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return intent;
    }

    private static Intent getVideoOverviewIntent(Context context) {
        Intent intent = new Intent(context, HowToFeedActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return intent;
    }

    private static Intent getKitchenStoriesIntent(Context context) {
        Intent intent = new Intent(context, KitchenStoriesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return intent;
    }

    private static Intent getFeaturedSearchIntent(Context context) {
        return new Intent(context, FeaturedSearchActivity.class);
    }

    private static Intent getSearchResultIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    private static Intent getProfileIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    /**
     * Chooses the target from mDataType and the calling context: detail types open their detail
     * screen directly only from the feed, search or a detail screen, and otherwise restart at the
     * feed; keyword search steps from feed to featured search to results. A null activityData
     * throws at the switch. Example: type 7 called from FeaturedSearchActivity gives a
     * SearchActivity intent.
     */
    public static Intent getLaunchIntentForDeeplink(Context context, ActivityData activityData) {
        Intent intent;

        switch (activityData.mDataType) {
            case 2:
                if (context instanceof FeedActivity ||
                        context instanceof SearchActivity ||
                        context instanceof RecipeDetailActivity ||
                        context instanceof ArticleDetailActivity) {
                    intent = new Intent(context, RecipeDetailActivity.class);
                } else {
                    intent = getFeedIntent(context);
                }
                break;
            case 3:
                if (context instanceof FeedActivity ||
                        context instanceof SearchActivity ||
                        context instanceof RecipeDetailActivity ||
                        context instanceof ArticleDetailActivity) {
                    intent = new Intent(context, ArticleDetailActivity.class);
                } else {
                    intent = getFeedIntent(context);
                }
                break;
            case 9:
                intent = getKitchenStoriesIntent(context);
                break;
            case 5:
            case 4:
                intent = getVideoOverviewIntent(context);
                break;
            case 7:
                if (context instanceof FeedActivity) {
                    intent = getFeaturedSearchIntent(context);
                } else if (context instanceof FeaturedSearchActivity) {
                    intent = getSearchResultIntent(context);
                } else {
                    intent = getFeedIntent(context);
                }
                break;
            case 8:
            case 6:
                if (context instanceof FeedActivity) {
                    intent = getFeaturedSearchIntent(context);
                } else {
                    intent = getFeedIntent(context);
                }
                break;
            case 10:
            case 11:
                intent = getProfileIntent(context);
                break;
            default:
                intent = getFeedIntent(context);
                break;
        }

        // Every branch, the feed fallback included, carries the same record under the "deeplink"
        // extra.
        intent.putExtra("deeplink", activityData);

        return intent;
    }
}
