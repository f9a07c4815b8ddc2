/*
 * Binds a five-star rating widget, a LinearLayout root holding five ImageViews. bind finds the
 * stars one after another and fails on the first one missing. inflate inflates the layout
 * unattached, adds it to the parent when asked, and binds the result.
 */
package com.solrilia.kitchenstories.feature.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrilia.kitchenstories.feature.rating.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetSetRatingBinding {
   public final ImageView star1;
   public final ImageView star2;
   public final ImageView star3;
   public final ImageView star4;
   public final ImageView star5;
   public final LinearLayout starContainer;
   private final LinearLayout rootView;

   private WidgetSetRatingBinding(LinearLayout rootView, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, LinearLayout starContainer) {
      this.rootView = rootView;
      this.star1 = star1;
      this.star2 = star2;
      this.star3 = star3;
      this.star4 = star4;
      this.star5 = star5;
      this.starContainer = starContainer;
   }

   /**
    * Each lookup runs only after the previous one succeeded, so a missing star skips every later
    * check.
    */
   public static WidgetSetRatingBinding bind(View view) {
      int id = R.id.r;
      ImageView star1 = (ImageView)ViewBindings.findChildViewById(view, id);
      if(star1 != null) {
         id = R.id.s;
         ImageView star2 = (ImageView)ViewBindings.findChildViewById(view, id);
         if(star2 != null) {
            id = R.id.t;
            ImageView star3 = (ImageView)ViewBindings.findChildViewById(view, id);
            if(star3 != null) {
               id = R.id.u;
               ImageView star4 = (ImageView)ViewBindings.findChildViewById(view, id);
               if(star4 != null) {
                  id = R.id.v;
                  ImageView star5 = (ImageView)ViewBindings.findChildViewById(view, id);
                  if(star5 != null) {
                     // The root layout also serves as the star container
                     return new WidgetSetRatingBinding((LinearLayout)view, star1, star2, star3, star4, star5, (LinearLayout)view);
                  }
               }
            }
         }
      }

      // The message names the first star not found. For example, if star1 to star3 exist but star4
      // does not, id was last set to R.id.u and only that resource is reported.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   public static WidgetSetRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating unattached makes inflate return the widget root, which bind casts to
      // LinearLayout for both rootView and starContainer.
      View view = inflater.inflate(R.layout.f, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
