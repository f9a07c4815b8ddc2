/*
 * Binds a stepper layout with two ImageView controls, a minus and a plus, merged into a
 * caller-supplied parent. inflate attaches layout o0's views to the parent and binds against that
 * parent. bind requires both ids under rootView and fails with a NullPointerException naming the
 * first one missing.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.common.R;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class ViewNumberStepperBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  /**
   * btnMinus and btnPlus share the ImageView type, so swapping the two arguments here or in bind
   * would still compile and wire each control to the other's view.
   */
  private ViewNumberStepperBinding(@NonNull View rootView, @NonNull ImageView btnMinus,
      @NonNull ImageView btnPlus) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
  }

  @NonNull
  public static ViewNumberStepperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.o0, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNumberStepperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.K2;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.L2;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      return new ViewNumberStepperBinding(rootView, btnMinus, btnPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
