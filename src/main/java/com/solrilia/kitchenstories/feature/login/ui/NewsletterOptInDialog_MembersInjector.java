/*
 * Static helper that stores a UserRepositoryApi in a NewsletterOptInDialog's field.
 */
package com.solrilia.kitchenstories.feature.login.ui;

import com.solrilia.kitchenstories.service.api.UserRepositoryApi;

public final class NewsletterOptInDialog_MembersInjector {
  public static void injectUserRepositoryApi(NewsletterOptInDialog instance,
      UserRepositoryApi userRepositoryApi) {
    // This is a plain field write, so a null argument is stored as is.
    instance.userRepositoryApi = userRepositoryApi;
  }
}
