/*
 * Binds a layout whose root is a RoundedFrameLayout holding one ImageView. bind looks the image
 * view up by id and keeps both references.
 */
package com.solrilia.kitchenstories.feature.rating.databinding;

import android.view.View;
import android.widget.ImageView;

import com.solrilia.kitchenstories.feature.common.view.RoundedFrameLayout;
import com.solrilia.kitchenstories.feature.rating.R;

import androidx.viewbinding.ViewBindings;

public final class HolderCommentImageToUploadBinding {
   public final ImageView imageView;
   private final RoundedFrameLayout rootView;

   private HolderCommentImageToUploadBinding(RoundedFrameLayout rootView, ImageView imageView) {
      this.rootView = rootView;
      this.imageView = imageView;
   }

   public static HolderCommentImageToUploadBinding bind(View view) {
      int id = R.id.j;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
      if(imageView != null) {
         // Because of this cast, a root that is not a RoundedFrameLayout fails with
         // ClassCastException.
         return new HolderCommentImageToUploadBinding((RoundedFrameLayout)view, imageView);
      } else {
         // A missing image view stops binding with a NullPointerException that names the resource
         // id.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
   }
}
