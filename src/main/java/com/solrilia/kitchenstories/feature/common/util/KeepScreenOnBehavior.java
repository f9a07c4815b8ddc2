/*
 * Lifecycle observer tied to one fragment that sets the keep-screen-on flag on the host activity
 * while the fragment is resumed and clears it on pause. attach must come first because it stores
 * the fragment and registers the observer. On destroy the observer unregisters itself and drops
 * the fragment, and after that every callback returns early.
 */
package com.solrilia.kitchenstories.feature.common.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleObserver;

public final class KeepScreenOnBehavior
  implements LifecycleObserver
{
  /**
   * Null before attach and after cleanUp, and each callback checks it before use.
   */
  private Fragment fragment;

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  private final void allowStandBy()
  {
    Fragment currentFragment = this.fragment;
    if (currentFragment == null) {
      return ;
    }
    // With no host activity there is no window flag to change, so the pause is skipped.
    FragmentActivity activity = currentFragment.getActivity();
    if (activity == null) {
      return ;
    }
    AndroidExtensionsKt.clearKeepScreenOn(activity);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  private final void cleanUp()
  {
    Fragment currentFragment = this.fragment;
    if (currentFragment != null) {
      Lifecycle lifecycle = currentFragment.getLifecycle();
      if (lifecycle != null)
        lifecycle.removeObserver(this);
    }
    // Clearing the reference stops this observer from keeping a destroyed fragment reachable.
    this.fragment = null;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  private final void keepScreenOn() {
    Fragment currentFragment = this.fragment;
    if (currentFragment == null) {
      return ;
    }
    FragmentActivity activity = currentFragment.getActivity();
    if (activity == null) {
      return ;
    }
    AndroidExtensionsKt.setKeepScreenOn(activity);
  }

  public final void attach(Fragment fragment)
  {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    this.fragment = fragment;
    fragment.getLifecycle().addObserver(this);
  }
}
