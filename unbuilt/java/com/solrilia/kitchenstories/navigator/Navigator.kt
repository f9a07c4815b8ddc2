/*
 * Routes navigation requests from the feature screens to Android activities and fragments, always
 * using the activity held in currentActivity as the context. Each request either swaps a fragment
 * inside a running KitchenStoriesActivity or builds an Intent carrying a fragment tag and
 * arguments and starts an activity. createFragment turns those tags back into fragment instances.
 * URLs pass through showInternalOrExternalUrl into showDeepLink, which dispatches by data type to
 * helpers that choose between an in-place fragment change, a detail activity, or a fresh feed task
 * carrying the link. currentActivity must be set before calls; while it is null, most requests are
 * dropped and showInternalOrExternalUrl returns -1.
 */
package com.solrilia.kitchenstories.navigator

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment

import androidx.core.os.bundleOf
import androidx.core.os.postDelayed

import com.solrilia.kitchenstories.base.util.android.ActivityData
import com.solrilia.kitchenstories.base.util.android.ActivityDataType.*
import com.solrilia.kitchenstories.base.util.android.isInvalid
import com.solrilia.kitchenstories.feature.comment.navigation.CommentNavigator
import com.solrilia.kitchenstories.feature.comment.ui.detail.CommentDetailFragment
import com.solrilia.kitchenstories.feature.comment.ui.gallery.CommentGalleryFragment
import com.solrilia.kitchenstories.feature.comment.ui.list.CommentListFragment
import com.solrilia.kitchenstories.feature.common.FragmentTag
import com.solrilia.kitchenstories.feature.common.FragmentTag.*
import com.solrilia.kitchenstories.feature.common.dialog.FeedbackRequestDialog
import com.solrilia.kitchenstories.feature.common.dialog.ShareDialogFragment
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity
import com.solrilia.kitchenstories.feature.common.ui.newsletter.SecondNewsletterOptInActivity
import com.solrilia.kitchenstories.feature.common.util.view.UrlHelper
import com.solrilia.kitchenstories.feature.cookbooks.navigation.CookbooksNavigator
import com.solrilia.kitchenstories.feature.cookbooks.ui.detail.CookbookDetailFragment
import com.solrilia.kitchenstories.feature.cookingmode.navigation.CookingModeNavigator
import com.solrilia.kitchenstories.feature.debugmode.navigation.DebugModeNavigator
import com.solrilia.kitchenstories.feature.debugmode.ui.DebugModeFragment
import com.solrilia.kitchenstories.feature.detail.navigation.DetailNavigator
import com.solrilia.kitchenstories.feature.detail.ui.article.ArticleDetailActivity
import com.solrilia.kitchenstories.feature.detail.ui.recipe.RecipeDetailActivity
import com.solrilia.kitchenstories.feature.feed.navigation.FeedNavigator
import com.solrilia.kitchenstories.feature.feed.ui.FeedFragment
import com.solrilia.kitchenstories.feature.feed.ui.automated.SubFeedAutomatedFragment
import com.solrilia.kitchenstories.feature.feed.ui.categories.CategoryListFragment
import com.solrilia.kitchenstories.feature.filter.navigation.FilterNavigator
import com.solrilia.kitchenstories.feature.filter.ui.filter.FilterListFragment
import com.solrilia.kitchenstories.feature.filter.ui.sort.SortListFragment
import com.solrilia.kitchenstories.feature.howto.navigation.HowToNavigator
import com.solrilia.kitchenstories.feature.howto.ui.category.HowToCategoryFragment
import com.solrilia.kitchenstories.feature.howto.ui.overview.HowToOverviewFragment
import com.solrilia.kitchenstories.feature.likes.navigation.LikesNavigator
import com.solrilia.kitchenstories.feature.login.navigation.LoginNavigator
import com.solrilia.kitchenstories.feature.login.ui.LoginFragment
import com.solrilia.kitchenstories.feature.onboarding.navigation.OnboardingNavigator
import com.solrilia.kitchenstories.feature.profile.navigation.ProfileNavigator
import com.solrilia.kitchenstories.feature.profile.ui.main.ProfileFragment
import com.solrilia.kitchenstories.feature.rating.navigation.RatingNavigator
import com.solrilia.kitchenstories.feature.search.navigation.SearchNavigator
import com.solrilia.kitchenstories.feature.search.ui.overview.SearchOverviewFragment
import com.solrilia.kitchenstories.feature.search.ui.subfeed.SearchSubFeedFragment
import com.solrilia.kitchenstories.feature.settings.navigation.SettingsNavigator
import com.solrilia.kitchenstories.feature.settings.ui.aboutus.AboutUsFragment
import com.solrilia.kitchenstories.feature.settings.ui.legalinfo.LegalInfoFragment
import com.solrilia.kitchenstories.feature.shopping.navigation.ShoppingListNavigator
import com.solrilia.kitchenstories.feature.shopping.ui.detail.ShoppingListDetailFragment
import com.solrilia.kitchenstories.feature.shopping.ui.overview.ShoppingListOverviewFragment
import com.solrilia.kitchenstories.feature.video.navigation.VideoNavigator
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity
import com.solrilia.kitchenstories.ui.SplashActivity
import com.solrilia.kitchenstories.ui.WhatsNewActivity

