/*
 * Routes string navigation requests to activities, fragments or dialogs, and passes results
 * between screens. A route is matched against the resolver list in order. The resulting endpoint
 * decides whether an Intent is started, a fragment is pushed or replaced on the FragNav controller
 * (switching bottom tabs when needed), or a DialogFragment is shown. Results from goBack,
 * setResult and onActivityResult sit in one map, keyed by route or request code, until getResult
 * removes them, and every navigate call clears that map. Most actions do nothing until
 * attachActivity has supplied an activity. Delayed work, such as activity retries and snackbar
 * messages, runs on a Handler.
 */
package com.solrilia.kitchenstories.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.feature.comment.navigation.CommentNavigationResolver
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigationResolver
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkDestination
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpoint
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointDialog
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointFragment
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultCanceled
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultError
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.navigation.SharedView
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity
import com.solrilia.kitchenstories.feature.common.util.view.UrlHelper
import com.solrilia.kitchenstories.feature.common.util.view.getFragmentTransition
import com.solrilia.kitchenstories.feature.common.util.view.makeSharedElementBundle
import com.solrilia.kitchenstories.feature.common.util.view.toBundle
import com.solrilia.kitchenstories.feature.common.util.view.toOptions
import com.solrilia.kitchenstories.feature.cookbooks.navigation.CookbooksNavigationResolver
import com.solrilia.kitchenstories.feature.cookingmode.navigation.CookingModeNavigationResolver
import com.solrilia.kitchenstories.feature.debugmode.navigation.DebugModeNavigationResolver
import com.solrilia.kitchenstories.feature.detail.navigation.DetailNavigationResolver
import com.solrilia.kitchenstories.feature.feed.navigation.FeedNavigationResolver
import com.solrilia.kitchenstories.feature.filter.navigation.FilterNavigationResolver
import com.solrilia.kitchenstories.feature.homeconnect.navigation.HomeConnectNavigationResolver
import com.solrilia.kitchenstories.feature.howto.navigation.HowToNavigationResolver
import com.solrilia.kitchenstories.feature.login.navigation.LoginNavigationResolver
import com.solrilia.kitchenstories.feature.mediaedit.navigation.MediaEditNavigationResolver
import com.solrilia.kitchenstories.feature.onboarding.navigation.OnboardingNavigationResolver
import com.solrilia.kitchenstories.feature.profile.navigation.ProfileNavigationResolver
import com.solrilia.kitchenstories.feature.rating.navigation.RatingNavigationResolver
import com.solrilia.kitchenstories.feature.recipemanager.navigation.RecipeManagerNavigationResolver
import com.solrilia.kitchenstories.feature.report.navigation.ReportNavigationResolver
import com.solrilia.kitchenstories.feature.search.navigation.SearchNavigationResolver
import com.solrilia.kitchenstories.feature.settings.navigation.SettingsNavigationResolver
import com.solrilia.kitchenstories.feature.shopping.navigation.ShoppingNavigationResolver
import com.solrilia.kitchenstories.feature.ugc.navigation.UgcNavigationResolver
import com.solrilia.kitchenstories.feature.video.navigation.VideoNavigationResolver
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity
import com.solrilia.kitchenstories.ui.SplashActivity
import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationFragment
import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationTabKt
import androidx.appcompat.app.AlertDialog
import com.ncapdevi.fragnav.FragNavController
import timber.log.Timber
import androidx.lifecycle.lifecycleScope

/**
 * NavigatorMethods implementation of the app.
 *
 * Resolves a route with the registered NavigationResolvers to an activity, a fragment
 * or a dialog and shows it.
 */
