/*
 * Wires the three option views of ProfilePictureOptionsDialog to its single onOptionChosen
 * handler. Each listener passes the tapped view so the handler can branch on its id. Only the
 * delete view is also stored, in the dialog's mDeletePicture field as a plain View without a cast.
 * unbind clears that field, detaches all three listeners and drops the references, throwing
 * IllegalStateException on a second call.
 */
package com.solrilia.kitchenstories.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class ProfilePictureOptionsDialog_ViewBinding implements Unbinder {
  private ProfilePictureOptionsDialog target;

  private View view2131362093;

  private View view2131361965;

  private View view2131362550;

  public ProfilePictureOptionsDialog_ViewBinding(final ProfilePictureOptionsDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delete_picture, "field 'mDeletePicture' and method 'onOptionChosen'");
    target.mDeletePicture = view;
    view2131362093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, whose id onOptionChosen switches on.
        target.onOptionChosen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_from_files, "method 'onOptionChosen'");
    view2131361965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionChosen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_new_picture, "method 'onOptionChosen'");
    view2131362550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionChosen(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared before the dialog's mDeletePicture field is nulled.
    ProfilePictureOptionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeletePicture = null;

    view2131362093.setOnClickListener(null);
    view2131362093 = null;
    view2131361965.setOnClickListener(null);
    view2131361965 = null;
    view2131362550.setOnClickListener(null);
    view2131362550 = null;
  }
}
