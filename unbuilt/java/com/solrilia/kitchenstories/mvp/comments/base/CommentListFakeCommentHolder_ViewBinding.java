/*
 * Butter Knife binding for the fake comment holder. After the parent binding runs, it looks up the
 * required user_profile_picture view and sends debounced clicks to onProfilePicClicked. unbind
 * clears this listener and view reference before the parent unbinds, and it throws if called a
 * second time.
 */
package com.solrilia.kitchenstories.mvp.comments.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class CommentListFakeCommentHolder_ViewBinding extends CommentListCommentHolder_ViewBinding {
   private CommentListFakeCommentHolder target;

   private View view7f09016c;

   public CommentListFakeCommentHolder_ViewBinding(final CommentListFakeCommentHolder target,
                                                   View source) {
      super(target, source);

      this.target = target;

      View view;
      // findRequiredView throws when the view is missing; the text names the method in that error.
      view = Utils.findRequiredView(source, R.id.user_profile_picture, "method 'onProfilePicClicked'");
      view7f09016c = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onProfilePicClicked();
         }
      });
   }

   @Override
   public void unbind() {
      // A null target marks bindings as already cleared, so a second unbind fails instead of
      // unbinding the parent twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target = null;

      view7f09016c.setOnClickListener(null);
      view7f09016c = null;

      super.unbind();
   }
}
