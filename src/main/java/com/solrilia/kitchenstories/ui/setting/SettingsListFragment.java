/*
 * Shows the settings screen as one list of notification, unit and language choices, and applies
 * the choices the rows report. onCreateView binds the view, builds the adapter from a fixed item
 * list and adds sticky headers and dividers. Between onStart and onStop the fragment listens on
 * the default event bus. Unit and notification events store the value in the preferences, report a
 * tracking event and refresh the list. A locale change refreshes titles and headers, or shows a
 * network error dialog when offline.
 */
package com.solrilia.kitchenstories.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.LocaleChangedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.event.UnitChangedEvent;
import com.solrilia.kitchenstories.model.Locale;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.dialog.NetworkErrorDialog;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.widget.stickylist.DividerDecoration;
import com.solrilia.kitchenstories.ui.widget.stickylist.StickyRecyclerHeadersDecoration;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class SettingsListFragment extends BaseFragment implements TrackEvent.TrackablePage {
    public static final String TAG = SettingsListFragment.class.getSimpleName();
    @Bind(R.id.fragment_settings_recyclerview) RecyclerView mSettings;
    private SettingsListAdapter mAdapter;
    private StickyRecyclerHeadersDecoration mDecoration;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override protected void updateLocaleSpecificUi() {
        getActivity().setTitle(R.string.navigation_settings);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must come first, since mSettings is null until ButterKnife fills it.
        ButterKnife.bind(this, root);
        mAdapter = new SettingsListAdapter(getActivity(), getSettingItems());
        mSettings.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mSettings.setAdapter(mAdapter);
        // The decoration is built from the same adapter, so header IDs and titles come from
        // SettingsListAdapter.
        mDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
        mSettings.addItemDecoration(mDecoration);
        mSettings.addItemDecoration(new DividerDecoration(getActivity(), 18, 0));
        updateLocaleSpecificUi();
        return root;
    }

    /**
     * Each kind of item is added as one contiguous run (2 notification, 2 unit, 12 language rows).
     * As a result the adapter's header ID changes only at positions 2 and 4, and each section
     * header covers one block.
     */
    private List<SettingsListItem> getSettingItems() {
        List<SettingsListItem> list = new ArrayList<>();
        // Notifications
        list.add(new SettingsListNotificationItem(false));
        list.add(new SettingsListNotificationItem(true));
        // Units
        list.add(new SettingsListUnitItem(false));
        list.add(new SettingsListUnitItem(true));
        // Languages
        list.add(new SettingsListLanguageItem(Locale.DE));
        list.add(new SettingsListLanguageItem(Locale.EN));
        list.add(new SettingsListLanguageItem(Locale.ES));
        list.add(new SettingsListLanguageItem(Locale.FR));
        list.add(new SettingsListLanguageItem(Locale.IT));
        list.add(new SettingsListLanguageItem(Locale.JA));
        list.add(new SettingsListLanguageItem(Locale.KO));
        list.add(new SettingsListLanguageItem(Locale.NL));
        list.add(new SettingsListLanguageItem(Locale.PT_BR));
        list.add(new SettingsListLanguageItem(Locale.RU));
        list.add(new SettingsListLanguageItem(Locale.TR));
        list.add(new SettingsListLanguageItem(Locale.ZH));
        return list;
    }

    @Override public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @SuppressWarnings("unused") // EventBus onEvent
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLanguageChangeEvent(LocaleChangedEvent event) {
        // When offline, the screen keeps its old titles and headers, and a network error dialog is
        // shown with strict mode turned off.
        boolean isConnected = ConfigurationUtils.isConnectedToInternet(getActivity());
        if (isConnected) {
            updateLocaleSpecificUi();
            mAdapter.notifyDataSetChanged();
            // The old decoration is removed before the new one is added, so only one header
            // decoration stays on the list.
            mSettings.removeItemDecoration(mDecoration);
            mDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
            mSettings.addItemDecoration(mDecoration);
            getActivity().supportInvalidateOptionsMenu();
            // The push state is passed to the application again after a locale change only when
            // push notifications are on; when they are off, nothing is sent.
            if (mKitchenPreferences.isPushNotificationsActive()) {
                ((KitchenStoriesApp) getActivity().getApplication()).changePushNotificationsState(mKitchenPreferences.isPushNotificationsActive());
            }
        } else {
            NetworkErrorDialog networkErrorDialog = new NetworkErrorDialog();
            networkErrorDialog.setStrictErrorDialog(false);
            networkErrorDialog.show(getFragmentManager(), NetworkErrorDialog.TAG);
        }
        // This runs on both paths, so the radio buttons re-read the preferences even when the
        // change was not applied; the online path notifies twice.
        mAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unused") // EventBus onEvent
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUnitChangeEvent(UnitChangedEvent event) {
        // The holder only posts the choice; storing it here is what makes the next bind check the
        // right unit row.
        mKitchenPreferences.setPreferredMeasureUnit(event.isMetric);
        TrackEvent.event("BUTTON_MEASUREMENTS").add("IS_METRIC", String.valueOf(event.isMetric)).post();
        mAdapter.notifyDataSetChanged();
    }

    /** The rows post the choices on the oldest screens' bus: the list hears them while it is started. */
    @Override public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the pair balanced across
        // restarts; registering the same subscriber twice makes the bus throw.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override public void onStop() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override public String getPageName() {
        return "PAGE_SETTINGS";
    }

    @Override public String getOpenFrom() {
        return null;
    }

    /**
     * Saves the choice, tells the application to switch push delivery, and tracks the change as
     * YES or NO.
     */
    private void onNotificationChange(boolean isEnabled) {
        mKitchenPreferences.setPushNotifications(isEnabled);
        ((KitchenStoriesApp) getActivity().getApplication()).changePushNotificationsState(isEnabled);
        TrackEvent.event("BUTTON_PUSH_INTERSTITAL").add("RECEIVE", isEnabled ? "YES" : "NO").post();
    }

    /**
     * No thread mode is given, so this runs in the library's default mode on the posting thread;
     * row clicks post from the main thread.
     */
    @Subscribe public void onNotificationChangeEvent(NotificationChangeEvent event) {
        onNotificationChange(event.isEnabled());
        mAdapter.notifyDataSetChanged();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Marks this screen in the navigation drawer when the parent is a NavDrawerActivity; any
        // other parent is left alone.
        if (mParent instanceof NavDrawerActivity) ((NavDrawerActivity) mParent).setNavigationSelection(8);
    }

}
