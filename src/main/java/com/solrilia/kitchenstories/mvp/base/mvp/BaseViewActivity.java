package com.solrilia.kitchenstories.mvp.base.mvp;

import android.os.Bundle;

import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

/**
 * An activity with a presenter. The presenter is kept in a retained fragment, so it lives on
 * through configuration changes; the view registers with it while the activity is resumed.
 */
public abstract class BaseViewActivity<P extends BaseContract.BasePresenterMethods> extends NavDrawerActivity implements BaseContract.BaseViewMethods {
    private static final String RETAIN_TAG = "retain_presenter";

    private P mPresenter;

    /** Makes a new presenter, with its services injected. */
    public abstract P createPresenterInstance();

    @SuppressWarnings("unchecked")
    public P getPresenter() {
        if (mPresenter == null) {
            BaseRetainPresenterFragment<P> retain = (BaseRetainPresenterFragment<P>) getSupportFragmentManager().findFragmentByTag(RETAIN_TAG);
            if (retain == null) {
                retain = new BaseRetainPresenterFragment<>();
                getSupportFragmentManager().beginTransaction().add(retain, RETAIN_TAG).commitNow();
            }
            mPresenter = retain.getPresenter(this);
        }
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenter();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().register(this);
    }

    @Override
    protected void onPause() {
        getPresenter().unregister();
        super.onPause();
    }
}
