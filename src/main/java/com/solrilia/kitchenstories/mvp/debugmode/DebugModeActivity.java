/*
 * Hosts the debug menu screen. It creates and injects its presenter and lists the entries
 * vertically. It also carries out the presenter's view callbacks: snackbar messages, list
 * refreshes, options menu invalidation and the newsletter dialog. ButterKnife binds the
 * RecyclerView in onCreate, and the list is attached later, on resume. Slide-up and slide-down
 * transitions frame entering the screen and leaving it with back.
 */
package com.solrilia.kitchenstories.mvp.debugmode;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseViewActivity;
import com.solrilia.kitchenstories.mvp.debugmode.DebugModeContract.PresenterMethods;
import com.solrilia.kitchenstories.mvp.debugmode.DebugModeContract.ViewMethods;
import com.solrilia.kitchenstories.ui.dialog.NewsletterOptInDialog;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;

public class DebugModeActivity extends BaseViewActivity<PresenterMethods> implements ViewMethods {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private DebugModeAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private Unbinder mUnbinder;

    /**
     * Injects the presenter's fields from the activity component before returning it, so its
     * preferences are set before getItems can run.
     */
    @Override
    public PresenterMethods createPresenterInstance() {
        DebugModePresenter dms = new DebugModePresenter();
        getBaseActivityComponent().inject(dms);
        return dms;
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Slides this screen in from the bottom while the previous screen stays still.
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);


        setContentView(R.layout.activity_debug_mode);

        // Passes 1 on tablets and 2 otherwise.
        initPage(ConfigurationUtils.isTablet(this) ? 1 : 2);

        setTitle(getString(R.string.debug_mode_title));

        // Binding happens after setContentView so the RecyclerView exists; the Unbinder is kept
        // for onDestroy.
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setAdapter();
    }

    /**
     * Creates the adapter and layout manager only on the first resume, then reattaches the same
     * adapter on every resume.
     */
    private void setAdapter() {
        if(mAdapter == null) {
            mAdapter = new DebugModeAdapter(getPresenter());
            mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(mLayoutManager);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reverses the entry animation, so the screen slides down out of view.
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // Drops the list objects before the views are unbound.
        mAdapter = null;
        mLayoutManager = null;
        mUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showMessage(@StringRes final int message) {
        SnackbarHelper.show(this, message);
    }

    @Override
    public void updateDebugItems() {
        // Rebinding every row makes the adapter call getItems again, which rebuilds the items with
        // the current preference values.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateOptionsMenu() {
        invalidateOptionsMenu();
    }

    @Override
    public void openNewsletterOptInDialog() {
        NewsletterOptInDialog dialog = new NewsletterOptInDialog();
        dialog.show(getSupportFragmentManager(), "NewsletterOptInDialog");
    }
}
