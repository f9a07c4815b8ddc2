/*
 * Contract the title presenter drives: the draft title to show, the current main image with a flag
 * for an image that exists only as a local file, and an error message given as a string resource
 * id; it also takes on the media picker's view methods.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.title;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerViewMethods;
import com.solrilia.kitchenstories.repository.common.model.image.Image;

import kotlin.jvm.internal.Intrinsics;

public interface ViewMethods extends BaseViewMethods, MediaPickerViewMethods {
   void setTitle(String title);

   /**
    * The image may be null, and the presenter then passes false.
    */
   void showImage(Image image, boolean isLocalFileOnly);

   void showError(int errorMessageRes);

   /**
    * Both defaults forward unchanged to MediaPickerViewMethods.DefaultImpls (onShown, onHidden).
    */
   public static final class DefaultImpls {
      public static void applyDefaultMediaPickerStart(ViewMethods methods) {
         Intrinsics.checkNotNullParameter(methods, "this");
         MediaPickerViewMethods.DefaultImpls.onShown(methods);
      }

      public static void applyDefaultMediaPickerStop(ViewMethods methods) {
         Intrinsics.checkNotNullParameter(methods, "this");
         MediaPickerViewMethods.DefaultImpls.onHidden(methods);
      }
   }
}