/**
 * One object implements every feature navigator interface, so each feature sees only its own
 * methods while all of them share currentActivity and the newsletter handler.
 */
class Navigator : FeedNavigator,
    OnboardingNavigator,
    DebugModeNavigator,
    LoginNavigator,
    CommentNavigator,
    CookbooksNavigator,
    DetailNavigator,
    FilterNavigator,
    HowToNavigator,
    LikesNavigator,
    NavigatorMethods,
    ProfileNavigator,
    RatingNavigator,
    SearchNavigator,
    SettingsNavigator,
    CookingModeNavigator,
    ShoppingListNavigator,
    VideoNavigator {

    /**
     * Assigned from outside. Every launch, dialog and fragment change goes through it, so a stale
     * or null value sends requests to the wrong place or drops them.
     */
    override var currentActivity: BaseActivity? = null

    /**
     * Non-null only while a delayed newsletter opt-in is pending, which makes it act as a guard
     * against scheduling twice.
     */
    private var showSecondNewsletterOptInHandler: Handler? = null

    override fun showFeed(clearBackstack: Boolean) {
        showFragmentOrStartKSActivity(FRAGMENT_FEED_TAG, clearBackstack = clearBackstack)
    }

    override fun showShoppingListOverview() {
        // From a recipe detail screen the overview opens in an EmptyContainerActivity stacked on
        // top, using the same fragment-tag extra key, instead of going through
        // KitchenStoriesActivity.
        if (currentActivity is RecipeDetailActivity) {
            currentActivity?.let {
                val ksIntent = Intent(it, EmptyContainerActivity::class.java)
                ksIntent.putExtra("EXTRA_FRAGMENT_TAG", FragmentTag.FRAGMENT_SHOPPING_LIST_OVERVIEW_TAG)
                it.startActivity(ksIntent)
            }
        } else {
            showFragmentOrStartKSActivity(FragmentTag.FRAGMENT_SHOPPING_LIST_OVERVIEW_TAG)
        }

    }

    private fun showFragmentOrStartKSActivity(
        tag: FragmentTag,
        bundle: Bundle? = null,
        clearBackstack: Boolean = false
    ) {
        // A fragment is changed in place only when the host is already KitchenStoriesActivity and
        // no reset is requested. For example, showFeed(true) from KitchenStoriesActivity still
        // starts a new activity.
        if (currentActivity is KitchenStoriesActivity && !clearBackstack) {
            currentActivity?.changeFragment(tag, bundle)
        } else {
            currentActivity?.let {
                val ksIntent = Intent(it, KitchenStoriesActivity::class.java)
                // bundle may be null, in which case a null arguments extra is stored.
                ksIntent.putExtra("EXTRA_FRAGMENT_ARGUMENTS", bundle)
                ksIntent.putExtra("EXTRA_FRAGMENT_TAG", tag)
                if (clearBackstack) {
                    // start in a fresh task so the old back stack is dropped
                    ksIntent.putExtra("EXTRA_CLEAR_BACKSTACK", clearBackstack)
                    // NEW_TASK together with CLEAR_TASK finishes the activities already in the
                    // task, so the started KitchenStoriesActivity becomes its root.
                    ksIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ksIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                it.startActivity(ksIntent)
            }
        }
    }

    override fun showWhatsNew() {
        currentActivity?.startActivity(Intent(currentActivity, WhatsNewActivity::class.java))
    }

    /**
     * The return value reports the route taken: 1 means a Chrome Custom Tab was opened, 0 means an
     * in-app deep link was shown, and -1 means there was no activity. The local copy keeps a
     * single value for the whole call, even though the property can change.
     */
    override fun showInternalOrExternalUrl(url: String): Int {
        val activity = currentActivity
        activity?.let {
            // A URL whose ActivityData is invalid cannot be shown in the app, so it goes to the
            // browser tab. Any other URL is dispatched as a deep link.
            val activityData = UrlHelper.getActivityDataForUrl(url)
            return if (activityData.isInvalid()) {
                UrlHelper.openUrlInChromeCustomTab(activity, url)
                1
            } else {
                showDeepLink(activityData)
                0
            }
        }
        return -1
    }

    override fun showShareDialog(intentList: ArrayList<Intent>) {
        currentActivity?.let {
            ShareDialogFragment.showShareDialog(it, intentList)
        }
    }

    override fun showFeedbackRequest() {
        currentActivity?.let {
            FeedbackRequestDialog().show(it.supportFragmentManager, "FeedbackRequestDialog")
        }
    }

    /**
     * Debounces the opt-in. Calls made within the 3000 ms window schedule nothing more, so they
     * produce one launch. The field is cleared before launching, so a later call can schedule
     * again.
     */
    override fun showSecondNewsletterOptIn() {
        if (showSecondNewsletterOptInHandler == null) {
            // A Handler created without a Looper binds to the calling thread's Looper, so this
            // must be called on a thread that has one, such as the main thread.
            showSecondNewsletterOptInHandler = Handler()
            showSecondNewsletterOptInHandler?.postDelayed(3000) {
                showSecondNewsletterOptInHandler = null
                // currentActivity is read when the delay expires, so the opt-in opens over
                // whichever activity is current three seconds later, or not at all if none is set.
                currentActivity?.let {
                    it.startActivity(Intent(it, SecondNewsletterOptInActivity::class.java))
                }
            }
        }
    }

    /**
     * Maps the tags carried by intents and changeFragment to new, argument-free fragment
     * instances. Both automated sub-feed tags share one class, and any tag without a branch here
     * throws.
     */
    override fun createFragment(fragmentTag: FragmentTag): Fragment {
        return when (fragmentTag) {
            FRAGMENT_FEED_TAG -> FeedFragment()
            FRAGMENT_AUTOMATED_SUB_FEED_TAG, FRAGMENT_SEARCH_AUTOMATED_SUB_FEED_TAG -> SubFeedAutomatedFragment()
            FRAGMENT_HOW_TO_OVERVIEW_TAG -> HowToOverviewFragment()
            FRAGMENT_HOW_TO_CATEGORY_TAG -> HowToCategoryFragment()
            FRAGMENT_SHOPPING_LIST_OVERVIEW_TAG -> ShoppingListOverviewFragment()
            FRAGMENT_SHOPPING_LIST_DETAIL_TAG -> ShoppingListDetailFragment()
            FRAGMENT_LOGIN_TAG -> LoginFragment()
            FRAGMENT_PROFILE_TAG -> ProfileFragment()
            FRAGMENT_LEGAL_INFO_TAG -> LegalInfoFragment()
            FRAGMENT_ABOUT_US_TAG -> AboutUsFragment()
            FRAGMENT_DEBUG_MODE_TAG -> DebugModeFragment()
            FRAGMENT_COMMENT_DETAIL_TAG -> CommentDetailFragment()
            FRAGMENT_COMMENT_LIST_TAG -> CommentListFragment()
            FRAGMENT_COMMENT_GALLERY_TAG -> CommentGalleryFragment()
            FRAGMENT_COOKBOOK_DETAIL_TAG -> CookbookDetailFragment()
            FRAGMENT_SEARCH_OVERVIEW_TAG -> SearchOverviewFragment()
            FRAGMENT_SEARCH_SUB_FEED_TAG -> SearchSubFeedFragment()
            FRAGMENT_FILTER_LIST_TAG -> FilterListFragment()
            FRAGMENT_SORT_LIST_TAG -> SortListFragment()
            FRAGMENT_CATEGORY_LIST_TAG -> CategoryListFragment()
            else -> throw UnsupportedOperationException("FragmentTag '$fragmentTag' is not supported")
        }
    }

    /**
     * Passing requestCode means the result is delivered to the current activity, not to this
     * navigator.
     */
    override fun startCustomIntentForResult(intent: Intent, requestCode: Int) {
        currentActivity?.startActivityForResult(intent, requestCode)
    }

    /**
     * Each ActivityData type has its own route. Types not listed fall to the else branch, which
     * opens the feed in a fresh task only when the host is not KitchenStoriesActivity; inside it,
     * nothing happens.
     */
    override fun showDeepLink(activityData: ActivityData) {
        when (activityData.dataType) {
            TYPE_VIDEO_OVERVIEW, TYPE_VIDEO_DETAIL -> showHowToDeepLink(activityData)
            TYPE_RECIPE_DETAIL -> showRecipeDeepLink(activityData)
            TYPE_ALL_RECIPES -> showSearchDeepLink(activityData)
            TYPE_ALL_ARTICLES -> showSearchDeepLink(activityData)
            TYPE_ARTICLE_DETAIL -> showArticleDeepLink(activityData)
            TYPE_CATEGORIES -> showCategoryDeepLink(activityData)
            TYPE_SEARCH, TYPE_SEARCH_KEYWORD -> showSearchDeepLink(activityData)
            TYPE_PROFILE -> showProfileDeepLink(activityData)
            TYPE_SHOPPING_LIST -> showShoppingListDeepLink(activityData)
            TYPE_COMMENTS -> showCommentDetailDeepLink(activityData)
            else -> {
                if (currentActivity !is KitchenStoriesActivity) {
                    currentActivity?.startActivity(createFeedIntent(activityData))
                }
            }
        }
    }

    /**
     * From SplashActivity the link goes into a fresh feed task, so the app starts with the feed as
     * root. Elsewhere the comment detail opens in an EmptyContainerActivity with the link in its
     * fragment arguments under "deeplink".
     */
    private fun showCommentDetailDeepLink(data: ActivityData) {
        currentActivity?.apply {
            if (this is SplashActivity) {
                startActivity(createFeedIntent(data))
            } else {
                val intent = Intent(this, EmptyContainerActivity::class.java)
                intent.putExtra("EXTRA_FRAGMENT_TAG", FragmentTag.FRAGMENT_COMMENT_DETAIL_TAG)
                val bundle = Bundle(1)
                bundle.putParcelable("deeplink", data)
                intent.putExtra("EXTRA_FRAGMENT_ARGUMENTS", bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Inside KitchenStoriesActivity the shopping list overview replaces the current fragment and
     * receives the link as its argument. From any other activity, including SplashActivity, a
     * fresh feed task is started carrying the link.
     */
    private fun showShoppingListDeepLink(data: ActivityData) {
        currentActivity?.apply {
            if (this is KitchenStoriesActivity) {
                val bundle = Bundle(1)
                bundle.putParcelable("deeplink", data)
                changeFragment(FragmentTag.FRAGMENT_SHOPPING_LIST_OVERVIEW_TAG, bundle)
            } else {
                startActivity(createFeedIntent(data))
            }
        }
    }

    /**
     * Recipe and article links open their own detail activity with the link as a direct Intent
     * extra rather than inside a fragment bundle. Only SplashActivity routes them through the feed
     * task.
     */
    private fun showRecipeDeepLink(data: ActivityData) {
        currentActivity?.apply {
            if (this is SplashActivity) {
                startActivity(createFeedIntent(data))
            } else {
                val intent = Intent(this, RecipeDetailActivity::class.java)
                intent.putExtra("deeplink", data)
                startActivity(intent)
            }
        }
    }

    private fun showArticleDeepLink(data: ActivityData) {
        currentActivity?.apply {
            if (this is SplashActivity) {
                startActivity(createFeedIntent(data))
            } else {
                val intent = Intent(this, ArticleDetailActivity::class.java)
                intent.putExtra("deeplink", data)
                startActivity(intent)
            }
        }
    }

    /**
     * Reached for both the video overview and video detail types, and both land on the how-to
     * overview fragment with the link in its arguments.
     */
    private fun showHowToDeepLink(data: ActivityData) {
        currentActivity?.apply {
            if (this is KitchenStoriesActivity) {
                val bundle = Bundle(1)
                bundle.putParcelable("deeplink", data)
                changeFragment(FragmentTag.FRAGMENT_HOW_TO_OVERVIEW_TAG, bundle)
            } else {
                startActivity(createFeedIntent(data))
            }
        }
    }

    /**
     * Unlike the other in-place branches, the profile fragment gets no arguments here, so the link
     * is lost unless the feed intent path is taken.
     */
    private fun showProfileDeepLink(data: ActivityData) {
        currentActivity?.apply {
            if (this is KitchenStoriesActivity) {
                changeFragment(FragmentTag.FRAGMENT_PROFILE_TAG)
            } else {
                startActivity(createFeedIntent(data))
            }
        }
    }

    private fun showCategoryDeepLink(data: ActivityData) {
        currentActivity?.apply {
            if (this is KitchenStoriesActivity) {
                // bundleOf builds the same single-entry "deeplink" bundle that the other helpers
                // create by hand.
                changeFragment(FragmentTag.FRAGMENT_CATEGORY_LIST_TAG, bundleOf("deeplink" to data))
            } else {
                startActivity(createFeedIntent(data))
            }
        }
    }

    /**
     * Serves four data types: all recipes, all articles, search and search keyword. All of them
     * open the search overview with the link in its arguments.
     */
    private fun showSearchDeepLink(data: ActivityData) {
        currentActivity?.apply {
            if (this is KitchenStoriesActivity) {
                val bundle = Bundle(1)
                bundle.putParcelable("deeplink", data)
                changeFragment(FragmentTag.FRAGMENT_SEARCH_OVERVIEW_TAG, bundle)
            } else {
                startActivity(createFeedIntent(data))
            }
        }
    }

    /**
     * Always targets the feed tag and attaches the link as the "deeplink" extra. The two task
     * flags clear the existing back stack, so the feed becomes the new root. Every caller invokes
     * it only after checking that currentActivity is non-null.
     */
    private fun createFeedIntent(data: ActivityData): Intent {
        val intent = Intent(currentActivity, KitchenStoriesActivity::class.java)
        intent.putExtra("EXTRA_FRAGMENT_TAG", FragmentTag.FRAGMENT_FEED_TAG)
        intent.putExtra("deeplink", data)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return intent
    }
}
