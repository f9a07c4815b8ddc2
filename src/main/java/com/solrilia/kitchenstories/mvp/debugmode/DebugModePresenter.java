/*
 * Builds the debug menu and applies each entry's action to KitchenPreferences. getItems rebuilds
 * the whole list on every call, reading the test group, the first-time-feed state and the
 * tracking-event flag so the toggle labels stay current. applyDebugAction changes a preference,
 * asks the view to refresh the list when a label depends on that preference, and then shows a
 * result message. The preferences field must be injected before either method runs.
 */
package com.solrilia.kitchenstories.mvp.debugmode;

import android.text.format.DateUtils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.Constants;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.mvp.debugmode.DebugModeContract.PresenterMethods;
import com.solrilia.kitchenstories.mvp.debugmode.DebugModeContract.ViewMethods;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class DebugModePresenter extends BasePresenterImpl<ViewMethods> implements PresenterMethods {

    /**
     * Set by DebugModePresenter_MembersInjector from its provider.
     */
    @Inject
    KitchenPreferences mKitchenPreferences;

    public DebugModePresenter() {
    }

    @Override
    public List<DebugModeItem> getItems() {
        // The capacity of 10 is only a hint; eleven items are added, and the list grows to hold
        // them.
        List<DebugModeItem> items = new ArrayList<>(10);
        items.add(new DebugModeItem(R.string.debug_mode_intro_screen_item, DebugModeItem.IntroScreen));
        items.add(new DebugModeItem(R.string.debug_mode_feedback_request_item, DebugModeItem.InAppFeedback));
        items.add(new DebugModeItem(R.string.debug_mode_open_newsletter_dialog, DebugModeItem.DisplayNewsletterDialog));
        items.add(new DebugModeItem(R.string.debug_mode_swipe_up_item, DebugModeItem.FindGridValue));
        items.add(new DebugModeItem(R.string.debug_mode_recipe_step_bubble_tooltip, DebugModeItem.RecipeStepBubbleCoachMark));
        items.add(new DebugModeItem(R.string.debug_mode_profile_picture_tooltip, DebugModeItem.ProfilePictureTooltip));
        items.add(new DebugModeItem(R.string.debug_mode_whats_new_item, DebugModeItem.WhatsNew));
        // The single argument fills the format placeholder in the title string.
        items.add(new DebugModeItem(R.string.debug_mode_toggle_test_group_item, DebugModeItem.ToggleTestGroup, mKitchenPreferences.getTestGroup()));
        // The status labels here are literal text, not string resources.
        items.add(new DebugModeItem(R.string.debug_mode_toggle_first_time_feed, DebugModeItem.FirstTimeFeed, mKitchenPreferences.needsFirstTimeFeed() ? "Active" : "not Active"));
        items.add(new DebugModeItem(R.string.debug_mode_toggle_show_tracking_events, DebugModeItem.ShowTrackingEvents, mKitchenPreferences.getShowTrackingEvents() ? "Active" : "not Active"));
        items.add(new DebugModeItem(R.string.debug_mode_disable_debug_mode_item, DebugModeItem.DisableDebugMode));
        return items;
    }

    @Override
    public void applyDebugAction(DebugModeItem item) {
        // Cases that set no message keep this value, and it is still passed to showMessage at the
        // end.
        int message = Constants.NO_MESSAGE;
        switch (item.mType) {
            case DebugModeItem.IntroScreen:
                // Resetting a seen flag to false lets the related screen or hint appear again.
                mKitchenPreferences.setHasSeenIntroScreen(false);
                message = R.string.debug_mode_intro_screen_message;
                break;
            case DebugModeItem.InAppFeedback:
                mKitchenPreferences.setHasSeenFeedbackRequest(false);
                message = R.string.debug_mode_feedback_request_message;
                break;
            case DebugModeItem.FindGridValue:
                mKitchenPreferences.setHasSeenSwipeUpGesture(false);
                message = R.string.debug_mode_swipe_up_message;
                break;
            case DebugModeItem.RecipeStepBubbleCoachMark:
                mKitchenPreferences.setHasSeenBubbleDialog(false);
                message = R.string.debug_mode_recipe_step_bubble_tooltip_message;
                break;
            case DebugModeItem.ProfilePictureTooltip:
                mKitchenPreferences.setHasSeenProfilePictureTooltip(false);
                message = R.string.debug_mode_profile_picture_tooltip_message;
                break;
            case DebugModeItem.WhatsNew:
                mKitchenPreferences.setHasSeenWhatsNewScreen(false);
                message = R.string.debug_mode_whats_new_message;
                break;
            case DebugModeItem.ToggleTestGroup:
                // The row label shows the test group, so the list is refreshed after toggling.
                mKitchenPreferences.toggleTestGroup();
                if (getView() != null) {
                    getView().updateDebugItems();
                }
                message = R.string.debug_mode_toggle_test_group_message;
                break;
            case DebugModeItem.FirstTimeFeed:
                // If the first-time feed is needed, the stored first start date moves back two
                // days (2 × 86,400,000 = 172,800,000 ms subtracted); otherwise it is reset to the
                // current time.
                if(mKitchenPreferences.needsFirstTimeFeed()) {
                    mKitchenPreferences.setFirstStartDate(mKitchenPreferences.getFirstStartDate() - DateUtils.DAY_IN_MILLIS*2);
                } else {
                    Calendar c = Calendar.getInstance();
                    mKitchenPreferences.setFirstStartDate(c.getTimeInMillis());
                }
                if (getView() != null) {
                    getView().updateDebugItems();
                }
                break;
            case DebugModeItem.ShowTrackingEvents:
                // Flips the stored flag; after the refresh the row label shows the new state.
                mKitchenPreferences.setShowTrackingEvents(!mKitchenPreferences.getShowTrackingEvents());
                if (getView() != null) {
                    getView().updateDebugItems();
                }
                break;
            case DebugModeItem.DisplayNewsletterDialog:
                // Only opens the dialog; the message stays at its initial value.
                if (getView() != null) {
                    getView().openNewsletterOptInDialog();
                }
                break;
            case DebugModeItem.DisableDebugMode:
                // Stores the disabled flag, then invalidateOptionsMenu makes the activity rebuild
                // its options menu.
                mKitchenPreferences.setDebugModeEnabled(false);
                getView().updateOptionsMenu();
                message = R.string.debug_mode_disable_debug_mode_message;
                break;
        }

        // This step is shared by every case, including those that left the message at
        // Constants.NO_MESSAGE.
        if (getView() != null) {
            getView().showMessage(message);
        }
    }
}
