/*
 * ButterKnife binding for EditProfileActivity: the constructor looks up each required view in the
 * source view, casts it into the activity's field, and wires the click and focus handlers to the
 * activity's annotated methods. It keeps the three views that carry listeners so unbind can detach
 * them, and unbind clears every field so the destroyed activity's views are no longer referenced.
 */
package com.solrilia.kitchenstories.mvp.user;

import android.view.View;
import android.view.ViewStub;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity_ViewBinding;
import com.solrilia.kitchenstories.feature.common.view.ProfilePictureView;

public class EditProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditProfileActivity target;

  private View profilePictureView;

  private View usernameView;

  private View changePasswordView;

  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // the layout and the field names must stay in step.
    view = Utils.findRequiredView(source, R.id.profile_picture_view, "field 'mProfilePictureView' and method 'onProfilePicClicked'");
    target.mProfilePictureView = Utils.castView(view, R.id.profile_picture_view, "field 'mProfilePictureView'", ProfilePictureView.class);
    profilePictureView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfilePicClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_profile_edit_nickname, "field 'mUsername' and method 'onUsernameInputFocus'");
    target.mUsername = Utils.castView(view, R.id.fragment_profile_edit_nickname, "field 'mUsername'", TextView.class);
    usernameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onUsernameInputFocus(p0, p1);
      }
    });
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.fragment_profile_edit_email, "field 'mEmail'", TextView.class);
    target.mLoadingStub = Utils.findRequiredViewAsType(source, R.id.loading_stub, "field 'mLoadingStub'", ViewStub.class);
    target.mErrorStub = Utils.findRequiredViewAsType(source, R.id.error_stub, "field 'mErrorStub'", ViewStub.class);
    target.mViewContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewContainer'", ScrollView.class);
    target.mUploadProgressIndicator = Utils.findRequiredView(source, R.id.upload_progress_indicator, "field 'mUploadProgressIndicator'");
    // This view only drives a click handler; it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.fragment_profile_edit_change_password, "method 'onChangePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfilePictureView = null;
    target.mUsername = null;
    target.mEmail = null;
    target.mLoadingStub = null;
    target.mErrorStub = null;
    target.mViewContainer = null;
    target.mUploadProgressIndicator = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    profilePictureView.setOnClickListener(null);
    profilePictureView = null;
    usernameView.setOnFocusChangeListener(null);
    usernameView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;

    super.unbind();
  }
}
