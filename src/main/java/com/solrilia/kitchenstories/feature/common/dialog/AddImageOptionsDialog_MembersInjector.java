/*
 * Member injector for AddImageOptionsDialog: injectMembers leaves the given instance untouched, so
 * it sets no fields.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

import dagger.MembersInjector;

public final class AddImageOptionsDialog_MembersInjector implements MembersInjector<AddImageOptionsDialog> {
  public AddImageOptionsDialog_MembersInjector() {}

  @Override
  public void injectMembers(AddImageOptionsDialog instance) {
  }
}
