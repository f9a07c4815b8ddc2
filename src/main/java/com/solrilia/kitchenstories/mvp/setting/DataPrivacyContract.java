/*
 * Pairs the privacy screen's view, which shows the tracking choice, with its presenter.
 */
package com.solrilia.kitchenstories.mvp.setting;

public interface DataPrivacyContract
{

	interface Presenter
	{
		void onViewCreated(View view);
		void setTrackingEnabled(boolean enabled);
	}

	interface View
	{
		void setRadioButtonState(boolean enabled);
	}
}
