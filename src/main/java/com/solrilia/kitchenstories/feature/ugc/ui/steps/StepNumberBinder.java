/*
 * Keeps a step's number text and pushes it to whichever TextView is attached, holding that view
 * weakly so the binder does not keep it alive. Attaching a view shows the stored text at once, and
 * setting text stores it and updates the view if it is still reachable.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps;

import android.widget.TextView;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class StepNumberBinder {
  private String text = "";
  private WeakReference<TextView> view = new WeakReference<>((TextView) null);

  public final void setView(WeakReference<TextView> weakReference) {
    Intrinsics.checkNotNullParameter(weakReference, "value");
    this.view = weakReference;
    TextView textView = weakReference.get();
    if (textView != null) {
      textView.setText(this.text);
    }
  }

  public final void setText(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    this.text = value;
    TextView textView = this.view.get();
    if (textView != null) {
      textView.setText(value);
    }
  }
}
