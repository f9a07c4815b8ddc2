/*
 * Shows the recipes of one cookbook inside a CookbookRecipeListFragment. It gets the Cookbook
 * through the intent built by launchActivity, and leaves through back navigation if none is there.
 * The edit menu opens the cookbook editor. Its result either closes this screen, when the cookbook
 * was deleted, or updates the title that onResume shows. EventBus subscriptions handle recipe
 * deletion and moving. A delete request shows a confirmation dialog, the confirmation shows a
 * progress dialog, and the deleted or failed events hide it again. A move request opens
 * ChooseCookbookActivity for a result, whose message is shown as a snackbar.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.CookbookFeedItemDeletedEvent;
import com.solrilia.kitchenstories.base.event.CookbookFeedItemMovedEvent;
import com.solrilia.kitchenstories.base.event.FeedItemDeleteRequestedEvent;
import com.solrilia.kitchenstories.base.event.FeedItemMoveRequestedEvent;
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogButtonEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.mvp.user.CookbookRecipeListFragment;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.dialog.ProgressDialog;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple activity that shows the cookbook's single recipes.
 */
public class CookbookDetailActivity extends NavDrawerActivity implements TrackEvent.TrackablePage {

    /**
     * Both request codes are used only to tell the two activity results apart in onActivityResult.
     */
    private static final int REQUEST_CODE_EDIT_COOKBOOK = 42;
    private static final int REQUEST_CODE_MOVE_RECIPE = 4711;

    @SuppressWarnings("PMD.UnusedPrivateField") // used for unbinding
    private Unbinder mUnbinder;

    private Cookbook mCookbook;
    private ProgressDialog mProgressDialog;
    private CookbookRecipeListFragment mFragment;


