package com.solrilia.kitchenstories.mvp.base.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Handle presenter retain operation on device orientation changes.
 */
public class BaseRetainPresenterFragment<P extends BaseContract.BasePresenterMethods> extends Fragment {
    private P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained across configuration changes, so mPresenter and its state
        // survive a rotation.
        setRetainInstance(true);
    }

    /**
     * Creates a presenter instance if the retain fragment is first created.
     *
     * @param baseView The view this presenter is assigned to.
     * @return The presenter instance.
     */
    public P getPresenter(BaseViewActivity<P> baseView) {
        // Created only on the first request. Later calls ignore baseView and return the same
        // presenter, which keeps a single presenter across recreated views.
        if (mPresenter == null) {
            mPresenter = baseView.createPresenterInstance();
        }
        return mPresenter;
    }

    /**
     * Creates a presenter instance if the retain fragment is first created.
     *
     * @param baseView The view this presenter is assigned to.
     * @return The presenter instance.
     */
    public P getPresenter(BaseViewFragment<P> baseView) {
        if (mPresenter == null) {
            mPresenter = baseView.createPresenterInstance();
        }
        return mPresenter;
    }
}