class AppNavigator(
    private val subscriptionRepository: SubscriptionRepositoryApi,
) : NavigatorMethods {
    /**
     * Activity used for every Intent, fragment transaction and dialog. It is set through
     * attachActivity and read through getActivity, so replacing or clearing it changes where later
     * and delayed navigation lands.
     */
    private var activity: BaseActivity? = null
    private val resolvers = listOf<NavigationResolver>(
        AppNavigationResolver(),
        FeedNavigationResolver(),
        HowToNavigationResolver(),
        SearchNavigationResolver(),
        ShoppingNavigationResolver(),
        ProfileNavigationResolver(),
        LoginNavigationResolver(),
        DetailNavigationResolver(),
        VideoNavigationResolver(),
        CookbooksNavigationResolver(),
        FilterNavigationResolver(),
        RatingNavigationResolver(),
        ReportNavigationResolver(),
        CommentNavigationResolver(),
        CookingModeNavigationResolver(),
        OnboardingNavigationResolver(),
        MediaEditNavigationResolver(),
        SettingsNavigationResolver(),
        UgcNavigationResolver(),
        RecipeManagerNavigationResolver(),
        DebugModeNavigationResolver(),
        HomeConnectNavigationResolver(),
        // resolvers are tried in order, the first match wins
        CommonNavigationResolver()
    )

    /**
     * Route of the last navigate call, used as the default result key by goBack and setResult. An
     * empty value means there is no current screen, and goBack resets it to empty.
     */
    private var currentRoute = ""

    /**
     * Pending results, keyed by recipient route or by a request code as text such as "101".
     * Entries stay until getResult removes them or the next navigate clears the whole map.
     */
    private val results = mutableMapOf<String, NavigationResult>()

    /**
     * Bound to the looper of the thread that builds the navigator, or to the main looper if that
     * thread has none. It carries the 50 ms activity retry and the 300 ms snackbar message.
     */
    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

    override fun navigate(to: String, parameters: Map<String, Any>?, sharedElements: List<SharedView>?) {
        // reset results for each navigation
        results.clear()
        // Recorded before resolving, so a screen reached by this route can later call setResult or
        // goBack without a key and have its result stored under this route. A message left by
        // goBack is flushed here as well.
        currentRoute = to

        flushPendingRoute()

        // resolve the route to an activity, a fragment or a dialog
        val endpoint = resolveEndpoint(resolvers, to)

        // Parameters are converted to a Bundle for every endpoint kind. Shared elements only
        // matter for activity starts, and any other endpoint subtype is rejected with an
        // exception.
        when (endpoint) {
            is NavigationEndpointActivity -> startActivityWithFragment(endpoint.activity, endpoint.fragment, parameters?.toBundle(), sharedElements)
            is NavigationEndpointFragment -> navigateToFragment(to, endpoint.fragment, parameters?.toBundle(), endpoint.addToBackStack)
            is NavigationEndpointDialog -> showDialogFragment(endpoint.dialogClass, parameters?.toBundle(), to)
            else -> throw IllegalArgumentException("Invalid NavigationEndpoint - could not navigate to $endpoint")
        }
    }

    /**
     * Resolves [backTo] and navigates to [newDestination]. If [backTo] belongs to another
     * activity, the current activity is finished first.
     */
    override fun navigateWithArguments(backTo: String, newDestination: String, parameters: Map<String, Any>) {
        // Only the endpoint of backTo is used to pick the target activity. The route actually
        // shown is newDestination, which navigate resolves again.
        val endpoint = resolveEndpoint(resolvers, backTo)

        navigateToEndpoint(endpoint, newDestination, parameters)
    }

    private fun navigateToEndpoint(endpoint: NavigationEndpoint, route: String, parameters: Map<String, Any>?) {
        val activity = getActivity() ?: return

        val isSameActivity = if (endpoint is NavigationEndpointActivity) {
            val activityClass = endpoint.activity
            // A null activity class, or an instance check that passes on the attached activity,
            // counts as the same activity. Fragment and dialog endpoints never need an activity
            // change.
            activityClass == null || activityClass.isInstance(activity)
        } else {
            true
        }

        // the route can be shown from the current activity
        if (isSameActivity) {
            // Goes through navigate, so the result map is cleared and currentRoute becomes route
            // before the screen is shown.
            navigate(
                route,
                parameters
            )
        } else {
            // finish the current activity and try again after a short delay
            getActivity()?.finish()
            // The retry re-reads the attached activity. Once attachActivity has supplied a
            // matching one, it navigates; while a non-matching one stays attached, that activity
            // is finished again and another retry is scheduled.
            handler.postDelayed({
                navigateToEndpoint(endpoint, route, parameters)
            }, 50)
        }
    }

    override fun goBack(result: NavigationResult?, navigateTo: String?, recipientRoute: String?) {
        if (result != null) {
            if (recipientRoute == null && currentRoute.isEmpty()) {
                Timber.e("goBack with result is not possible without a current screen")
            } else {
                // Example: after navigate("a"), goBack(NavigationResultOk(x), null, null) stores
                // the result under "a" for getResult("a"). A given recipientRoute takes precedence
                // over currentRoute.
                results[recipientRoute ?: currentRoute] = result
            }
        }
        if (!navigateTo.isNullOrEmpty()) {
            // A non-empty navigateTo is not navigated to; it is saved and shown as a snackbar
            // message 300 ms later by flushPendingRoute.
            pendingRoute = navigateTo
        }
        flushPendingRoute()
        // Back is performed after the result is stored, so the screen that becomes visible can
        // read it. currentRoute is then cleared, so a second goBack with a result and no recipient
        // only logs an error.
        getActivity()?.onBackPressed()
        currentRoute = ""
    }

    override fun getResult(key: String): NavigationResult? {
        // Reading consumes the result: a second getResult with the same key returns null.
        return results.remove(key)
    }

    override fun attachActivity(activity: BaseActivity?) {
        this.activity = activity
    }

    override fun getActivity(): BaseActivity? = activity

    // stores the result of a started activity under its request code
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        when (requestCode) {
            // Each known request code stores its result under the code as text. For example, code
            // 110 with RESULT_OK and a data Uri becomes NavigationResultOk(uri) under "110".
            100 -> results["100"] = toNavigationResult(resultCode, data?.data)
            110 -> results["110"] = toNavigationResult(resultCode, data?.data)
            120 -> results["120"] = toNavigationResult(resultCode, data?.data)
            // the image cropper's cropped image
            101 -> results["101"] = toNavigationResult(resultCode, data?.getParcelableExtra<Image>("EXTRA_IMAGE"))
            // For this code the whole Intent, not its data Uri, becomes the payload.
            815 -> results["815"] = toNavigationResult(resultCode, data)
            else -> return false
        }
        // True tells the caller the code was consumed; unknown codes return false and store
        // nothing.
        return true
    }

    private fun startActivityWithFragment(
        activityClass: Class<out FragmentActivity>?,
        fragmentClass: Class<out Fragment>?,
        parameters: Bundle?,
        sharedElements: List<SharedView>?
    ) {
        val clazz = activityClass
        when (clazz) {
            KitchenStoriesActivity::class.java -> {
                // Only the EXTRA_CLEAR_BACKSTACK flag is read for the main activity. A null Bundle
                // or a missing key means false, and shared elements are not used on this path.
                startMainActivity(parameters?.getBoolean("EXTRA_CLEAR_BACKSTACK") == true)
            }
            else -> {
                val activity = getActivity() ?: return
                // Null when there are no shared elements to animate; otherwise it is passed
                // straight to startActivity as the options Bundle.
                val sharedBundle = activity.makeSharedElementBundle(sharedElements)
                var paramsToUse = parameters
                if (sharedBundle != null) {
                    // Sets the flag on the caller's parameter Bundle itself. Because that same
                    // Bundle object is nested below as EXTRA_FRAGMENT_ARGUMENTS, the flag also
                    // reaches the fragment's arguments.
                    paramsToUse?.putBoolean("EXTRA_HAS_SHARED_ELEMENT_TRANSITION", true)
                }
                if (fragmentClass != null) {
                    // With a fragment class, the activity receives a wrapper Bundle naming the
                    // fragment class and its arguments instead of the raw parameters.
                    paramsToUse = bundleOf(
                        "EXTRA_FRAGMENT_CLASS" to fragmentClass,
                        "EXTRA_FRAGMENT_ARGUMENTS" to parameters
                    )
                }
                val intent = Intent(activity, activityClass).apply {
                    paramsToUse?.let { putExtras(it) }
                }
                activity.startActivity(intent, sharedBundle)
            }
        }
    }

    private fun startMainActivity(clearBackstack: Boolean) {
        getActivity()?.apply {
            val intent = Intent(this, KitchenStoriesActivity::class.java).apply {
                if (clearBackstack) {
                    // NEW_TASK together with CLEAR_TASK removes every activity of the task before
                    // the main activity starts, so back does not return to earlier screens.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }
            startActivity(intent)
        }
    }

    private fun toNavigationResult(resultCode: Int, data: Any?): NavigationResult {
        // Example: RESULT_OK (-1) gives NavigationResultOk(data), RESULT_CANCELED (0) gives
        // NavigationResultCanceled, and RESULT_FIRST_USER (1) gives NavigationResultError(1).
        return when (resultCode) {
            Activity.RESULT_OK -> NavigationResultOk(data)
            Activity.RESULT_CANCELED -> NavigationResultCanceled
            else -> NavigationResultError(resultCode)
        }
    }

    override fun setResult(result: NavigationResult, key: String?) {
        // Without a key the result goes under currentRoute, which is the empty string after goBack
        // or before any navigate. The next navigate call clears it.
        results[key ?: currentRoute] = result
    }

    override fun getRequestCode(url: String): Int {
        // Returns -1 with no attached activity, 1 when the url leads outside the app (unknown host
        // or no valid deep link) and was opened in a custom tab, and 0 when it was handled as a deep link.
        val activity = getActivity() ?: return -1
        return if (UrlHelper.shouldShowLinkIcon(url)) {
            UrlHelper.openUrlInCustomTab(activity, url)
            1
        } else {
            // Internal links are parsed and routed through navigateToDeepLink before 0 is
            // returned, so the caller gets 0 even when the deep link is handled later.
            val deepLink = UrlHelper.parseDeepLink(url)
            navigateToDeepLink(deepLink)
            0
        }
    }

    override fun navigateToDeepLink(deepLink: DeepLink) {
        val host = getActivity() ?: return

        // On SplashActivity, and for every destination other than the paywall, the link is handled
        // at once without a subscription check.
        if (host !is SplashActivity && deepLink.destination == DeepLinkDestination.DESTINATION_PAYWALL) {
            // launchWhenResumed holds the block until the host is at least resumed and cancels it
            // when the host's lifecycle is destroyed.
            host.lifecycleScope.launchWhenResumed {
                // When checkSubscriptionEligibility returns true, the error dialog is shown and
                // the deep link is not handled; false lets the link through.
                if (subscriptionRepository.checkSubscriptionEligibility()) {
                    showErrorDialog(host)
                } else {
                    DeepLinkNavigationKt.handleDeepLink(host, deepLink)
                }
            }
        } else {
            DeepLinkNavigationKt.handleDeepLink(host, deepLink)
        }
    }

    private fun navigateToFragment(
        route: String,
        fragmentClass: Class<out Fragment>,
        parameters: Bundle?,
        addToBackStack: Boolean
    ) {
        // Does nothing when no activity is attached.
        getActivity()?.let { activity ->
            val bottomNavTab = NavigationExtensionsKt.getBottomTabForFragment(fragmentClass)
            // A: bottom navigation
            if (bottomNavTab != null) {
                (activity as? KitchenStoriesActivity)?.apply {
                    // Bottom-tab fragments are not instantiated here. The tab index is selected on
                    // the bottom controller and openTab receives the parameters; on any other
                    // activity this branch throws.
                    bottomNavController.switchTab(BottomNavigationTabKt.indexOfTab(bottomNavTab))
                    openTab(bottomNavTab, parameters)
                }
                    ?: throw UnsupportedOperationException("Can't navigate to bottom nav tab when not on KitchenStoriesActivity")
            } else {
                var fragController: FragNavController? = activity.fragNavController
                if (fragController != null) {
                    // A top-level route swaps in the bottom navigation controller only while a
                    // BottomNavigationFragment is on top. Activities other than
                    // KitchenStoriesActivity yield null here.
                    if (NavigationExtensionsKt.isTopLevelRoute(route)) {
                        // top level routes on the bottom navigation use its controller
                        if (fragController.currentFrag is BottomNavigationFragment) {
                            fragController = (activity as? KitchenStoriesActivity)?.bottomNavController
                        }
                    }
                }
                // B: non-bottom nav fragment
                val fragment = fragmentClass.newInstance()
                // The class is created reflectively, so it needs a public no-argument constructor.
                // The parameters become its arguments even when they are null.
                fragment.arguments = parameters
                when (addToBackStack) {
                    // True pushes, so back returns to the previous fragment; false replaces the
                    // current fragment. When no controller was found, the fragment is created but
                    // no transaction happens.
                    true -> fragController?.pushFragment(fragment, getFragmentTransition(fragment)?.toOptions())
                    false -> fragController?.replaceFragment(fragment, getFragmentTransition(fragment)?.toOptions())
                }
            }
        }
    }

    private fun resolveEndpoint(resolvers: List<NavigationResolver>, route: String): NavigationEndpoint {
        // The sequence is lazy, so resolvers after the first non-null match are never asked. For
        // example, if FeedNavigationResolver matches, CommonNavigationResolver is not called; no
        // match at all throws.
        return resolvers.asSequence().map { it.resolve(route) }.firstOrNull { it != null }
            ?: throw IllegalArgumentException("AppNavigator has no NavigationResolver for route=$route")
    }

    private fun showDialogFragment(dialogClass: Class<out DialogFragment>, parameters: Bundle?, route: String) {
        getActivity()?.apply {
            val dialog = dialogClass.newInstance().apply {
                arguments = parameters
            }
            // The route doubles as the fragment tag when the dialog falls back to
            // supportFragmentManager.
            if (fragNavController != null) {
                // show it via the fragment navigation controller
                fragNavController?.showDialogFragment(dialog)
            } else {
                // otherwise via the activity's fragment manager
                dialog.show(supportFragmentManager, route)
            }
        }
    }

    /**
     * Message queued by goBack's navigateTo. It is shown and cleared by flushPendingRoute on the
     * next goBack or navigate.
     */
    private var pendingRoute: String? = null

    private fun flushPendingRoute() {
        // The value is copied into route before the field is cleared, so the delayed callback
        // still has it and a second flush before the delay finds nothing to show.
        pendingRoute.let { route ->
            if (route.isNullOrEmpty()) {
                return
            }
            pendingRoute = null
            // flush route with a small delay
            handler.postDelayed({
                // Runs 300 ms later against whatever activity is attached at that time. An
                // IllegalStateException from showing the message is swallowed, so it does not
                // escape the delayed callback.
                try {
                    showMessage(route)
                } catch (exception: IllegalStateException) {
                    // ignored
                }
            }, 300)
        }
    }

    private fun showMessage(route: String) {
        getActivity()?.showSnackBar(route)
    }

    private fun showErrorDialog(activity: BaseActivity) {
        // The positive button's listener is empty; the AlertDialog dismisses itself when the
        // button is pressed.
        val builder = AlertDialog.Builder(activity).apply {
            setTitle(R.string.pro_recipes_not_available_title)
            setMessage(R.string.pro_recipes_not_available_message)
            setPositiveButton(
                R.string.general_deep_link_error_ok
            ) { dialog, which -> }
        }
        builder.create().show()
    }
}
