package com.solrilia.kitchenstories.feature.common.presentation;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards onStop, attachView and bindLifecycle to every registered delegate after its own
 * handling, so a presenter can be built from reusable parts.
 */
public abstract class BaseComposablePresenter<V> extends BasePresenter<V> {
  /**
   * Dispatch follows registration order, and an object registered twice receives each event twice.
   */
  private final List<BasePresenterMethods> delegates = new ArrayList<>();

  /**
   * Register delegates to whom the handling of presenter-lifecycle events is delegated to. This is
   * intended to be used in inheriting presenters. Only accepts objects that implement {@link
   * BasePresenterMethods}, so the delegate actually has something to do.
   *
   * @param presenterList A vararg of object that implement {@link BasePresenterMethods}
   */
  protected final void registerDelegates(final Object... presenterList) {
    // An object that does not implement BasePresenterMethods throws partway through, but delegates
    // earlier in the same call stay registered.
    for (Object o : presenterList) {
      if (o instanceof BasePresenterMethods) {
        delegates.add((BasePresenterMethods) o);
      } else {
        throw new IllegalArgumentException(
            "registering a delegate that does not implement BasePresenterMethods is useless");
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Runs after super, so delegates see the base presenter already stopped.
    for (BasePresenterMethods delegate : delegates) delegate.onStop();
  }

  @Override
  public void attachView(BaseViewMethods view) {
    super.attachView(view);
    for (BasePresenterMethods delegate : delegates) delegate.attachView(view);
  }

  @Override
  public void bindLifecycle(Lifecycle lifecycle) {
    super.bindLifecycle(lifecycle);
    for (BasePresenterMethods delegate : delegates) delegate.bindLifecycle(lifecycle);
  }
}
