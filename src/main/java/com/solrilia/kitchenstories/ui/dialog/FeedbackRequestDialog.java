/*
 * Shows a two-step rating prompt. The user first answers whether they like the app, then sees
 * either a rate-now page or a give-feedback page. The chosen page is kept in mCurrentPage, which
 * onSaveInstanceState saves and onCreate reads back. After the views are bound, onViewCreated
 * redraws the second page from that value. The final action buttons post a UserFeedbackEvent on
 * mEventBus, record a tracking event and dismiss the dialog.
 */
package com.solrilia.kitchenstories.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.base.event.UserFeedbackEvent;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;
import com.solrilia.kitchenstories.ui.util.ViewHelper;

public class FeedbackRequestDialog extends BaseDialogFragment implements TrackEvent.TrackablePage {
    /**
     * Bundle key under which mCurrentPage survives recreation; onCreate and onSaveInstanceState
     * must use the same key.
     */
    private static final String KEY_CURRENT_PAGE = "current_page";
    private static final int PAGE_INITIAL = 0;
    private static final int PAGE_LIKES_APP = 1;
    private static final int PAGE_DISLIKES_APP = 2;
    @BindView(R.id.positive_button)
    Button mYesButton;
    @BindView(R.id.negative_button)
    Button mNoButton;
    @BindView(R.id.rate_now_button)
    Button mRateNowButton;
    @BindView(R.id.give_feedback_button)
    Button mGiveFeedbackButton;
    @BindView(R.id.upper_text_view)
    TextView mUpperText;
    @BindView(R.id.lower_text_view)
    TextView mLowerText;
    @BindView(R.id.icon_container)
    ImageView mIconView;
    /**
     * Holds one of the three PAGE_ values. PAGE_INITIAL means the yes/no question is still on
     * screen, and the other two name the second page the user chose.
     */
    private int mCurrentPage = PAGE_INITIAL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_feedback_request, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // If the key is missing, getInt falls back to 0, which equals PAGE_INITIAL, so the
            // question page is shown.
            mCurrentPage = savedInstanceState.getInt(KEY_CURRENT_PAGE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must happen before initSecondPage below, because that method uses the bound
        // buttons, text views and icon.
        ButterKnife.bind(this, view);
        // dialog_feedback_request also holds the current dialog's views: only the older dialog's part shows
        view.findViewById(R.id.feedback_request_current).setVisibility(View.GONE);
        view.findViewById(R.id.feedback_request_older).setVisibility(View.VISIBLE);

        // On recreation the second page is rebuilt here, which also repeats the pageview tracking
        // call inside initSecondPage.
        if (mCurrentPage != PAGE_INITIAL) {
            initSecondPage(mCurrentPage == PAGE_LIKES_APP);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window size is read from dimension resources and reapplied through setUpDialogWindow
        // from the base class on each resume.
        int width = getResources().getDimensionPixelSize(R.dimen.feedback_request_dialog_width);
        int height = getResources().getDimensionPixelSize(R.dimen.feedback_request_dialog_height);
        setUpDialogWindow(width, height, 0.95f);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_PAGE, mCurrentPage);
    }

    /**
     * Replaces the yes/no question with the second page. It hides both answer buttons, then sets
     * the text and icon for the liked or disliked branch. It shows only that branch's action
     * button and records a pageview named after the branch.
     */
    private void initSecondPage(boolean userLikesApp) {
        // The text views are hidden together with the buttons and made visible again below, once
        // their new text is set.
        ViewHelper.makeGone(mYesButton, mNoButton, mUpperText, mLowerText);

        if (userLikesApp) {
            mUpperText.setText(R.string.feedback_user_likes_app);
            mLowerText.setText(R.string.feedback_ask_for_rating);
            ViewHelper.makeVisible(mRateNowButton);
            mIconView.setImageResource(R.drawable.icon_rate_app_star);
        } else {
            mUpperText.setText(R.string.feedback_user_dislikes_app);
            mLowerText.setText(R.string.feedback_ask_for_feedback);
            ViewHelper.makeVisible(mGiveFeedbackButton);
            mIconView.setImageResource(R.drawable.icon_rate_app_feedback_bubble);
        }

        ViewHelper.makeVisible(mUpperText, mLowerText);

        // For example, userLikesApp true gives "PAGE_RATEAPP" and false gives
        // "PAGE_FEEDBACK_QUESTION".
        String pageName = userLikesApp ? "PAGE_RATEAPP" : "PAGE_FEEDBACK_QUESTION";
        TrackEvent.pageviewPost(pageName);
    }

    @OnClick(R.id.positive_button)
    public void onClickLikesApp() {
        initSecondPage(true);
        // Recording the choice lets a later recreation land on the same second page.
        mCurrentPage = PAGE_LIKES_APP;
    }

    @OnClick(R.id.negative_button)
    public void onClickDislikesApp() {
        initSecondPage(false);
        mCurrentPage = PAGE_DISLIKES_APP;
    }

    @OnClick(R.id.rate_now_button)
    public void onClickRateNow() {
        // The argument 0 here and 1 in onClickGiveFeedback let subscribers tell the two final
        // actions apart.
        mEventBus.post(new UserFeedbackEvent(0));
        TrackEvent.event("BUTTON_RATEAPP").post();
        dismiss();
    }

    @OnClick(R.id.give_feedback_button)
    public void onClickGiveFeedback() {
        mEventBus.post(new UserFeedbackEvent(1));
        TrackEvent.event("BUTTON_FEEDBACK").post();
        dismiss();
    }

    @OnClick(R.id.close_feedback_dialog)
    public void onClickCloseDialog() {
        dismiss();
    }

    @Override
    public String getPageName() {
        // A fixed name reported for the dialog as a whole, separate from the pageviews that
        // initSecondPage posts for each branch.
        return "PAGE_RATING_PROMPT";
    }

    @Override
    public TrackEventBuilder addTrackingInformation(TrackEvent builder) {
        // Adds no extra information; the builder is returned unchanged.
        return builder;
    }
}
