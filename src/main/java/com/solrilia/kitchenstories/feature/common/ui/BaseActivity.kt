package com.solrilia.kitchenstories.feature.common.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.feature.common.FragmentTag
import com.solrilia.kitchenstories.feature.common.di.BaseInjectableActivity
import com.solrilia.kitchenstories.feature.common.dialog.InAppUpdateFailedDialogListener
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.ViewModelInjectionDelegate
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerViewModel
import com.solrilia.kitchenstories.feature.common.provider.PermissionProviderApi
import com.solrilia.kitchenstories.feature.common.util.InAppUpdateHandlerApi
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.repository.common.api.WakeLockWrapperApi
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.ncapdevi.fragnav.FragNavController

/**
 * This class provides some nice to have stuff you should always have when creating Activities
 *
 * If you need a [BaseInjectableActivity], consider making your Activity a subclass of this one
 */
abstract class BaseActivity : BaseInjectableActivity(), InAppUpdateFailedDialogListener {
    lateinit var resourceProvider: ResourceProviderApi
    lateinit var permissionProvider: PermissionProviderApi
    lateinit var navigator: NavigatorMethods

    /**
     * The tag of the screen changeFragment showed last (the older navigators read it for their
     * request codes).
     */
    var currentFragmentTag: FragmentTag? = null
    lateinit var wakeLockWrapper: WakeLockWrapperApi
    lateinit var inAppUpdateHandler: InAppUpdateHandlerApi
    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var installStateListener: InstallStateUpdatedListener

    protected val baseScreenViewModel: BaseScreenMethods by ViewModelInjectionDelegate(BaseScreenViewModel::class.java, null)

    /** The running timer that a screen with a timer view shows; created only for such screens. */
    private val timerViewModel: TimerViewModel by ViewModelInjectionDelegate(TimerViewModel::class.java, null)

    /**
     * Subclasses may override these, but this class's own lifecycle code reads the private fields
     * directly, so an override does not change what onResume, onPause or onDestroy use.
     */
    open val currentUpdateManager: AppUpdateManager
        get() = appUpdateManager

    open val currentInstallStateListener: InstallStateUpdatedListener
        get() = installStateListener

    abstract val contentView: View

    protected open val isReady: Boolean = true

    abstract val timerView: TimerView?

    /** The fragment stacks of an activity that hosts its screens as fragments, with their roots. */
    open val fragNavController: FragNavController? = null
    open val rootFragmentListener: FragNavController.RootFragmentListener? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    /**
     * Shows the screen of the tag through the navigator's route, with the arguments; the route
     * decides whether it goes on the back stack. A tag without a route shows nothing.
     */
    @Suppress("UNUSED_PARAMETER", "DEPRECATION")
    fun changeFragment(tag: FragmentTag, arguments: Bundle? = null, addToBackStack: Boolean = false) {
        currentFragmentTag = tag
        val route = tag.route ?: return
        navigator.navigate(route, arguments?.let { args -> args.keySet().mapNotNull { key -> args.get(key)?.let { key to it } }.toMap() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator (one for the app) acts on the screen that was created or resumed last.
        navigator.attachActivity(this)
    }

    /**
     * The fragment stacks start (or come back from the saved state) once the subclass has set its
     * content view, which holds their container.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The timer view follows the app's running timer from here on, before the screen resumes.
        timerView?.bind(timerViewModel, lifecycle)
        fragNavController?.let { controller ->
            controller.rootFragmentListener = rootFragmentListener
            controller.initialize(0, savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Routed through handleGoBack so the back action waits while fragment state is saved, rather
     * than acting immediately.
     */
    override fun onBackPressed() {
        // The shown fragment (the bottom navigation forwards to its tab) and the fragment stack go back first.
        val controller = fragNavController
        // A dialog that the shown fragment shows (a bottom sheet) takes the back press first, as its own window would:
        // a cancelable one closes, one that can't be cancelled stays.
        val shown = controller?.currentFrag?.takeIf { it.isAdded }?.childFragmentManager?.fragments.orEmpty()
        (shown.lastOrNull { it is DialogFragment && it.dialog?.isShowing == true } as DialogFragment?)?.let {
            if (it.isCancelable) it.dismissAllowingStateLoss()
            return
        }
        if (controller != null && ((controller.currentFrag as? BackPressInterceptorFragment)?.interceptBackPress() == true || controller.popFragment())) return
        handleGoBack()
    }

    override fun onResume() {
        super.onResume()
        navigator.attachActivity(this)
        inAppUpdateHandler.checkForUpdates(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionProvider.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // super runs first, then the fragment stacks add their own entries to the same bundle.
        fragNavController?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Also called from onPause. It only unregisters when both the manager and the listener are
        // set.
        unregisterInstallStateListener()
        if (navigator.getActivity() === this) {
            navigator.attachActivity(null)
        }
        super.onDestroy()
    }

    /** Goes back, retrying a limited number of times with a short delay while the fragment state is saved */
    private fun handleGoBack(delayCalls: Int = 3) {
        if (!supportFragmentManager.isStateSaved) {
            super.onBackPressed()
            return
        }
        // With the default of 3 there are at most four checks, each followed by a 50 ms wait, so
        // about 200 ms in total. If state is still saved after that, the press is dropped.
        lifecycleScope.launch {
            delay(50)
            // lifecycleScope is cancelled when the activity is destroyed, so no retry runs after
            // that.
            if (isActive && delayCalls > 0) handleGoBack(delayCalls - 1)
        }
    }

    fun showSnackBar(
        @StringRes messageRes: Int,
        @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_LONG,
        @IdRes anchorId: Int = View.NO_ID,
        action: (() -> Unit)? = null,
        @StringRes actionTextRes: Int = -1,
    ) = showSnackBar(resourceProvider.getString(messageRes), duration, anchorId, action, actionTextRes)

    fun showSnackBar(
        message: String,
        @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_LONG,
        @IdRes anchorId: Int = View.NO_ID,
        action: (() -> Unit)? = null,
        @StringRes actionTextRes: Int = -1,
    ) {
        val snackBar = Snackbar.make(contentView, message, duration)
        // The anchor is only set when a real id is given.
        if (anchorId != View.NO_ID) snackBar.setAnchorView(anchorId)
        // actionTextRes is only read when an action is supplied.
        action?.let { snackbarAction ->
            snackBar.setAction(actionTextRes) { snackbarAction.invoke() }
        }
        snackBar.show()
    }

    /**
     * Screens that have nothing to cast hide the cast button from their menu.
     */
    var shouldShowCastButton = true
        private set

    fun changeCastButtonVisibility(visible: Boolean) {
        shouldShowCastButton = visible
        invalidateOptionsMenu()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // the navigator keeps a started activity's result for the presenter that asks for it (getResult)
        navigator.onActivityResult(requestCode, resultCode, data)
        inAppUpdateHandler.onUpdateResult(this, requestCode, resultCode)
        // Passing zero for both animations means no transition plays when returning from a result.
        overridePendingTransition(0, 0)
    }

    private fun unregisterInstallStateListener() {
        if (::appUpdateManager.isInitialized && ::installStateListener.isInitialized) {
            appUpdateManager.unregisterListener(installStateListener)
        }
    }

    override fun onPause() {
        super.onPause()
        unregisterInstallStateListener()
    }

    override fun onUpdateFailedAcknowledged() {
        inAppUpdateHandler.checkForUpdates(this)
    }
}
