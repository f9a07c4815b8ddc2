/*
 * Supplies EmailValidator objects to Dagger by creating a new validator on each get call, through
 * a single shared factory instance.
 */
package com.solrilia.kitchenstories.base.util;

import dagger.internal.Factory;

public final class EmailValidator_Factory implements Factory<EmailValidator> {
  /**
   * Holds no state, so one instance can serve every create call.
   */
  private static final EmailValidator_Factory INSTANCE = new EmailValidator_Factory();

  @Override
  public EmailValidator get() {
    return provideInstance();
  }

  public static EmailValidator provideInstance() {
    return new EmailValidator();
  }

  public static EmailValidator_Factory create() {
    return INSTANCE;
  }
}
