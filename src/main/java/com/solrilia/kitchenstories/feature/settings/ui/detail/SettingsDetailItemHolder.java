/*
 * Shows one selectable row of the settings detail list and sends the user's choices to the
 * presenter. bind stores the item and dispatches on its class to a bind method. That method picks
 * the visible control, a radio button or a switch, reads its checked state from the presenter and
 * sets the label. Click listeners are attached once in the constructor and read the stored item
 * and button type at click time, so they always act on the item bound last. A row click goes
 * through toggleButton and a radio click through onItemClick, and both end in a presenter call
 * chosen by item type.
 */
package com.solrilia.kitchenstories.feature.settings.ui.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.settings.R;
import com.solrilia.kitchenstories.feature.settings.databinding.ListItemSettingsDetailBinding;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.PresenterMethods;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailDisplayItem;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailLanguageItem;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailListItem;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailNotificationItem;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailUnitItem;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailVideoPlaybackItem;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;


public final class SettingsDetailItemHolder extends RecyclerView.ViewHolder {
    private final Lazy binding$delegate;
    /**
     * Set by updateButtonVisibility on every bind path. It starts as RADIO, so a click before any
     * bind takes the radio route.
     */
    private SettingsListButtonType buttonType;
    /**
     * The item bound last. It is null until the first bind, and until then every click handler
     * matches no branch and does nothing.
     */
    private SettingsDetailListItem item;
    private final PresenterMethods presenter;

