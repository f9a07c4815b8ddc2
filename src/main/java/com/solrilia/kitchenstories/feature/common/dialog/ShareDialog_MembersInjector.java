/*
 * Members injector for ShareDialog whose injectMembers leaves the instance untouched.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

import dagger.MembersInjector;

public final class ShareDialog_MembersInjector implements MembersInjector<ShareDialog> {

  @Override
  public void injectMembers(ShareDialog instance) {
  }
}
