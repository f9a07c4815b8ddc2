/*
 * Finds the login and sign-up screen's views by resource id in a source View, stores them into
 * LoginActivity fields, and routes click and text-change events to activity methods. The
 * constructor runs after the BaseActivity_ViewBinding constructor, and unbind undoes this class's
 * work before calling super.unbind. Each view that gets a listener is also kept in a private
 * field, along with any TextWatcher, so unbind can detach that exact listener. A missing id or
 * wrong view type makes the Butterknife lookups fail with the description string given beside each
 * id.
 */
package com.solrilia.kitchenstories.ui.signup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; null is how unbind detects a second call.
   */
  private LoginActivity target;

  /**
   * The view7f0700.. fields hold only views with listeners attached, so that unbind can reach them
   * even after the activity's own fields are cleared.
   */
  private View view7f0700cf;

  private View view7f0700ce;

  private View view7f0700cc;

  private View view7f0700d0;

  /**
   * The watcher instance must be kept, because removeTextChangedListener only removes the same
   * object that was added.
   */
  private TextWatcher view7f0700d0TextWatcher;

  private View view7f0700d1;

  private TextWatcher view7f0700d1TextWatcher;

  private View view7f0700d2;

  private View view7f0700d4;

  private View view7f0700d5;

  private TextWatcher view7f0700d5TextWatcher;

  private View view7f0700cd;

  /**
   * The source is the root View that is searched; target receives the found views and the
   * callbacks.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // The one-step find and cast is used for views that only need a field and no listener.
    target.mKsImage = Utils.findRequiredViewAsType(source, R.id.image_ks, "field 'mKsImage'", ImageView.class);
    target.mResetPasswordHeader = Utils.findRequiredViewAsType(source, R.id.reset_password_header, "field 'mResetPasswordHeader'", TextView.class);
    // Views that also get a listener are found as a raw View first, because that View is stored
    // for unbind and then cast for the field.
    view = Utils.findRequiredView(source, R.id.fragment_auth_sign_up_root_google, "field 'mSignUpGoogleButton' and method 'signUpWithGoogle'");
    target.mSignUpGoogleButton = Utils.castView(view, R.id.fragment_auth_sign_up_root_google, "field 'mSignUpGoogleButton'", Button.class);
    view7f0700cf = view;
    // The debouncing listener suppresses rapid repeated taps, so signUpWithGoogle is not run
    // several times for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpWithGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_auth_sign_up_root_facebook, "field 'mSignUpFacebookButton' and method 'signUpWithFacebook'");
    target.mSignUpFacebookButton = Utils.castView(view, R.id.fragment_auth_sign_up_root_facebook, "field 'mSignUpFacebookButton'", Button.class);
    view7f0700ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpWithFacebook();
      }
    });
    target.mOrDivider = Utils.findRequiredViewAsType(source, R.id.auth_layout_or_divider, "field 'mOrDivider'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_auth_sign_up_root_email, "field 'mSignUpEmailButton' and method 'showSignUpWithEmail'");
    target.mSignUpEmailButton = Utils.castView(view, R.id.fragment_auth_sign_up_root_email, "field 'mSignUpEmailButton'", Button.class);
    view7f0700cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSignUpWithEmail();
      }
    });
    target.mShowLoginButton = Utils.findRequiredViewAsType(source, R.id.fragment_auth_sign_up_layout_login, "field 'mShowLoginButton'", LinearLayout.class);
    // The email, password and nickname fields all forward to the same target.afterTextChanged,
    // which receives only the Editable and not which field changed.
    view = Utils.findRequiredView(source, R.id.fragment_auth_field_email, "field 'mEditEmail' and method 'afterTextChanged'");
    target.mEditEmail = Utils.castView(view, R.id.fragment_auth_field_email, "field 'mEditEmail'", EditText.class);
    view7f0700d0 = view;
    // Only afterTextChanged forwards anything; the other two callbacks are left empty on purpose
    // by this binding.
    view7f0700d0TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0700d0TextWatcher);
    view = Utils.findRequiredView(source, R.id.fragment_auth_field_password, "field 'mEditPassword' and method 'afterTextChanged'");
    target.mEditPassword = Utils.castView(view, R.id.fragment_auth_field_password, "field 'mEditPassword'", EditText.class);
    view7f0700d1 = view;
    view7f0700d1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0700d1TextWatcher);
    view = Utils.findRequiredView(source, R.id.fragment_auth_sign_up_confirm, "field 'mConfirmButton' and method 'onConfirmButtonPressed'");
    // The confirm view is bound as a TextView, not a Button, so the layout may use any TextView
    // subclass here.
    target.mConfirmButton = Utils.castView(view, R.id.fragment_auth_sign_up_confirm, "field 'mConfirmButton'", TextView.class);
    view7f0700d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmButtonPressed();
      }
    });
    target.mTermsOfService = Utils.findRequiredViewAsType(source, R.id.fragment_auth_sign_up_terms, "field 'mTermsOfService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_auth_log_in_forgotten_pwd, "field 'mForgotPassword' and method 'showResetPassword'");
    target.mForgotPassword = Utils.castView(view, R.id.fragment_auth_log_in_forgotten_pwd, "field 'mForgotPassword'", TextView.class);
    view7f0700d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showResetPassword();
      }
    });
    target.mSignUpText = Utils.findRequiredViewAsType(source, R.id.fragment_auth_sign_up_text, "field 'mSignUpText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_auth_sign_up_email_field_nickname, "field 'mNickname' and method 'afterTextChanged'");
    target.mNickname = Utils.castView(view, R.id.fragment_auth_sign_up_email_field_nickname, "field 'mNickname'", EditText.class);
    view7f0700d5 = view;
    view7f0700d5TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0700d5TextWatcher);
    // This view has no activity field, only a click binding, so view7f0700cd is the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.fragment_auth_sign_up_root_log_in_button, "method 'showLogInExistingUser'");
    view7f0700cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLogInExistingUser();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets below, so any exception after this point still
    // leaves the binding marked as cleared.
    this.target = null;

    // Nulling the activity's view fields stops it from keeping the view hierarchy alive after
    // unbinding.
    target.mKsImage = null;
    target.mResetPasswordHeader = null;
    target.mSignUpGoogleButton = null;
    target.mSignUpFacebookButton = null;
    target.mOrDivider = null;
    target.mSignUpEmailButton = null;
    target.mShowLoginButton = null;
    target.mEditEmail = null;
    target.mEditPassword = null;
    target.mConfirmButton = null;
    target.mTermsOfService = null;
    target.mForgotPassword = null;
    target.mSignUpText = null;
    target.mNickname = null;

    // Listeners are removed before the view references are dropped, so the views stop calling back
    // into the activity.
    view7f0700cf.setOnClickListener(null);
    view7f0700cf = null;
    view7f0700ce.setOnClickListener(null);
    view7f0700ce = null;
    view7f0700cc.setOnClickListener(null);
    view7f0700cc = null;
    ((TextView) view7f0700d0).removeTextChangedListener(view7f0700d0TextWatcher);
    view7f0700d0TextWatcher = null;
    view7f0700d0 = null;
    ((TextView) view7f0700d1).removeTextChangedListener(view7f0700d1TextWatcher);
    view7f0700d1TextWatcher = null;
    view7f0700d1 = null;
    view7f0700d2.setOnClickListener(null);
    view7f0700d2 = null;
    view7f0700d4.setOnClickListener(null);
    view7f0700d4 = null;
    ((TextView) view7f0700d5).removeTextChangedListener(view7f0700d5TextWatcher);
    view7f0700d5TextWatcher = null;
    view7f0700d5 = null;
    view7f0700cd.setOnClickListener(null);
    view7f0700cd = null;

    // The base class is unbound last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
