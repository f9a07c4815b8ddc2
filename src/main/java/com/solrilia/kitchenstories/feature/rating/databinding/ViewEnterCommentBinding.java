/*
 * Binds the comment-entry layout, a ConstraintLayout holding a button, an image upload view, an
 * emoji edit text, a barrier, a divider, a profile picture and a text view. bind looks each child
 * up in a fixed order and builds the binding only when all seven are found. inflate inflates the
 * layout unattached, adds it to the parent when asked, then calls bind.
 */
package com.solrilia.kitchenstories.feature.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.common.view.user.ProfilePictureView;
import com.solrilia.kitchenstories.feature.rating.R;
import com.solrilia.kitchenstories.feature.rating.ui.CommentImagesToUploadView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ViewEnterCommentBinding {
   public final MaterialButton button;
   public final Barrier barrier;
   public final EmojiAppCompatEditText commentEditText;
   public final CommentImagesToUploadView commentImagesToUpload;
   public final View divider;
   public final ProfilePictureView profilePicture;
   private final ConstraintLayout rootView;
   public final EmojiAppCompatTextView textView;

   /**
    * The parameter order differs from the field declaration order, so callers must follow this
    * signature, not the field list.
    */
   private ViewEnterCommentBinding(ConstraintLayout rootView, MaterialButton button, CommentImagesToUploadView commentImagesToUpload, EmojiAppCompatEditText commentEditText, Barrier barrier, View divider, ProfilePictureView profilePicture, EmojiAppCompatTextView textView) {
      this.rootView = rootView;
      this.button = button;
      this.commentImagesToUpload = commentImagesToUpload;
      this.commentEditText = commentEditText;
      this.barrier = barrier;
      this.divider = divider;
      this.profilePicture = profilePicture;
      this.textView = textView;
   }

   public static ViewEnterCommentBinding bind(View view) {
      // id is reassigned before each lookup, so a failed lookup leaves id holding that child's id,
      // and later children are never checked.
      int id = R.id.c;
      MaterialButton button = (MaterialButton)ViewBindings.findChildViewById(view, id);
      if(button != null) {
         id = R.id.d;
         CommentImagesToUploadView commentImagesToUpload = (CommentImagesToUploadView)ViewBindings.findChildViewById(view, id);
         if(commentImagesToUpload != null) {
            id = R.id.f;
            EmojiAppCompatEditText commentEditText = (EmojiAppCompatEditText)ViewBindings.findChildViewById(view, id);
            if(commentEditText != null) {
               id = R.id.h;
               Barrier barrier = (Barrier)ViewBindings.findChildViewById(view, id);
               if(barrier != null) {
                  id = R.id.i;
                  View divider = ViewBindings.findChildViewById(view, id);
                  if(divider != null) {
                     id = R.id.l;
                     ProfilePictureView profilePicture = (ProfilePictureView)ViewBindings.findChildViewById(view, id);
                     if(profilePicture != null) {
                        id = R.id.w;
                        EmojiAppCompatTextView textView = (EmojiAppCompatTextView)ViewBindings.findChildViewById(view, id);
                        if(textView != null) {
                           // The root cast requires a ConstraintLayout; any other root type fails
                           // with ClassCastException.
                           return new ViewEnterCommentBinding((ConstraintLayout)view, button, commentImagesToUpload, commentEditText, barrier, divider, profilePicture, textView);
                        }
                     }
                  }
               }
            }
         }
      }

      // Any failed lookup lands here. For example, if the button is found but the upload view is
      // not, id still holds R.id.d and the message names that resource.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   public static ViewEnterCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating unattached makes inflate return the layout root, which bind then casts to
      // ConstraintLayout.
      View view = inflater.inflate(R.layout.d, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
