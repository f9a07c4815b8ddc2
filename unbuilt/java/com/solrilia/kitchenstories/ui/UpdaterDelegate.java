/*
 * Drives content updates and their dialogs for a host activity, which must be an AppCompatActivity
 * and must forward its lifecycle calls. onCreate and onRestart first recover any progress or
 * network error dialog left in the FragmentManager. onCreate then starts ContentUpdateService
 * unless an error dialog awaits the user or the activity is being recreated from saved state.
 * Status events from the update decide which dialog shows, and the error and maintenance dialogs
 * call back into onRetryPressed or onExitPressed. State lives in instance flags, two of them saved
 * in the Bundle.
 */
package com.solrilia.kitchenstories.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.solrilia.kitchenstories.event.ShowProgressDialogEvent;
import com.solrilia.kitchenstories.event.StatusUpdateEvent;
import com.solrilia.kitchenstories.service.api.ContentUpdateService;
import com.solrilia.kitchenstories.ui.dialog.MaintenanceModeDialog;
import com.solrilia.kitchenstories.ui.dialog.NetworkErrorDialog;
import com.solrilia.kitchenstories.ui.dialog.ProgressDialog;
import com.solrilia.kitchenstories.util.KitchenPreferences;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import timber.log.Timber;

public class UpdaterDelegate implements NetworkErrorDialog.NetworkErrorDialogCallbacks,MaintenanceModeDialog.MaintenanceDialogCallbacks{

    private static final String STATE_DO_NOT_START_SERVICE = "do_not_start_service";
    private static final String STATE_FORCE_LOADING_INDICATOR = "force_loading_indicator";
    private ProgressDialog mProgressDialogFragment;
    private NetworkErrorDialog mErrorDialog;
    /**
     * Set by onRestart and consumed once by onPostResume.
     */
    private boolean mNeedsToRestartUpdate = false;
    /**
     * True while a restored network error dialog is present; only onRetryPressed clears it.
     */
    private boolean mDoNotStartUpdatesUntilUserCheckedNetwork;

    /**
     * Restored from the saved Bundle. Because onSaveState always stores true, any recreation from
     * saved state skips starting the update.
     */
    private boolean mDoNotStartServiceBecauseConfigChanged;
    /**
     * Forces the progress dialog even when recipes exist. It is cleared by status codes 1, 2, 4
     * and 5.
     */
    private boolean mForceLoadingIndicator = false;

    private final KitchenPreferences preferences;
    private final Activity activity;
    private final FragmentManager fm;
    private final ContentUpdateService contentUpdateService;

    public UpdaterDelegate(Activity activity, KitchenPreferences preferences, ContentUpdateService contentUpdateService)
    {
        this.preferences=preferences;
        this.activity=activity;
        this.contentUpdateService=contentUpdateService;
        // Throws ClassCastException if the activity is not an AppCompatActivity.
        fm = ((AppCompatActivity) activity).getSupportFragmentManager();
    }

    public void onCreate(Bundle savedInstanceState){
        // Dialog recovery runs first because maybeRestoreErrorDialog sets the flag checked below.
        maybeRestoreErrorDialog();
        maybeRestoreProgressDialog();
        if(savedInstanceState!=null){
            mDoNotStartServiceBecauseConfigChanged=savedInstanceState.getBoolean(STATE_DO_NOT_START_SERVICE,false);
            mForceLoadingIndicator=savedInstanceState.getBoolean(STATE_FORCE_LOADING_INDICATOR,false);
        }
        if (!mDoNotStartUpdatesUntilUserCheckedNetwork && !mDoNotStartServiceBecauseConfigChanged) {
            // With a null event, the dialog appears only if the database is empty, maintenance
            // mode is on, or a load is forced.
            maybeDisplayProgressDialog(null);
            contentUpdateService.startUpdate();
        }
    }

    public void updateForMissingRecipe() {
        mForceLoadingIndicator = true;
    }

    public void onRestart(){
        maybeRestoreErrorDialog();
        maybeRestoreProgressDialog();
        // Defers restarting the update to onPostResume, which checks and clears this flag.
        mNeedsToRestartUpdate = true;
    }

    public void onPostResume(){
        if (mNeedsToRestartUpdate) {
            mNeedsToRestartUpdate = false;
            if (!mDoNotStartUpdatesUntilUserCheckedNetwork && !mDoNotStartServiceBecauseConfigChanged) {
                Timber.i("Starting update service again onPostResume()");
                // Reuses the retry path, which also clears the network flag and may show the
                // progress dialog.
                onRetryPressed();
            }
        }
    }

