/*
 * Routes an incoming DeepLink from whatever activity is current to the screen for its destination.
 * handleDeepLink picks a helper per destination. Each helper either shows the target in place or
 * restarts the task on KitchenStoriesActivity with the link attached. In place means through the
 * activity's route navigator, a bottom-navigation tab, a pushed fragment or an
 * EmptyToolbarActivity host. Which is possible depends on the current activity: SplashActivity
 * always forwards, while tab and category targets need the bottom navigation fragment to be on
 * screen. The link always travels under the key "deeplink", except for the paywall.
 */
package com.solrilia.kitchenstories.navigation;

import android.content.Intent;

import com.solrilia.kitchenstories.feature.comment.ui.detail.CommentDetailFragment;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkDestination;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyToolbarActivity;
import com.solrilia.kitchenstories.feature.feed.ui.categories.CategoryListFragment;
import com.solrilia.kitchenstories.feature.howto.ui.HowToListFragment;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;
import com.solrilia.kitchenstories.ui.SplashActivity;
import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationFragment;
import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationTab;

import androidx.core.os.BundleKt;
import com.ncapdevi.fragnav.FragNavController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

/**
 * <p>Extension unites all deep link behavior
 */
public final class DeepLinkNavigationKt {
    public static final void handleDeepLink(BaseActivity baseActivity, DeepLink deepLink) {
        Intrinsics.checkNotNullParameter(baseActivity, "<this>");
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        DeepLinkDestination deepLinkDestination = deepLink.getDestination();
        // Switching on an enum throws NullPointerException if getDestination returns null.
        switch (deepLinkDestination) {
            case DESTINATION_ARTICLE_DETAIL: {
                navigateToArticleDetail(baseActivity, deepLink);
                return;
            }
            case DESTINATION_COMMENT_DETAIL: {
                navigateToCommentDetail(baseActivity, deepLink);
                return;
            }
            case DESTINATION_PROFILE: {
                navigateToProfile(baseActivity, deepLink);
                return;
            }
            case DESTINATION_SHOPPING_LIST: {
                navigateToShoppingList(baseActivity, deepLink);
                return;
            }
            case DESTINATION_RECIPE_OF_THE_DAY:
            case DESTINATION_RECIPE_DETAIL: {
                navigateToRecipeDetail(baseActivity, deepLink);
                return;
            }
            case DESTINATION_PAYWALL: {
                navigateToPaywall(baseActivity, deepLink);
                return;
            }
            case DESTINATION_VIDEO_OVERVIEW:
            case DESTINATION_VIDEO_DETAIL: {
                navigateToHowTo(baseActivity, deepLink);
                return;
            }
            case DESTINATION_SEARCH_KEYWORD:
            case DESTINATION_SEARCH: {
                navigateToSearch(baseActivity, deepLink);
                return;
            }
            // Both "all" listings go to the search tab, the same as the search destinations.
            case DESTINATION_ALL_ARTICLES:
            case DESTINATION_ALL_RECIPES: {
                navigateToSearch(baseActivity, deepLink);
                return;
            }
            case DESTINATION_CATEGORIES: {
                navigateToCategories(baseActivity, deepLink);
                return;
            }
            default: {
                // Destinations not listed above are forwarded to a new KitchenStoriesActivity task
                // from any other activity. Inside KitchenStoriesActivity they are ignored.
                if (!(baseActivity instanceof KitchenStoriesActivity)) {
                    baseActivity.startActivity(createDeepLinkIntent(baseActivity, deepLink));
                    return;
                }
            }
        }
    }

    private static final boolean isBottomNavigationShown(BaseActivity activity) {
        // Callers cast to KitchenStoriesActivity only after this returns true, since true already
        // requires that type and a BottomNavigationFragment as its current fragment.
        return (activity instanceof KitchenStoriesActivity) && ((KitchenStoriesActivity) activity).getFragNavController().getCurrentFrag() instanceof BottomNavigationFragment;
    }

    private static final Intent createDeepLinkIntent(BaseActivity activity, DeepLink deepLink) {
        Intent intent = new Intent(activity, KitchenStoriesActivity.class);
        intent.putExtra("deeplink", deepLink);
        // The current task is cleared and KitchenStoriesActivity becomes its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    private static final void navigateToArticleDetail(BaseActivity activity, DeepLink deepLink) {
        // SplashActivity cannot show detail screens, so it hands the link to a new
        // KitchenStoriesActivity task. Any other activity navigates by route, with the link as the
        // only argument.
        if (activity instanceof SplashActivity) {
            activity.startActivity(createDeepLinkIntent(activity, deepLink));
        } else {
            activity.getNavigator().navigate("detail/article", MapsKt.mapOf(TuplesKt.to("deeplink", deepLink)), null);
        }
    }

