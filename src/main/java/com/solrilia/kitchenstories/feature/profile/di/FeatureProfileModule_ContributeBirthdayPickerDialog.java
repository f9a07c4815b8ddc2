/*
 * Wraps the Dagger subcomponent that injects a BirthdayPickerDialog, whose nested Factory builds
 * an AndroidInjector for one given dialog instance.
 */
package com.solrilia.kitchenstories.feature.profile.di;

import com.solrilia.kitchenstories.feature.profile.ui.editprofile.BirthdayPickerDialog;

import dagger.android.AndroidInjector;

public abstract class FeatureProfileModule_ContributeBirthdayPickerDialog {
  /**
   * The private constructor leaves the class as a container only.
   */
  private FeatureProfileModule_ContributeBirthdayPickerDialog() {}

  public interface BirthdayPickerDialogSubcomponent extends AndroidInjector<BirthdayPickerDialog> {
    interface Factory extends AndroidInjector.Factory<BirthdayPickerDialog> {}
  }
}
