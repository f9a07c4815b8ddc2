/*
 * Settings screen for the tracking choice, showing two HTML declarations with clickable links and
 * an on/off radio pair. It creates its presenter in onCreate, asks it in onViewCreated to set the
 * buttons from the saved choice, and forwards button clicks back to it. It also names itself for
 * tracking as opened from the settings page.
 */
package com.solrilia.kitchenstories.mvp.setting;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.event.TrackEventBuilder;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;

public class DataPrivacyFragment extends BaseFragment implements TrackEvent.TrackablePage, DataPrivacyContract.View
{

	@BindView (R.id.data_privacy_button_on)
	RadioButton mOnButton;
	@BindView (R.id.data_privacy_button_off)
	RadioButton mOffButton;
	@BindView (R.id.data_privacy_text_html_english)
	TextView mEnglishText;
	@BindView (R.id.data_privacy_text_html_german)
	TextView mGermanText;

	private DataPrivacyContract.Presenter mPresenter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The presenter is built and injected here, before any view exists, so onViewCreated and
		// the click handlers can rely on it.
		mPresenter = new DataPrivacyPresenter();
		mObjectGraph.inject(mPresenter);
	}

	@Override
	public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_data_privacy, container, false);
	}

	@Override
	public void onViewCreated(android.view.View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		setText(mEnglishText, getString(R.string.data_privacy_declaration_html_english));
		setText(mGermanText, getString(R.string.data_privacy_declaration_html_german));
		// Runs after the texts are set, and the presenter answers at once through
		// setRadioButtonState.
		mPresenter.onViewCreated(this);
	}

	private void setText(TextView textView, String string)
	{
		textView.setText(HtmlFormatter.fromHtml(string));
		// Without LinkMovementMethod the links in the parsed HTML would display but not respond to
		// taps.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@OnClick (R.id.data_privacy_button_on)
	public void onClickOnButton()
	{
		// Only a checked button reports, so the presenter hears the choice the click produced.
		if(mOnButton.isChecked()) mPresenter.setTrackingEnabled(true);
	}

	@OnClick (R.id.data_privacy_button_off)
	public void onClickOffButton()
	{
		if(mOffButton.isChecked()) mPresenter.setTrackingEnabled(false);
	}

	@Override
	public void setRadioButtonState(boolean enabled)
	{
		if(enabled)
		{
			mOnButton.setChecked(true);
		}
		else
		{
			mOffButton.setChecked(true);
		}
	}

	@Override
	public String getPageName()
	{
		return "PAGE_DATA_PRIVACY";
	}

	@Override
	public TrackEventBuilder addTrackingInformation(TrackEvent trackEvent)
	{
		return trackEvent.addOpenFrom("PAGE_SETTINGS");
	}
}
