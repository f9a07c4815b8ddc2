/*
 * Member injector for ImageCropperActivity: injectMembers leaves the given instance untouched, so
 * it sets no fields.
 */
package com.solrilia.kitchenstories.feature.common.ui.photo;

import dagger.MembersInjector;

public final class ImageCropperActivity_MembersInjector implements MembersInjector<ImageCropperActivity> {
  public ImageCropperActivity_MembersInjector() {}

  @Override
  public void injectMembers(ImageCropperActivity instance) {
  }
}
