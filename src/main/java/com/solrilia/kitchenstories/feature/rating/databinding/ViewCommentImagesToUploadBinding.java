/*
 * Binds a FrameLayout root holding a RecyclerView. inflate builds the layout and hands it to bind,
 * which finds the RecyclerView by id or throws.
 */
package com.solrilia.kitchenstories.feature.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.rating.R;

import androidx.viewbinding.ViewBindings;

public final class ViewCommentImagesToUploadBinding {
   public final RecyclerView recyclerView;
   private final FrameLayout rootView;

   private ViewCommentImagesToUploadBinding(FrameLayout rootView, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   public static ViewCommentImagesToUploadBinding bind(View view) {
      int id = R.id.p;
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
      if(recyclerView != null) {
         return new ViewCommentImagesToUploadBinding((FrameLayout)view, recyclerView);
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
   }

   public static ViewCommentImagesToUploadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The layout is inflated unattached and added by hand when requested, so inflate returns the
      // inflated root and bind always gets that root rather than the parent.
      View view = inflater.inflate(R.layout.c, parent, false);
      if(attachToParent) {
         // parent must be non-null when attachToParent is true, or this call fails.
         parent.addView(view);
      }

      return bind(view);
   }
}