    private static final void navigateToRecipeDetail(BaseActivity activity, DeepLink deepLink) {
        if (activity instanceof SplashActivity) {
            activity.startActivity(createDeepLinkIntent(activity, deepLink));
        } else {
            activity.getNavigator().navigate("detail/recipe", MapsKt.mapOf(TuplesKt.to("deeplink", deepLink)), null);
        }
    }

    private static final void navigateToCommentDetail(BaseActivity activity, DeepLink deepLink) {
        if (activity instanceof SplashActivity) {
            activity.startActivity(createDeepLinkIntent(activity, deepLink));
        } else {
            // From any activity other than splash, the comment detail opens in a separate
            // EmptyToolbarActivity. That activity receives the fragment class and its arguments as
            // extras.
            Intent intent = new Intent(activity, EmptyToolbarActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_CLASS", CommentDetailFragment.class);
            intent.putExtra("EXTRA_FRAGMENT_ARGUMENTS", BundleKt.bundleOf(TuplesKt.to("deeplink", deepLink)));
            activity.startActivity(intent);
        }
    }

    private static final void navigateToProfile(BaseActivity activity, DeepLink deepLink) {
        // The profile tab is opened in place only while the bottom navigation is on screen;
        // otherwise the task is restarted with the link.
        if (isBottomNavigationShown(activity)) {
            ((KitchenStoriesActivity) activity).openTab(BottomNavigationTab.PROFILE, BundleKt.bundleOf(TuplesKt.to("deeplink", deepLink)));
        } else {
            activity.startActivity(createDeepLinkIntent(activity, deepLink));
        }
    }

    private static final void navigateToShoppingList(BaseActivity activity, DeepLink deepLink) {
        if (isBottomNavigationShown(activity)) {
            ((KitchenStoriesActivity) activity).openTab(BottomNavigationTab.SHOPPING_LIST, BundleKt.bundleOf(TuplesKt.to("deeplink", deepLink)));
        } else {
            activity.startActivity(createDeepLinkIntent(activity, deepLink));
        }
    }

    private static final void navigateToPaywall(BaseActivity activity, DeepLink deepLink) {
        if (activity instanceof SplashActivity) {
            activity.startActivity(createDeepLinkIntent(activity, deepLink));
        } else {
            // The paywall route gets only a marker that it was opened from a deep link; the
            // DeepLink itself is not passed on.
            activity.getNavigator().navigate("recipe-manager/paywall", MapsKt.mapOf(TuplesKt.to("extra_open_from", PropertyValue.DEEPLINK)), null);
        }
    }

    private static final void navigateToHowTo(BaseActivity activity, DeepLink deepLink) {
        // How-to screens only need KitchenStoriesActivity, not the bottom navigation, and are
        // pushed on its main FragNavController. The second argument takes its default.
        if (activity instanceof KitchenStoriesActivity) {
            FragNavController fragNavController = ((KitchenStoriesActivity) activity).getFragNavController();
            HowToListFragment howToListFragment = new HowToListFragment();
            howToListFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("deeplink", deepLink)));
            FragNavController.pushFragment$default(fragNavController, howToListFragment, null, 2, null);
            return;
        }
        activity.startActivity(createDeepLinkIntent(activity, deepLink));
    }

    private static final void navigateToSearch(BaseActivity activity, DeepLink deepLink) {
        if (isBottomNavigationShown(activity)) {
            ((KitchenStoriesActivity) activity).openTab(BottomNavigationTab.SEARCH, BundleKt.bundleOf(TuplesKt.to("deeplink", deepLink)));
        } else {
            activity.startActivity(createDeepLinkIntent(activity, deepLink));
        }
    }

    private static final void navigateToCategories(BaseActivity activity, DeepLink deepLink) {
        if (isBottomNavigationShown(activity)) {
            // Categories are pushed on the bottom navigation's own controller, not the main one
            // used for how-to screens.
            FragNavController fragNavController = ((KitchenStoriesActivity) activity).getBottomNavController();
            CategoryListFragment categoryListFragment = new CategoryListFragment();
            categoryListFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("deeplink", deepLink)));
            FragNavController.pushFragment$default(fragNavController, categoryListFragment, null, 2, null);
        } else {
            activity.startActivity(createDeepLinkIntent(activity, deepLink));
        }
    }
}
