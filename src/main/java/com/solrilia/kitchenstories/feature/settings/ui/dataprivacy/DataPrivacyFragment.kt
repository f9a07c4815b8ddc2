/*
 * Shows the data privacy declaration in English and German and lets the user turn tracking on or
 * off with two radio buttons. A click goes to the presenter, which compares it with the stored
 * preference and saves it. Each time the fragment resumes, the presenter sends the stored state
 * back through setRadioButtonState, so the buttons always reflect the preference. The fragment
 * also reports itself as a trackable page opened from settings.
 */
package com.solrilia.kitchenstories.feature.settings.ui.dataprivacy

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.solrilia.kitchenstories.base.event.TrackEvent
import com.solrilia.kitchenstories.base.event.TrackEventBuilder
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.common.util.HtmlFormatter
import com.solrilia.kitchenstories.feature.settings.R
import com.solrilia.kitchenstories.feature.settings.presentation.dataprivacy.DataPrivacyPresenter
import com.solrilia.kitchenstories.feature.settings.presentation.dataprivacy.PresenterMethods
import com.solrilia.kitchenstories.feature.settings.presentation.dataprivacy.ViewMethods

class DataPrivacyFragment : BaseFragment(R.layout.fragment_data_privacy), TrackEvent.TrackablePage, ViewMethods {

	/**
	 * ViewModelProvider keeps the same presenter instance across configuration changes of this
	 * fragment.
	 */
	private val presenter: PresenterMethods by lazy { ViewModelProvider(this, viewModelFactory).get(DataPrivacyPresenter::class.java) }
	/**
	 * Each view property looks its view up again on every read, so it may only be read while the
	 * fragment's view exists; requireView throws otherwise.
	 */
	private val germanText: TextView
		get() = requireView().findViewById<TextView>(R.id.data_privacy_text_html_german)!!
	private val englishText: TextView
		get() = requireView().findViewById<TextView>(R.id.data_privacy_text_html_english)!!
	private val onButton: RadioButton
		get() = requireView().findViewById<RadioButton>(R.id.data_privacy_button_on)!!
	private val offButton: RadioButton
		get() = requireView().findViewById<RadioButton>(R.id.data_privacy_button_off)!!

	/**
	 * Inflates the same layout passed to the BaseFragment constructor, with attachToRoot false
	 * because the fragment manager adds the view to the container itself.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_data_privacy, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setText(englishText, getString(R.string.data_privacy_declaration_html_english))
		setText(germanText, getString(R.string.data_privacy_declaration_html_german))
		// Each button always sends its fixed value; the presenter ignores a value equal to the
		// stored one.
		onButton.setOnClickListener { presenter.setTrackingEnabled(true) }
		offButton.setOnClickListener { presenter.setTrackingEnabled(false) }
	}

	private fun setText(textField: TextView, text: String) {
		textField.text = HtmlFormatter.fromHtml(text)
		// LinkMovementMethod makes links in the rendered HTML respond to taps.
		textField.movementMethod = LinkMovementMethod.getInstance()
	}

	override fun onResume() {
		super.onResume()
		// Refreshing here rather than once in onViewCreated re-reads the preference whenever the
		// screen returns to the foreground.
		presenter.updateTrackingEnabledState()
	}

	override fun setRadioButtonState(state: Boolean) {
		// True checks the on button and false checks the off button.
		if(state)
			onButton.isChecked = true
		else
			offButton.isChecked = true
	}

	/**
	 * Marks page views as opened from the settings page.
	 */
	override fun addTrackingInformation(event: TrackEvent): TrackEventBuilder = event.addOpenFrom("PAGE_SETTINGS")

	override fun getPageName(): String = "PAGE_DATA_PRIVACY"
}
