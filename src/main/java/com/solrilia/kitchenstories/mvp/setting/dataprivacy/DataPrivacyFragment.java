/*
 * Shows the data-privacy screen: two HTML declaration texts with clickable links and an on/off
 * radio pair for tracking. onCreate builds a DataPrivacyPresenter and injects it. onViewCreated
 * fills the texts and then asks the presenter to push the stored state back through
 * setRadioButtonState. Radio clicks reach the presenter only when they change the cached
 * mTrackingEnabled flag, so the presenter must be created and injected before the view is shown.
 */
package com.solrilia.kitchenstories.mvp.setting.dataprivacy;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;

public class DataPrivacyFragment extends BaseFragment implements TrackEvent.TrackablePage, DataPrivacyContract.ViewMethods {

    @BindView(R.id.data_privacy_button_on)
    RadioButton mOnButton;

    @BindView(R.id.data_privacy_button_off)
    RadioButton mOffButton;

    @BindView(R.id.data_privacy_text_html_english)
    TextView mEnglishText;

    @BindView(R.id.data_privacy_text_html_german)
    TextView mGermanText;

    private DataPrivacyContract.PresenterMethods mPresenter;

    /**
     * Cached tracking state, set by setRadioButtonState and by the click handlers, and used to
     * drop clicks that would not change anything.
     */
    private boolean mTrackingEnabled;

    public DataPrivacyFragment() {
        //empty constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new DataPrivacyPresenter();

        // The cast holds because mPresenter was just given a DataPrivacyPresenter; injection fills
        // its preferences and event bus before onViewCreated uses them.
        getBaseFragmentComponent().inject((DataPrivacyPresenter) mPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_data_privacy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setText(mEnglishText, getString(R.string.data_privacy_declaration_html_english));
        setText(mGermanText, getString(R.string.data_privacy_declaration_html_german));
        // Runs after the texts are set, so the radio state is restored from preferences only once
        // the views exist.
        mPresenter.onViewCreated(this);
    }

    private void setText(TextView mTextview, String text) {
        mTextview.setText(HtmlFormatter.fromHtml(text));
        mTextview.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.data_privacy_button_on)
    public void onClickOnButton() {
        if(!mTrackingEnabled) {
            mTrackingEnabled = true;
            mPresenter.setTrackingEnabled(true);
        }
    }

    @OnClick(R.id.data_privacy_button_off)
    public void onClickOffButton() {
        // Example: with the state true, tapping On again does nothing, while tapping Off sets
        // false and notifies the presenter once.
        if(mTrackingEnabled) {
            mTrackingEnabled = false;
            mPresenter.setTrackingEnabled(false);
        }
    }

    @Override
    public void setRadioButtonState(boolean mIsEnabled) {
        // The cache is updated before a button is checked, so later clicks compare against the
        // stored state.
        mTrackingEnabled = mIsEnabled;
        if (mIsEnabled)
            mOnButton.setChecked(true);
        else
            mOffButton.setChecked(true);

    }

    @Override
    public String getPageName() {
        return "PAGE_DATA_PRIVACY";
    }

    @Override
    public TrackEventBuilder addTrackingInformation(TrackEvent event) {
        // Reports this page as opened from the settings page.
        return event.addOpenFrom("PAGE_SETTINGS");
    }
}
