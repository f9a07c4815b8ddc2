/*
 * Shows a bottom sheet in which the user picks a cookbook for a feed item, either to save it (type
 * 1) or to move it from another cookbook (type 2), and reports the outcome to the caller through
 * the activity result. The static starters pack the type, origin, item and source cookbook into
 * the intent, and onCreate reads them back to build the presenter. onResume builds the sheet once
 * and hands the activity to the presenter as its view. Sheet state changes and translation
 * callbacks drive the header padding, the collapsing container height and the sheet's reveal, and
 * dismissing the sheet finishes the activity.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.ErrorEvent;
import com.solrilia.kitchenstories.base.event.UiClickedEvent;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.ui.base.BaseActivity;
import com.solrilia.kitchenstories.ui.dialog.ProgressDialog;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.flipboard.bottomsheet.BaseViewTransformer;
import com.flipboard.bottomsheet.BottomSheetLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseCookbookActivity extends BaseActivity implements ChooseCookbookContract.ChooseCookbookView {

    /**
     * Host of the sheet; its state (PEEKED or EXPANDED) is saved across recreation and decides
     * whether a header tap expands it.
     */
    @BindView(R.id.bottomsheet) public BottomSheetLayout mBottomSheetLayout;

    /**
     * Created and injected in onCreate from the intent extras; every later lifecycle and view
     * callback relies on it being set.
     */
    ChooseCookbookContract.Presenter mPresenter;
    /**
     * Null until init runs in the first onResume, and null again after onDestroy; being null is
     * what makes onResume call init.
     */
    ChooseCookbookBottomSheetLayout mChooseCookbookBottomSheetLayout;

    /**
     * Either recovered from the fragment manager in onCreate or set by showProgressDialog; it may
     * stay null, so dismissProgressDialog checks it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * True only on a fresh start, so trackPage fires once per launch and not again after
     * recreation.
     */
    private boolean mShouldTrackPage = false;

    // Restored from the saved state; the sheet is expanded again once it has peeked.
    boolean mShouldExpand = false;

    /**
     * Starts the picker in save mode (type 1) with no source cookbook; the outcome arrives in the
     * caller's onActivityResult under pRequestCode.
     */
    public static void addToCollectionForResult(
        FragmentActivity mContext,
        BaseFeedItem pFeedItemId,
        String pOpenFrom,
        int pRequestCode
    ) {
        Intent addToCollectionIntent = createIntent(mContext, 1,
            pOpenFrom, pFeedItemId, null);
        mContext.startActivityForResult(addToCollectionIntent, pRequestCode);
    }

    /**
     * Starts the picker in move mode (type 2); pFromCookbookId travels as the moveFromCookbook
     * extra.
     */
    public static void moveToCollectionForResult(
        FragmentActivity mContext,
        BaseFeedItem pFeedItemId,
        String pFromCookbookId,
        String pOpenFrom,
        int pRequestCode
    ) {
        Intent addToCollectionIntent = createIntent(mContext, 2,
            pOpenFrom, pFeedItemId, pFromCookbookId);
        mContext.startActivityForResult(addToCollectionIntent, pRequestCode);
    }

    /**
     * The extra keys here must match the ones onCreate reads; the feed item goes in as a
     * Parcelable, and pFromCookbookId may be null.
     */
    private static Intent createIntent(
        Context pContext,
        @ChooseCookbookContract.SaveToCookbookType int pType,
        String pOpenFrom,
        BaseFeedItem pFeedItem,
        String pFromCookbookId
    ) {
        Intent addToCollectionIntent = new Intent(pContext, ChooseCookbookActivity.class);
        addToCollectionIntent.putExtra("extra_chooser_type", pType);
        addToCollectionIntent.putExtra("openFrom", pOpenFrom);
        addToCollectionIntent.putExtra("id", pFeedItem);
        addToCollectionIntent.putExtra("moveFromCookbook", pFromCookbookId);

        return addToCollectionIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_cookbook);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // A missing type falls back to 1, the save flow.
        int saveToCookbookType = intent.getIntExtra("extra_chooser_type", 1);
        BaseFeedItem feedItem = intent.getParcelableExtra("id");
        String openFrom = intent.getStringExtra("openFrom");
        String fromCookbookId = intent.getStringExtra("moveFromCookbook");

        mPresenter = new ChooseCookbookPresenter(saveToCookbookType, feedItem, openFrom, fromCookbookId);
        // Injection fills the presenter's dependencies before onResume first calls into it.
        getBaseActivityComponent().inject((ChooseCookbookPresenter) mPresenter);

        // On Lollipop and newer the sheet draws behind the status bar; onBottomSheetTranslation
        // then pads the header so it stays clear of the bar.
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            mBottomSheetLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        setTimerPosition(false);

        // A null bundle means a fresh launch; a restored one carries the expanded flag written by
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            mShouldTrackPage = true;
        } else {
            mShouldExpand = savedInstanceState.getBoolean("isExpanded");
        }

        // The peek position comes from the screen height: on a 1920 px tall screen the sheet peeks
        // at a translation of 960 px with the expanded size, and at 576 px otherwise.
        if (getResources().getBoolean(R.bool.use_expanded_peek_sheet_size)) {
            mBottomSheetLayout.setPeekSheetTranslation(ConfigurationUtils.getScreenSize(this).y * 0.5f);
        } else {
            mBottomSheetLayout.setPeekSheetTranslation(ConfigurationUtils.getScreenSize(this).y * 0.3f);
        }

        // Picks up a progress dialog that the fragment manager restored after recreation, so it
        // can still be dismissed.
        restoreProgressDialog();
    }

    @Override protected void onResume() {
        super.onResume();
        // The sheet is built on the first resume only; later resumes reuse it.
        if (mChooseCookbookBottomSheetLayout == null) {
            init();
        }
        // Hands this activity to the presenter as its view on each resume, paired with the onPause
        // call below.
        mPresenter.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUiClicked(UiClickedEvent event) {
        // Expands only from PEEKED, so a header tap on an expanded sheet does nothing.
        if (event.mId == R.id.choose_cookbook_header_container && mBottomSheetLayout.getState() == BottomSheetLayout.State.PEEKED) {
            mBottomSheetLayout.expandSheet();
        }
    }

    @Override protected void onSaveInstanceState(Bundle pOutState) {
        // Written before super so the flag lands in the bundle that onCreate reads back.
        pOutState.putBoolean("isExpanded", mBottomSheetLayout.getState() == BottomSheetLayout.State.EXPANDED);
        super.onSaveInstanceState(pOutState);
    }

    //region Ui

    public void init() {
        // Starts transparent; onBottomSheetStateChanged makes it opaque on the first PEEKED state,
        // so it is not seen before it settles.
        mChooseCookbookBottomSheetLayout = new ChooseCookbookBottomSheetLayout(this, mPresenter);
        mChooseCookbookBottomSheetLayout.setAlpha(0f);
        mBottomSheetLayout.addOnSheetStateChangeListener(this::onBottomSheetStateChanged);
        // Read once and captured by the transformer below for every translation callback.
        final int statusBarHeight = ConfigurationUtils.getStatusBarHeight(this);
        mBottomSheetLayout.showWithSheetView(mChooseCookbookBottomSheetLayout, new BaseViewTransformer() {
            @Override public void transformView(
                float pPercentage,
                float pMinTranslation,
                float pMaxTranslation,
                BottomSheetLayout pBottomSheetLayout,
                View pFadeView
            ) {
                onBottomSheetTranslation(pPercentage, pMinTranslation, pMaxTranslation, statusBarHeight);
            }
        });

        // Any dismissal of the sheet reports an abort to the presenter and then closes the
        // activity.
        mBottomSheetLayout.addOnSheetDismissedListener(bottomSheetLayout -> {
            mPresenter.trackAbort();
            finish();
        });

        if (mShouldTrackPage) {
            mPresenter.trackPage();
            // Cleared right away, so a second call to init cannot track the page again.
            mShouldTrackPage = false;
        }
    }

    private void onBottomSheetStateChanged(BottomSheetLayout.State state) {
        if (state == BottomSheetLayout.State.PEEKED) {
            if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP) && mChooseCookbookBottomSheetLayout != null) {
                // The peeked sheet is clear of the status bar, so the header goes back to its
                // initial padding.
                mChooseCookbookBottomSheetLayout.setHeaderContainerPaddingTop(0);
            }

            // One-shot: the flag is cleared so later peeks stay peeked.
            if (mShouldExpand) {
                mBottomSheetLayout.expandSheet();
                mShouldExpand = false;
            }

            // Reveals the sheet that init left transparent, only once it has reached its peeked
            // position.
            if (mChooseCookbookBottomSheetLayout != null && mChooseCookbookBottomSheetLayout.getAlpha() <= 0) {
                mChooseCookbookBottomSheetLayout.setAlpha(1f);
            }
        }
    }

    // Near full expansion the header is padded below the status bar, otherwise the collapsing container is resized.
    private void onBottomSheetTranslation(float translation, float minTranslation, float maxTranslation, int statusBarHeight) {
        // Skipped before init and after onDestroy, when the layout reference is null.
        if (mChooseCookbookBottomSheetLayout != null) {
            int translationFromTop = (int) (minTranslation - translation);
            double collapsingContainerTranslation = minTranslation * 0.6;
            // Example: with minTranslation 1000, maxTranslation 300 and translation 800,
            // translationFromTop is 200 and the height is (800 - 300) / 1000 * 600 = 300; a
            // translation below maxTranslation gives a negative height, which is clamped to 0
            // further down.
            int collapsingContainerHeight = (int) (((translation - maxTranslation) / minTranslation) * collapsingContainerTranslation);

            // With a status bar height of 60 and translation 980, translationFromTop is 20, so the
            // header gets 40 px of extra padding and the container height is left as it was; below
            // Lollipop this branch never runs and the container is always resized.
            if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP) && translationFromTop < statusBarHeight) {
                if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
                    mChooseCookbookBottomSheetLayout.setHeaderContainerPaddingTop(statusBarHeight - translationFromTop);
                }
            } else {
                mChooseCookbookBottomSheetLayout.setCollapsingContainerHeight(Math.max(0, collapsingContainerHeight));
            }
        }
    }

    @Override protected void onDestroy() {
        // Dropping the reference makes the translation and state callbacks skip their work while
        // the activity goes away.
        mChooseCookbookBottomSheetLayout = null;
        super.onDestroy();
    }

    //endregion

    //region ChooseCookbookView

    @Override public void showCookbooks() {
        // Relies on init having run in onResume; the presenter calls this once cookbooks are
        // available.
        mChooseCookbookBottomSheetLayout.showCookbooks();
    }

    @Override public void showSuccess(int pType, String pRecipeName, String pCookbookName) {
        // Only stores the result for the caller; it does not finish the activity.
        Intent returnIntent = new Intent();
        // Type 1 picks the saved message and any other type the moved one; both take the recipe
        // and cookbook names as format arguments.
        returnIntent.putExtra("activity_result_cookbook_message",
            getString(pType == 1 ? R.string.saved_to_collection_success : R.string.moved_to_collection_success, pRecipeName,
                pCookbookName));
        setResult(Activity.RESULT_OK, returnIntent);
    }

    @Override public void showError(ErrorEvent pEvent) {
        // Error code 2 in the event selects the connection error text; any other error selects the
        // retry-later text.
        mChooseCookbookBottomSheetLayout.showError(pEvent.hasError(2)
            ? R.string.error_connection_error
            : R.string.error_retry_later);
    }

    @Override public void showLoadingIndicator() {
        mChooseCookbookBottomSheetLayout.showLoadingIndicator();
    }

    @Override public void dismissBottomSheet() {
        if (mBottomSheetLayout != null) {
            mBottomSheetLayout.dismissSheet();
        }
    }

    @Override public void showProgressDialog(int pTitle) {
        mProgressDialog = ProgressDialog.createDialog(pTitle, 2);
        mProgressDialog.show(getSupportFragmentManager(), ProgressDialog.TAG);
        // Runs the show transaction now, so the dialog is in the fragment manager at once and a
        // dismiss or a lookup by tag that follows at once finds it.
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    private void restoreProgressDialog() {
        // Stays null when no dialog was showing before recreation.
        mProgressDialog = (ProgressDialog) getSupportFragmentManager().findFragmentByTag(ProgressDialog.TAG);
    }

    @Override public String getStringResource(int id) {
        return getString(id);
    }

    @Override public void openAddCookbookWithFeedItem(BaseFeedItem pFeedItem) {
        CookbookEditActivity.startCreateCookbookWithAddedFeedItem(this, pFeedItem, "s2c");
    }

    //endregion
}