    public SettingsDetailItemHolder(ViewGroup parent, PresenterMethods presenter) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_settings_detail, false));
        Lazy lazy;
        // The presenter is assigned before the listeners below are registered. The getBinding
        // calls here force the lazy binding to be created during construction.
        this.presenter = presenter;
        lazy = LazyKt.lazy(
                new Function0<ListItemSettingsDetailBinding>() {
                    @Override
                    public final ListItemSettingsDetailBinding invoke() {
                        return ListItemSettingsDetailBinding.bind(
                                SettingsDetailItemHolder.this.itemView);
                    }
                });
        this.binding$delegate = lazy;
        this.buttonType = SettingsListButtonType.BUTTON_TYPE_RADIO;
        // The radio button is the single entry to onItemClick; toggleButton reaches it through
        // performClick.
        getBinding().radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsDetailItemHolder.handleRadioButtonClick(SettingsDetailItemHolder.this, view);
            }
        });
        getBinding().containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsDetailItemHolder.handleContainerClick(SettingsDetailItemHolder.this, view);
            }
        });
    }

    private static final void handleRadioButtonClick(SettingsDetailItemHolder this$0, View view) {
        this$0.onItemClick();
    }

    private static final void handleContainerClick(SettingsDetailItemHolder this$0, View view) {
        this$0.toggleButton();
    }

    private final void bindDisplayItem(SettingsDetailDisplayItem item) {
        int i;
        // Setting the button type first keeps toggleButton in step with the control this row now
        // shows, since a recycled holder may have shown a switch before.
        updateButtonVisibility(SettingsListButtonType.BUTTON_TYPE_RADIO);
        getBinding().radioButton.setChecked(this.presenter.isDarkModeSelected(item.getSetting()));
        TextView textView = getBinding().textView;
        // A setting outside these three cases throws NoWhenBranchMatchedException.
        switch (item.getSetting()) {
            case SYSTEM_DEFAULT:
                i = R.string.settings_display_system_default;
                break;
            case LIGHT:
                i = R.string.settings_display_light;
                break;
            case DARK:
                i = R.string.settings_display_dark;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        textView.setText(i);
    }

    private final void bindLanguageItem(SettingsDetailLanguageItem item) {
        updateButtonVisibility(SettingsListButtonType.BUTTON_TYPE_RADIO);
        // The locale is built from the language code alone, and the name is shown in that same
        // language. For example, "fr" gives "français", whose first letter is then upper-cased with the
        // same locale.
        Locale locale = item.getLocale().toJavaLocale();
        TextView textView = getBinding().textView;
        String displayLanguage = locale.getDisplayLanguage(locale);
        // An empty name is passed through as is, since substring(0, 1) would throw on it.
        String titleCase = displayLanguage.isEmpty() ? displayLanguage : displayLanguage.substring(0, 1).toUpperCase(locale) + displayLanguage.substring(1);
        textView.setText(titleCase);
        getBinding().radioButton.setChecked(this.presenter.isLanguageAvailable(item.getLocale()));
    }

    private final void bindNotificationItem(SettingsDetailNotificationItem item) {
        int i;
        // Notification rows are the only ones shown with a switch, and its state comes from
        // isPushEnabled for the item's type.
        updateButtonVisibility(SettingsListButtonType.BUTTON_TYPE_SWITCH);
        getBinding().switchCompat.setChecked(this.presenter.isPushEnabled(item.getType()));
        TextView textView = getBinding().textView;
        switch (item.getType()) {
            case TYPE_COMMENTS:
                i = R.string.settings_notifications_comments;
                break;
            case TYPE_CONTENT:
                i = R.string.settings_notifications_content;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        textView.setText(i);
    }

    private final void bindUnitItem(SettingsDetailUnitItem item) {
        updateButtonVisibility(SettingsListButtonType.BUTTON_TYPE_RADIO);
        getBinding().radioButton.setChecked(item.isMetricSetting() == this.presenter.isVideoAutoplayEnabled());
        getBinding().textView.setText(
                item.isMetricSetting() ? R.string.settings_unit_metric : R.string.settings_unit_imperial);
    }

    private final void bindVideoPlaybackItem(SettingsDetailVideoPlaybackItem item) {
        int i;
        updateButtonVisibility(SettingsListButtonType.BUTTON_TYPE_RADIO);
        // Each row is checked only when its setting equals the presenter's current one. For
        // example, with WIFI_ONLY current, the WIFI_ONLY row is checked and the WIFI_AND_MOBILE
        // and NEVER rows are not.
        getBinding().radioButton.setChecked(
                item.getSetting() == this.presenter.getVideoPlaybackSetting());
        TextView textView = getBinding().textView;
        switch (item.getSetting()) {
            case VIDEO_PLAYBACK_WIFI_ONLY:
                i = R.string.settings_video_playback_wifi_only;
                break;
            case VIDEO_PLAYBACK_WIFI_AND_MOBILE:
                i = R.string.settings_video_playback_wifi_and_mobile;
                break;
            case VIDEO_PLAYBACK_NEVER:
                i = R.string.settings_video_playback_never;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        textView.setText(i);
    }

    /**
     * The first call creates the binding from itemView, and the constructor makes that first call.
     */
    private final ListItemSettingsDetailBinding getBinding() {
        return (ListItemSettingsDetailBinding) this.binding$delegate.getValue();
    }

    /**
     * Sends the stored item's own value to the presenter, chosen by its class: a locale, a boolean
     * flag, a notification type, a playback setting or a display setting. Other items and null do
     * nothing.
     */
    private final void onItemClick() {
        SettingsDetailListItem settingsDetailListItem = this.item;
        if (settingsDetailListItem instanceof SettingsDetailLanguageItem) {
            this.presenter.changeLocale(
                    ((SettingsDetailLanguageItem) settingsDetailListItem).getLocale());
            return;
        }
        if (settingsDetailListItem instanceof SettingsDetailUnitItem) {
            this.presenter.setVideoAutoplayEnabled(
                    ((SettingsDetailUnitItem) settingsDetailListItem).isMetricSetting());
            return;
        }
        if (settingsDetailListItem instanceof SettingsDetailNotificationItem) {
            this.presenter.onPushSettingToggled(
                    ((SettingsDetailNotificationItem) settingsDetailListItem).getType());
        } else if (settingsDetailListItem instanceof SettingsDetailVideoPlaybackItem) {
            this.presenter.onVideoPlaybackChanged(
                    ((SettingsDetailVideoPlaybackItem) settingsDetailListItem).getSetting());
        } else if (settingsDetailListItem instanceof SettingsDetailDisplayItem) {
            this.presenter.setDarkMode(
                    ((SettingsDetailDisplayItem) settingsDetailListItem).getSetting());
        }
    }

    // A click on the row acts on whichever button is currently shown
    private final void toggleButton() {
        SettingsDetailListItem settingsDetailListItem;
        SettingsDetailListItem settingsDetailListItem2;
        // A radio row is clicked through performClick, so it shares onItemClick with a direct
        // radio tap. A switch row is flipped here and reported to the presenter.
        SettingsListButtonType settingsListButtonType = this.buttonType;
        if (settingsListButtonType != SettingsListButtonType.BUTTON_TYPE_RADIO) {
            if (settingsListButtonType == SettingsListButtonType.BUTTON_TYPE_SWITCH) {
                settingsDetailListItem2 = this.item;
                // Only a notification item is acted on; any other item under a switch returns
                // without touching the switch.
                settingsDetailListItem = settingsDetailListItem2 instanceof SettingsDetailNotificationItem ? (SettingsDetailNotificationItem) settingsDetailListItem2 : null;
                if (settingsDetailListItem == null) {
                    return;
                }
                // The switch is flipped locally before the presenter call, so the row shows the
                // new state at once. The next bind reads the state back from isPushEnabled.
                getBinding().switchCompat.setChecked(!getBinding().switchCompat.isChecked());
                this.presenter.onPushSettingToggled(
                        ((SettingsDetailNotificationItem) settingsDetailListItem).getType());
                return;
            }
            return;
        }
        getBinding().radioButton.performClick();
    }

    /**
     * Keeps exactly one of the two controls shown and records which one, so that later row clicks
     * are routed to it.
     */
    private final void updateButtonVisibility(SettingsListButtonType type) {
        this.buttonType = type;
        switch (type) {
            case BUTTON_TYPE_SWITCH:
                ViewHelper.hide(getBinding().radioButton);
                ViewHelper.show(getBinding().switchCompat);
                break;
            case BUTTON_TYPE_RADIO:
                ViewHelper.hide(getBinding().switchCompat);
                ViewHelper.show(getBinding().radioButton);
                break;
            default:
                break;
        }
    }

    /**
     * The item is stored before dispatch so that the click handlers see it. An item of any other
     * class is stored but changes nothing in the view.
     */
    public final void bind(SettingsDetailListItem settingsItem) {
        this.item = settingsItem;
        if (settingsItem instanceof SettingsDetailLanguageItem) {
            bindLanguageItem((SettingsDetailLanguageItem) settingsItem);
            return;
        }
        if (settingsItem instanceof SettingsDetailUnitItem) {
            bindUnitItem((SettingsDetailUnitItem) settingsItem);
        } else if (settingsItem instanceof SettingsDetailNotificationItem) {
            bindNotificationItem((SettingsDetailNotificationItem) settingsItem);
        } else if (settingsItem instanceof SettingsDetailVideoPlaybackItem) {
            bindVideoPlaybackItem((SettingsDetailVideoPlaybackItem) settingsItem);
        } else if (settingsItem instanceof SettingsDetailDisplayItem) {
            bindDisplayItem((SettingsDetailDisplayItem) settingsItem);
        }
    }

    /**
     * Which control a row shows; toggleButton branches on it to decide how a row click is handled.
     */
    private enum SettingsListButtonType {
        BUTTON_TYPE_SWITCH,
        BUTTON_TYPE_RADIO
    }
}
