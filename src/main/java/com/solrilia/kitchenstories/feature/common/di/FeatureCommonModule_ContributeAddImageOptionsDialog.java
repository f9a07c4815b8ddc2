/*
 * Declares a Dagger Android subcomponent for AddImageOptionsDialog. Its nested Factory creates the
 * AndroidInjector that injects that dialog's members.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.dialog.AddImageOptionsDialog;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeAddImageOptionsDialog {
  public interface AddImageOptionsDialogSubcomponent extends AndroidInjector<AddImageOptionsDialog> {
    interface Factory extends AndroidInjector.Factory<AddImageOptionsDialog> {}
  }
}
