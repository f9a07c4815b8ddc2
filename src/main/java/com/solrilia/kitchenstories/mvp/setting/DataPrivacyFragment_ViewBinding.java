/*
 * Connects DataPrivacyFragment's annotated fields and click methods to the inflated layout. The
 * constructor looks up each id in the source view, casts it into the fragment's fields and
 * installs debounced listeners on the two radio buttons. unbind later clears those fields and
 * listeners.
 */
package com.solrilia.kitchenstories.mvp.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class DataPrivacyFragment_ViewBinding implements Unbinder {
  private DataPrivacyFragment target;

  /**
   * Kept so unbind can detach the on button's listener.
   */
  private View view2131821035;

  /**
   * Kept so unbind can detach the off button's listener.
   */
  private View view2131821036;

  public DataPrivacyFragment_ViewBinding(final DataPrivacyFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, so the layout and the
    // fields must stay in step.
    view = Utils.findRequiredView(source, R.id.data_privacy_button_on, "field 'mOnButton' and method 'onClickOnButton'");
    target.mOnButton = Utils.castView(view, R.id.data_privacy_button_on, "field 'mOnButton'", RadioButton.class);
    view2131821035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.data_privacy_button_off, "field 'mOffButton' and method 'onClickOffButton'");
    target.mOffButton = Utils.castView(view, R.id.data_privacy_button_off, "field 'mOffButton'", RadioButton.class);
    view2131821036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOffButton();
      }
    });
    target.mEnglishText = Utils.findRequiredViewAsType(source, R.id.data_privacy_text_html_english, "field 'mEnglishText'", TextView.class);
    target.mGermanText = Utils.findRequiredViewAsType(source, R.id.data_privacy_text_html_german, "field 'mGermanText'", TextView.class);
  }

  @Override
  public void unbind() {
    DataPrivacyFragment target = this.target;
    // Unbinding twice fails here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnButton = null;
    target.mOffButton = null;
    target.mEnglishText = null;
    target.mGermanText = null;

    // Listeners are removed so the views stop referencing the fragment through them.
    view2131821035.setOnClickListener(null);
    view2131821035 = null;
    view2131821036.setOnClickListener(null);
    view2131821036 = null;
  }
}
