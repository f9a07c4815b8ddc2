package com.solrilia.kitchenstories.ui.base;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.module.BaseFragmentComponent;
import com.solrilia.kitchenstories.module.BaseFragmentModule;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the fragments of this generation, hosted by a {@link BaseActivity}: gets its event bus
 * and preferences from the fragment graph.
 */
public abstract class BaseFragment extends Fragment {
    @Inject
    public EventBus mEventBus;
    @Inject
    public KitchenPreferences mKitchenPreferences;

    /** The hosting activity, from onAttach on. */
    protected android.app.Activity mParent;

    /** The older screens' Dagger 1 graph (null until one is set). */
    protected dagger.ObjectGraph mObjectGraph;

    private BaseFragmentComponent mBaseFragmentComponent;
    private java.util.Locale mLocale;
    private boolean mDestroyCalled;
    private butterknife.Unbinder mUnbinder;

    public BaseFragmentComponent getBaseFragmentComponent() {
        if (mBaseFragmentComponent == null) {
            mBaseFragmentComponent = ((BaseActivity) requireActivity()).getBaseActivityComponent().plus(new BaseFragmentModule());
        }
        return mBaseFragmentComponent;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mParent = (android.app.Activity) context;
        getBaseFragmentComponent().inject(this);
        mObjectGraph = ((BaseActivity) context).mObjectGraph;
        if (getModules().length > 0) {
            inject(this);
        }
        mLocale = mKitchenPreferences.getPreferredLocale();
    }

    /** The Dagger 1 modules the oldest fragments add to their screen's graph (mObjectGraph) to inject. */
    protected Object[] getModules() {
        return new Object[0];
    }

    /** Injects the object (an oldest fragment, its adapter) from the screen's Dagger 1 graph plus getModules(). */
    protected void inject(Object object) {
        mObjectGraph.plus(getModules()).inject(object);
    }

    /** The oldest screens' Realm (the app's database of their models). */
    protected io.realm.Realm getRealm() {
        return com.solrilia.kitchenstories.KitchenStoriesApp.getRealmInstance();
    }

    /** Whether the content locale changed since the fragment was attached; remembers the new one. */
    protected boolean checkLocale() {
        java.util.Locale current = mKitchenPreferences.getPreferredLocale();
        boolean changed = mLocale != null && !mLocale.equals(current);
        mLocale = current;
        return changed;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (checkLocale()) {
            updateLocaleSpecificUi();
        }
    }

    /** The content language changed (subclasses that register on the bus get it through this index entry). */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void changedLocale(com.solrilia.kitchenstories.base.event.LocaleChangedEvent event) {
        if (checkLocale()) {
            updateLocaleSpecificUi();
        }
    }

    /** Sets the texts that depend on the content language again; called when it changed. */
    protected void updateLocaleSpecificUi() {
    }

    @Override
    public void onPause() {
        if (de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().unregister(this); // the screen registered it (BaseActivity.onPostResume)
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mDestroyCalled = true;
        super.onDestroy();
    }

    /** Binds the subclass's ButterKnife fields to its view. */
    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = butterknife.ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /** From API 21 the scrim behind a transparent action bar also covers the status bar. */
    protected void adjustScrim(View scrim) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams params = scrim.getLayoutParams();
            params.height += ConfigurationUtils.getStatusBarHeight(getActivity());
            scrim.setLayoutParams(params);
        }
    }

    /** Whether the fragment is being destroyed (it may still sit in the back stack). */
    public boolean hasDestroyBeenCalled() {
        return mDestroyCalled;
    }
}
