/*
 * Shows one row of a settings detail list and turns taps on it into presenter updates. bind stores
 * the item and branches on its concrete subtype to set the title, choose a radio button or a
 * switch, and read the checked state from the presenter. Listeners are registered once, at
 * construction, and read the stored item only when clicked, so a rebound holder needs no new
 * listeners. A tap on the row is forwarded to whichever control is visible, and that control's
 * listener makes the item-specific presenter call.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.util.view.inflate
import com.solrilia.kitchenstories.ui.util.ViewHelper
import java.util.Locale

class SettingsDetailItemHolder(parent: ViewGroup, private val mPresenter: SettingsDetailContract.PresenterMethods) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.list_item_settings_detail)) {

    /**
     * The views are looked up lazily but are resolved during construction, because init registers
     * listeners on them; the !! fails at once if the inflated layout lacks an id.
     */
    private val title: TextView by lazy { itemView.findViewById<TextView>(R.id.settings_item_title)!! }
    private val radioButton: RadioButton by lazy { itemView.findViewById<RadioButton>(R.id.settings_item_radio)!! }
    private val switchButton: SwitchCompat by lazy { itemView.findViewById<SwitchCompat>(R.id.settings_item_switch)!! }
    private val row: View by lazy { itemView.findViewById<LinearLayout>(R.id.settings_item_root)!! }

    private enum class SettingsListButtonType {
        BUTTON_TYPE_SWITCH, BUTTON_TYPE_RADIO
    }

    /**
     * Defaults to radio, so a row tap before any bind still targets a control; setButtonType keeps
     * this in step with the visible button.
     */
    private var buttonType: SettingsListButtonType = SettingsListButtonType.BUTTON_TYPE_RADIO
    /**
     * Null until the first bind, and then onClickButton matches no branch and does nothing.
     */
    private var settingsListItem: SettingsDetailListItem? = null

    init {
        initListener()
    }

    fun bind(settingsItem: SettingsDetailListItem) {
        settingsListItem = settingsItem
        // Subtypes not listed fall to the empty branch, which leaves the views as the previous
        // bind left them.
        when (settingsItem) {
            is SettingsDetailLanguageItem -> bindInternal(settingsItem)
            is SettingsDetailUnitItem -> bindInternal(settingsItem)
            is SettingsDetailNotificationItem -> bindInternal(settingsItem)
            is SettingsDetailLanguageFromDeviceItem -> bindDeviceLanguageHolder()
            is SettingsDetailVideoPlaybackItem -> bindInternal(settingsItem)
            else -> {}
        }
    }

    private fun bindInternal(setting: SettingsDetailVideoPlaybackItem) {
        setButtonType(SettingsListButtonType.BUTTON_TYPE_RADIO)
        // Checked when this row's option equals the presenter's current playback value.
        radioButton.isChecked = setting.setting == mPresenter.videoPlaybackSetting
        title.setText(when (setting.setting) {
            VideoPlaybackSetting.VIDEO_PLAYBACK_WIFI_ONLY -> R.string.settings_video_playback_wifi_only
            VideoPlaybackSetting.VIDEO_PLAYBACK_WIFI_AND_MOBILE -> R.string.settings_video_playback_wifi_and_mobile
            VideoPlaybackSetting.VIDEO_PLAYBACK_NEVER -> R.string.settings_video_playback_never
        })
    }

    private fun bindInternal(setting: SettingsDetailNotificationItem) {
        setButtonType(SettingsListButtonType.BUTTON_TYPE_SWITCH)
        switchButton.isChecked = mPresenter.isPushSettingEnabled(setting.type)
        title.setText(when (setting.type) {
            PushSettingsType.TYPE_COMMENTS -> R.string.settings_push_direct_replies
            PushSettingsType.TYPE_CONTENT -> R.string.settings_push_weekly_notifications
        })
    }

    private fun bindInternal(setting: SettingsDetailUnitItem) {
        setButtonType(SettingsListButtonType.BUTTON_TYPE_RADIO)
        // Checked when the row's unit matches the current one: if the presenter reports US units
        // (false), the US row (false == false) is checked and the metric row (true == false) is
        // not.
        radioButton.isChecked = setting.isMetricSetting == mPresenter.isUnitMetric()
        title.setText(if (setting.isMetricSetting) R.string.measure_unit_metric else R.string.measure_units_us)
    }

    private fun bindInternal(setting: SettingsDetailLanguageItem) {
        setButtonType(SettingsListButtonType.BUTTON_TYPE_RADIO)
        // Builds a java.util.Locale from the model's language code and names the language in that
        // language, so a "de" row reads "Deutsch" whatever the interface language is.
        val locale = Locale(setting.locale.language)
        title.text = locale.getDisplayLanguage(locale)
        radioButton.isChecked = mPresenter.isCurrentLocale(setting.locale)
    }

    private fun bindDeviceLanguageHolder() {
        setButtonType(SettingsListButtonType.BUTTON_TYPE_RADIO)
        // Null stands for the device-language choice here, matching the updateLanguage(null) call
        // on click.
        radioButton.isChecked = mPresenter.isCurrentLocale(null)
        title.setText(R.string.settings_language_use_device_language)
    }

    private fun initListener() {
        // Both controls share one handler, which reads settingsListItem only when clicked.
        radioButton.setOnClickListener { onClickButton() }
        switchButton.setOnClickListener { onClickButton() }
        row.setOnClickListener { onClickRow() }
    }

    private fun onClickRow() {
        when (buttonType) {
            // performClick runs the control's own listener, so a row tap reaches onClickButton by
            // the same path as a direct tap on the button.
            SettingsListButtonType.BUTTON_TYPE_SWITCH -> switchButton.performClick()
            SettingsListButtonType.BUTTON_TYPE_RADIO -> radioButton.performClick()
        }
    }

    private fun onClickButton() {
        // The casts are explicit because settingsListItem is a mutable property, and Kotlin will
        // not smart-cast a var property.
        when (settingsListItem) {
            is SettingsDetailLanguageItem ->
                mPresenter.updateLanguage((settingsListItem as SettingsDetailLanguageItem).locale)
            is SettingsDetailUnitItem ->
                mPresenter.updateUnit((settingsListItem as SettingsDetailUnitItem).isMetricSetting)
            is SettingsDetailNotificationItem ->
                mPresenter.updatePushNotificationSettings((settingsListItem as SettingsDetailNotificationItem).type)
            is SettingsDetailLanguageFromDeviceItem -> mPresenter.updateLanguage(null)
            is SettingsDetailVideoPlaybackItem -> mPresenter.videoPlaybackSetting = (settingsListItem as SettingsDetailVideoPlaybackItem).setting
            else -> {}
        }
    }

    /**
     * Called by every bind path before state is set, because a reused holder may still show the
     * other control from a previous item.
     */
    private fun setButtonType(buttonType: SettingsListButtonType) {
        this.buttonType = buttonType
        when (buttonType) {
            SettingsListButtonType.BUTTON_TYPE_SWITCH -> {
                ViewHelper.makeGone(radioButton)
                ViewHelper.makeVisible(switchButton)
            }
            SettingsListButtonType.BUTTON_TYPE_RADIO -> {
                ViewHelper.makeGone(switchButton)
                ViewHelper.makeVisible(radioButton)
            }
        }
    }
}