    /**
     * The COOKBOOK extra is read in onCreate. The OPEN_FROM extra is attached to page tracking in
     * addTrackingInformation.
     */
    public static void launchActivity(final Context context, final Cookbook cookbook, final String openFrom) {
        Intent mainIntent = new Intent(context, CookbookDetailActivity.class);
        mainIntent.putExtra("COOKBOOK", cookbook);
        mainIntent.putExtra("OPEN_FROM", openFrom);
        context.startActivity(mainIntent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enters from the bottom. onBackPressed plays the opposite transition when leaving.
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);
        setContentView(R.layout.activity_empty_with_toolbar);
        mUnbinder =  ButterKnife.bind(this);
        mCookbook = getIntent().getParcelableExtra("COOKBOOK");
        // initPage runs only when a cookbook was passed.
        if (mCookbook == null) {
            //shouldn't be the case
            onBackPressed();
        } else {
            initPage(2);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onResume() {
        super.onResume();

        // Set on every resume, so a title changed in onActivityResult appears as soon as the
        // activity comes back.
        setTitle(mCookbook.title);

        // Looking up the fragment by tag reuses the one the fragment manager kept across
        // recreation, rather than adding a second list.
        mFragment = (CookbookRecipeListFragment)
                getSupportFragmentManager().findFragmentByTag(CookbookRecipeListFragment.TAG);

        if (mFragment == null) {
            mFragment = CookbookRecipeListFragment.create(mCookbook.id);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, mFragment, CookbookRecipeListFragment.TAG).commit();
        }
        // After recreation the field is fetched again by tag, so a progress dialog that is still
        // showing can still be dismissed.
        restoreProgressDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cookbook_recipes, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.action_edit_cookbook:
                CookbookEditActivity.startEditCookbook(this, mCookbook, REQUEST_CODE_EDIT_COOKBOOK);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == CookbookDetailActivity.REQUEST_CODE_EDIT_COOKBOOK) {
            if (resultCode == RESULT_OK) {
                // You are here after cookbook edit.
                if (data.getBooleanExtra("ACTIVITY_RESULT_COOKBOOK_DELETED", false)) {
                    finish();
                } else {
                    String cookbookTitle = data.getStringExtra("ACTIVITY_RESULT_COOKBOOK_TITLE");
                    if (!TextUtils.isEmpty(cookbookTitle)) {
                        mCookbook.title = cookbookTitle;
                    }

                }
            }
        } else if (requestCode == REQUEST_CODE_MOVE_RECIPE && resultCode == RESULT_OK
                && data.hasExtra("activity_result_cookbook_message")) {
            SnackbarHelper.show(this,data.getStringExtra("activity_result_cookbook_message"));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    //region ProgressDialog
    private void showProgressDialog(final int id) {
        // Every dialog is shown under ProgressDialog.TAG, which is what restoreProgressDialog
        // looks up.
        mProgressDialog = ProgressDialog.createDialog(id, 2);
        mProgressDialog.show(getSupportFragmentManager(), ProgressDialog.TAG);
        // Running pending transactions attaches the dialog at once, so a tag lookup right
        // afterwards finds it.
        getSupportFragmentManager().executePendingTransactions();
    }

    private void restoreProgressDialog() {
        mProgressDialog = (ProgressDialog) getSupportFragmentManager()
                .findFragmentByTag(ProgressDialog.TAG);
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRequestsItemDelete(final FeedItemDeleteRequestedEvent feedItemEvent) {
        // Only asks for confirmation. The user's answer comes back as a StandardDialogButtonEvent.
        // The tracking event is posted on request, before the user confirms.
        FragmentManager fm = getSupportFragmentManager();
        StandardDialog.launch(fm,
                              StandardDialog.StandardDialogType.COOKBOOK_DELETE_COOKBOOK_ITEM,
                              R.string.dialog_delete_recipe_title,
                              R.string.dialog_delete_recipe_text,
                              R.string.dialog_yes,
                              R.string.dialog_no);
        TrackEvent.event("BUTTON_DELETE_RECIPE_FROM_COOKBOOK").post();
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread, unlike the
     * handlers marked MAIN.
     */
    @Subscribe
    public void onDeleteCookbookItemConfirmed(final StandardDialogButtonEvent event) {
        // The same event class serves other dialogs, so the dialog type is checked first.
        // Confirming only shows progress, and the deleted or failed event hides it.
        if (event.getDialogType() == StandardDialog.StandardDialogType.COOKBOOK_DELETE_COOKBOOK_ITEM) {
            if (event.getPositive()) {
                showProgressDialog(R.string.action_delete_from_cookbook);
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings made in onCreate before the activity is torn down.
        mUnbinder.unbind();
        mFragment = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRequestsItemMove(final FeedItemMoveRequestedEvent event) {
        // Passes the current cookbook's id as the source of the move, together with the request
        // code that onActivityResult checks for the result message.
        ChooseCookbookActivity.moveToCollectionForResult(this, event.mFeedItem, mCookbook.id, "RECIPE_TILE", REQUEST_CODE_MOVE_RECIPE);
    }


    /**
     * Like the confirmation handler, this runs on the posting thread. It hides the progress dialog
     * and reports the deletion in a snackbar.
     */
    @Subscribe
    public void onRecipeDeleted(final CookbookFeedItemDeletedEvent event) {
        dismissProgressDialog();
        SnackbarHelper.show(this, R.string.deleted_from_collection_success);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecipeDeletedFailed(final CookbookFeedItemDeletedEvent.FailedRecipeDeleteEvent event) {
        dismissProgressDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecipeMovedFailed(final CookbookFeedItemMovedEvent.FailedCookbookRecipeMovedEvent event) {
        dismissProgressDialog();
    }

    @Override
    public String getPageName() {
        return "PAGE_SOCIAL_COOKBOOK_RECIPES";
    }

    @Override
    public TrackEventBuilder addTrackingInformation(final TrackEvent trackEvent) {
        return trackEvent.addOpenFrom(getIntent().getStringExtra("OPEN_FROM"));
    }
}
