/*
 * Mirrors the LoginFragment holder: a private constructor blocks instances, and the nested
 * subcomponent and its Factory produce an AndroidInjector for NewsletterOptInDialog.
 */
package com.solrilia.kitchenstories.feature.login.di;

import com.solrilia.kitchenstories.feature.login.ui.NewsletterOptInDialog;

import dagger.android.AndroidInjector;

public abstract class FeatureLoginModule_ContributeNewsletterOptInDialog {

  private FeatureLoginModule_ContributeNewsletterOptInDialog() {
  }

  public interface NewsletterOptInDialogSubcomponent extends AndroidInjector<NewsletterOptInDialog> {
    interface Factory extends AndroidInjector.Factory<NewsletterOptInDialog> {
    }
  }
}