    public void onSaveState(Bundle outState) {
        // Stored as true whatever the current state, so onCreate given this Bundle never starts
        // the service.
        outState.putBoolean(STATE_DO_NOT_START_SERVICE,true);
        outState.putBoolean(STATE_FORCE_LOADING_INDICATOR,mForceLoadingIndicator);
    }

    private void maybeRestoreProgressDialog() {
        mProgressDialogFragment = (ProgressDialog) fm.findFragmentByTag(ProgressDialog.TAG);

        // if the dialog is somehow still displayed without there being a content update in progress (e.g.because
        // the service was killed) but the loading indicator should not be displayed anyway,
        // then make sure the dialog gets dismissed
        if (mProgressDialogFragment != null && !preferences.isDbEmpty() && !preferences.getMaintenanceMode()) {
            dismissProgressDialog();
            mProgressDialogFragment = null;
        }
    }

    private void checkForMaintenanceMode(){
        if (preferences.getMaintenanceMode()) {
            Fragment error_fragment = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(NetworkErrorDialog.TAG);
            Fragment maintenance_fragment = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(MaintenanceModeDialog.TAG);
            // Shows nothing if either dialog is already present, so this path never stacks a
            // maintenance dialog over another blocking dialog.
            if (error_fragment == null && maintenance_fragment == null) {
                MaintenanceModeDialog mMaintenanceDialog = new MaintenanceModeDialog();
                mMaintenanceDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), MaintenanceModeDialog.TAG);
                mMaintenanceDialog.setCancelable(false);
                mMaintenanceDialog.setCallback(this);
                mMaintenanceDialog.setCancelable(false);
                ((AppCompatActivity) activity).getSupportFragmentManager().executePendingTransactions();
            }
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogFragment != null) {
            mProgressDialogFragment.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void maybeDisplayProgressDialog(ShowProgressDialogEvent e) {
        // Don't display loading indicator if there are already recipes and we're not doing
        // an update using the loading indicator
        if (e != null || preferences.isDbEmpty() || preferences.getMaintenanceMode() || mForceLoadingIndicator) {
            // Any existing progress dialog is dismissed first, so two are never stacked.
            dismissProgressDialog();
            mProgressDialogFragment = ProgressDialog.createDialog(-1, 1);
            mProgressDialogFragment.show(fm, ProgressDialog.TAG);
        }
    }

    private void maybeRestoreErrorDialog() {
        final Fragment fragmentByTag = fm.findFragmentByTag(NetworkErrorDialog.TAG);
        if (fragmentByTag != null) {
            // if fragment exists, no sync should be triggered until user clicks retry
            mDoNotStartUpdatesUntilUserCheckedNetwork = true;
            mErrorDialog = (NetworkErrorDialog) fragmentByTag;
            // Routes the restored dialog's retry and exit buttons to this instance.
            mErrorDialog.setCallback(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onStatusUpdateEvent(StatusUpdateEvent event) {
        // Status codes other than 1, 2, 4 and 5 are ignored and leave every flag unchanged.
        switch (event.updateStatus) {
            case 1:
                mForceLoadingIndicator=false;
                displayErrorDialog();
                break;

            case 2:
                mForceLoadingIndicator=false;
                displayErrorDialog();
                break;

            case 4:
                mForceLoadingIndicator=false;
                dismissProgressDialog();
                break;

            case 5:
                // Checked before the flag is cleared below. The activity is told a forced load
                // finished only if it is a KitchenStoriesActivity.
                if (mForceLoadingIndicator) {
                    if (activity instanceof KitchenStoriesActivity) {
                        ((KitchenStoriesActivity) activity).onMissingRecipeLoaded();
                    }
                }
                mForceLoadingIndicator=false;
                dismissProgressDialog();
                // Runs after the progress dialog is dismissed, so a needed maintenance dialog
                // appears in its place.
                checkForMaintenanceMode();
                break;

            default:
                break;
        }
    }


    private void displayErrorDialog() {
        final NetworkErrorDialog dialogFragment = new NetworkErrorDialog();
        mErrorDialog=dialogFragment;
        mErrorDialog.setCallback(this);
        dialogFragment.show(fm, NetworkErrorDialog.TAG);
        dialogFragment.setCancelable(false);
        // Commits the show at once, so a later findFragmentByTag, as in checkForMaintenanceMode,
        // finds the dialog.
        fm.executePendingTransactions();
    }
    @Override
    public void onExitPressed() {
        activity.finish();
    }

    @Override
    public void onRetryPressed() {
        // Clears the block before starting, so later lifecycle restarts can start updates again.
        mDoNotStartUpdatesUntilUserCheckedNetwork = false;
        maybeDisplayProgressDialog(null);
        contentUpdateService.startUpdate();
    }
}
