/*
 * Shows a date picker dialog for choosing a birthday, optionally starting from a SimpleDate passed
 * under "EXTRA_SIMPLE_DATE" in the arguments. It reports the confirmed year, month and day to a
 * BirthdayPickerListener. The listener is found in onResume, first on the parent fragment and then
 * on the activity, and cleared in onPause, so confirm reports only while the dialog is resumed.
 * Cancel only dismisses, while confirm reports and then dismisses.
 */
package com.solrilia.kitchenstories.feature.profile.ui.editprofile;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.feature.profile.databinding.DialogBirthdayPickerBinding;
import com.solrilia.kitchenstories.repository.common.model.base.SimpleDate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class BirthdayPickerDialog extends BaseDialogFragment {
  static final KProperty[] $$delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BirthdayPickerDialog.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/profile/databinding/DialogBirthdayPickerBinding;")) };

  private final FragmentViewBindingProperty binding$delegate;

  /**
   * Non-null only between onResume and onPause.
   */
  private BirthdayPickerListener listener;

  public BirthdayPickerDialog() {
    super(R.layout.dialog_birthday_picker);
    binding$delegate = FragmentViewBindingPropertyKt.viewBindingProperty(this, BirthdayPickerDialog$binding$2.INSTANCE, null);
  }

  private final DialogBirthdayPickerBinding getBinding() {
    return (DialogBirthdayPickerBinding)binding$delegate.getValue(this, $$delegatedProperties[0]);
  }

  private static final void onCancelClicked(BirthdayPickerDialog this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.dismiss();
  }

  private static final void onConfirmClicked(BirthdayPickerDialog this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    BirthdayPickerListener listener = this$0.listener;
    if (listener != null) {
      // Month is passed as DatePicker reports it, zero-based, so January is 0.
      listener.onDateSelected(this$0.getBinding().datePicker.getYear(), this$0.getBinding().datePicker.getMonth(), this$0.getBinding().datePicker.getDayOfMonth());
    }
    this$0.dismiss();
  }

  // Switches the system date picker to its year selection view
  private final void openYearPicker() {
    // Resolves the framework's id by name at run time. getIdentifier returns 0 when no such id
    // exists, which skips the click.
    int resId = Resources.getSystem().getIdentifier("date_picker_header_year", "id", "android");
    if (resId > 0) {
      View yearButton = getBinding().datePicker.findViewById(resId);
      // The header view may be missing in some picker modes, so a null lookup just leaves the
      // default view.
      if (yearButton != null) {
        yearButton.performClick();
      }
    } 
  }

  @Override
  public void onStart() {
    super.onStart();
    // Set in onStart on every start, with the width taken from a dimension resource.
    setUpDialogWindow(getResources().getDimensionPixelSize(R.dimen.birthday_picker_dialog_width), -2, 0.95f, 0.0f);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    getBinding().negativeButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View v) {
            BirthdayPickerDialog.onCancelClicked(BirthdayPickerDialog.this, v);
          }
        });
    getBinding().positiveButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View v) {
            BirthdayPickerDialog.onConfirmClicked(BirthdayPickerDialog.this, v);
          }
        });
    // Caps selectable dates at the current moment, so a future birthday can't be picked.
    getBinding().datePicker.setMaxDate(System.currentTimeMillis());
    Bundle bundle;
    SimpleDate simpleDate;
    if ((bundle = getArguments()) == null) {
      simpleDate = null;
    } else {
      simpleDate = (SimpleDate)bundle.getParcelable("EXTRA_SIMPLE_DATE");
    } 
    // Without a passed date, the picker keeps its default of the current date.
    if (simpleDate != null) {
      getBinding().datePicker.updateDate(simpleDate.getYear(), simpleDate.getMonth(), simpleDate.getDayOfMonth());
    } 
    openYearPicker();
  }

  @Override
  public void onPause() {
    super.onPause();
    // A confirm click while paused therefore only dismisses, and the host is no longer referenced.
    this.listener = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    Fragment parent;
    // The parent fragment takes precedence over the activity when both implement the listener.
    BirthdayPickerListener birthdayPickerListener = ((parent = getParentFragment()) instanceof BirthdayPickerListener) ? (BirthdayPickerListener) parent : null;
    if (birthdayPickerListener == null) {
      FragmentActivity activity;
      birthdayPickerListener = ((activity = getActivity()) instanceof BirthdayPickerListener) ? (BirthdayPickerListener) activity : null;
      // Throws as soon as the dialog resumes in a host without the listener, rather than later on
      // confirm.
      if (birthdayPickerListener == null)
        throw new IllegalArgumentException("Hosting Fragment or Activity must implement BirthdayPickerListener"); 
    } 
    this.listener = birthdayPickerListener;
  }
}
