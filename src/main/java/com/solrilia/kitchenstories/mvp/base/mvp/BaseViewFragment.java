package com.solrilia.kitchenstories.mvp.base.mvp;

import android.os.Bundle;

import com.solrilia.kitchenstories.ui.base.BaseFragment;

/**
 * A fragment with a presenter. The presenter is kept in a retained child fragment, so it lives on
 * through configuration changes; the view registers with it while the fragment is resumed.
 */
public abstract class BaseViewFragment<P extends BaseContract.BasePresenterMethods> extends BaseFragment implements BaseContract.BaseViewMethods {
    private static final String RETAIN_TAG = "retain_presenter";

    private P mPresenter;

    /** Makes a new presenter, with its services injected. */
    public abstract P createPresenterInstance();

    @SuppressWarnings("unchecked")
    public P getPresenter() {
        if (mPresenter == null) {
            BaseRetainPresenterFragment<P> retain = (BaseRetainPresenterFragment<P>) getChildFragmentManager().findFragmentByTag(RETAIN_TAG);
            if (retain == null) {
                retain = new BaseRetainPresenterFragment<>();
                getChildFragmentManager().beginTransaction().add(retain, RETAIN_TAG).commitNow();
            }
            mPresenter = retain.getPresenter(this);
        }
        return mPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenter();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().register(this);
    }

    @Override
    public void onPause() {
        getPresenter().unregister();
        super.onPause();
    }
}
