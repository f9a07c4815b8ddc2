package com.solrilia.kitchenstories.mvp.base.mvp;

import com.solrilia.kitchenstories.common.util.FlagHelper;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base class for a presenter.
 */
public abstract class BasePresenterImpl<V extends BaseContract.BaseViewMethods> implements BaseContract.BasePresenterMethods<V> {
    /**
     * Used to register to eventbus events.
     */
    @Inject
    protected EventBus mEventBus;

    /**
     * All disposables that should be disposed when the presenter gets unregistered.
     */
    protected CompositeDisposable mDisposables;

    /**
     * Register the given view to the presenter.
     *
     * @param view The view that should get registered.
     */
    @Override
    public void register(V view) {
        // The view is set before the bus registration so that events delivered during register,
        // such as sticky events, already see it.
        mView = view;
        // EventBusException is ignored, so registering twice or having no @Subscribe methods does
        // not stop the rest of register.
        try {
            mEventBus.register(this);
        } catch (EventBusException e) {
            // ignored
        }
        // A new CompositeDisposable is created on each register because unregister disposed the
        // previous one, and a disposed one disposes anything added later.
        mDisposables = new CompositeDisposable();
        // Runs last so that subclasses find the view, the bus registration and fresh disposables
        // already in place.
        restoreSubscribersIfNeeded();
    }

    /**
     * Unregister the currently registered view from the presenter.
     * @see BaseContract.BasePresenterMethods#unregister()
     */
    @Override
    public void unregister() {
        mView = null;
        // The null checks let unregister run before injection or without a prior register.
        if (mEventBus != null) {
            mEventBus.unregister(this);
        }
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    /**
     * The view that was registered on this presenter.
     */
    private V mView;

    /**
     * The current presenter state.
     */
    private int mPresenterState;

    /**
     * @return The view that was registered on this presenter. Can be null at any time.
     */
    protected V getView() {
        return mView;
    }

    protected void setPresenterState(int state) {
        // The state is a bit set: setting 1 and then 4 gives 5, and clearing 4 gives 1 again.
        // Other bits are untouched.
        mPresenterState |= state;
    }

    protected void clearPresenterState(int state) {
        mPresenterState &= ~state;
    }

    protected boolean hasPresenterState(int state) {
        return FlagHelper.hasFlag(mPresenterState, state);
    }

    /**
     * Allows subclasses to restore their event bus and reactive subscribers which were stopped on unregister.
     */
    protected void restoreSubscribersIfNeeded() {

    }
}
