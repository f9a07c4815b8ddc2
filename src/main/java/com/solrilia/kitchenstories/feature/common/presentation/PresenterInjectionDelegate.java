/*
 * Supplies a presenter as a Kotlin read-only property delegate, creating it lazily through a
 * ViewModelProvider scoped to the hosting Fragment or FragmentActivity. The constructor wires the
 * host's lifecycle so that the same cached presenter is bound to a lifecycle, receives the view on
 * each ON_START and is stopped on each ON_STOP. For a Fragment the view lifecycle is used, and it
 * is re-registered each time a new view lifecycle owner appears; for an activity, the activity's
 * own lifecycle is used. Property reads, binding and lifecycle callbacks all share one lazy
 * instance.
 */
package com.solrilia.kitchenstories.feature.common.presentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;

import com.solrilia.kitchenstories.feature.common.di.ViewModelInjectable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.properties.ReadOnlyProperty;
import kotlin.Unit;
import androidx.lifecycle.ViewModelStoreOwner;

/** This class is just a delegate to handle the lazyness of our presenter injection. */
public final class PresenterInjectionDelegate<P extends BasePresenter<?>>
    implements ReadOnlyProperty<ViewModelInjectable, P>, LifecycleObserver {

  /**
   * Host the presenter is scoped to; its factory builds the presenter.
   */
  private final ViewModelInjectable ref;
  /**
   * Called on every ON_START to obtain the view handed to attachView.
   */
  private final Function0<? extends BaseViewMethods> provideView;
  private final Class<P> presenterClass;

  private final Lazy<P> presenterLazy;

  private final Function1<? super P, Unit> onPresenterCreated;

  public PresenterInjectionDelegate(
      ViewModelInjectable ref,
      Function0<? extends BaseViewMethods> provideView,
      Class<P> presenterClass,
      Function1<? super P, Unit> onPresenterCreated) {
    this.ref = ref;
    this.provideView = provideView;
    this.presenterClass = presenterClass;
    this.onPresenterCreated = onPresenterCreated;

    // Fragments get one observer per view lifecycle, because each recreated view has a new owner;
    // the null checks skip the emission made when the view is destroyed.
    if (ref instanceof Fragment) {
      final PresenterInjectionDelegate<P> delegate = this;
      ((Fragment) ref)
          .getViewLifecycleOwnerLiveData()
          .observe(
              ((LifecycleOwner) ref),
              owner -> {
                if (owner != null) {
                  Lifecycle lifecycle = owner.getLifecycle();
                  if (lifecycle != null) {
                    lifecycle.addObserver(delegate);
                  }
                }
                if (owner != null) {
                  Lifecycle lifecycle = owner.getLifecycle();
                  if (lifecycle != null) {
                    delegate.getPresenter().bindLifecycle(lifecycle);
                  }
                }
              });
    } else if (ref instanceof FragmentActivity) {
      ((FragmentActivity) ref).getLifecycle().addObserver(this);
      ((FragmentActivity) ref)
          .getLifecycle()
          .addObserver(
              new DefaultLifecycleObserver() {
                // One-shot observer: it removes itself on ON_CREATE, so the presenter is bound to
                // the activity lifecycle only once.
                @Override
                public void onCreate(LifecycleOwner owner) {
                  DefaultLifecycleObserver.super.onCreate(owner);
                  ((FragmentActivity) ref).getLifecycle().removeObserver(this);

                  getPresenter().bindLifecycle(owner.getLifecycle());
                }
              });
    }

    // Runs on first access only, so creation and the onPresenterCreated callback happen once per
    // delegate, while ViewModelProvider returns the stored instance if the host already holds one.
    presenterLazy =
        LazyKt.lazy(
            () -> {
              P presenter;
              if (this.ref instanceof Fragment) {
                presenter =
                    new ViewModelProvider(
                            (ViewModelStoreOwner) this.ref, this.ref.getViewModelFactory())
                        .get(this.presenterClass);
              } else if (this.ref instanceof FragmentActivity) {
                presenter =
                    new ViewModelProvider(
                            (ViewModelStoreOwner) this.ref, this.ref.getViewModelFactory())
                        .get(this.presenterClass);
              } else {
                throw new IllegalArgumentException(
                    "Using injectPresenter requires Fragment or FragmentActivity");
              }
              if (this.onPresenterCreated != null) this.onPresenterCreated.invoke(presenter);
              return presenter;
            });
  }

  private P getPresenter() {
    return presenterLazy.getValue();
  }

  /**
   * Invoked by the lifecycle library through the annotation, so it has no direct callers.
   */
  @SuppressWarnings("unused")
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  private void onLifecycleStart() {
    getPresenter().attachView(provideView.invoke());
  }

  @SuppressWarnings("unused")
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  private void onLifecycleStop() {
    getPresenter().onStop();
  }

  @Override
  public P getValue(final ViewModelInjectable thisRef, KProperty<?> property) {
    return getPresenter();
  }
}
