/*
 * Wraps the generated static bind(View) in a Function1 singleton, so the dialog's view binding
 * delegate can create a DialogBirthdayPickerBinding from the dialog's root view.
 */
package com.solrilia.kitchenstories.feature.profile.ui.editprofile;

import android.view.View;

import com.solrilia.kitchenstories.feature.profile.databinding.DialogBirthdayPickerBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BirthdayPickerDialog$binding$2 extends FunctionReferenceImpl implements Function1 {
  public static final BirthdayPickerDialog$binding$2 INSTANCE = new BirthdayPickerDialog$binding$2();

  BirthdayPickerDialog$binding$2() {
    // Arity 1 and the JVM signature identify the single-View bind method being referenced.
    super(1, DialogBirthdayPickerBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/profile/databinding/DialogBirthdayPickerBinding;", 0);
  }

  @Override
  public Object invoke(Object p0) {
    return invoke((View) p0);
  }

  public final DialogBirthdayPickerBinding invoke(View p0) {
    Intrinsics.checkNotNullParameter(p0, "p0");
    return DialogBirthdayPickerBinding.bind(p0);
  }
}
