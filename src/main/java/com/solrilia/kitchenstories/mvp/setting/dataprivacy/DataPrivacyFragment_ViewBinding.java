/*
 * Connects DataPrivacyFragment's annotated fields and click handlers to the views of an inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id, casts it
 * into the fragment's field, and wires the two radio buttons to onClickOnButton and
 * onClickOffButton through debouncing listeners. unbind clears the fields and listeners once; a
 * second call throws.
 */
package com.solrilia.kitchenstories.mvp.setting.dataprivacy;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class DataPrivacyFragment_ViewBinding implements Unbinder {
  private DataPrivacyFragment target;

  private View onButtonView;

  private View offButtonView;

  public DataPrivacyFragment_ViewBinding(final DataPrivacyFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method bound to this id, and it appears in the
    // error if the view is missing.
    view = Utils.findRequiredView(source, R.id.data_privacy_button_on, "field 'mOnButton' and method 'onClickOnButton'");
    target.mOnButton = Utils.castView(view, R.id.data_privacy_button_on, "field 'mOnButton'", RadioButton.class);
    onButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.data_privacy_button_off, "field 'mOffButton' and method 'onClickOffButton'");
    target.mOffButton = Utils.castView(view, R.id.data_privacy_button_off, "field 'mOffButton'", RadioButton.class);
    offButtonView = view;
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
    // A null target means unbind already ran, so unbinding twice fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnButton = null;
    target.mOffButton = null;
    target.mEnglishText = null;
    target.mGermanText = null;

    // The button views are kept separately so their listeners can still be removed after the
    // fragment fields are cleared.
    onButtonView.setOnClickListener(null);
    onButtonView = null;
    offButtonView.setOnClickListener(null);
    offButtonView = null;
  }
}
