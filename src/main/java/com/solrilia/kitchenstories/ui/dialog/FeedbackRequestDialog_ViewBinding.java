/*
 * Connects FeedbackRequestDialog's fields and click handlers to the views of its inflated layout.
 * The constructor looks up each required view by id and stores it in the matching dialog field.
 * For clickable views it also attaches a DebouncingOnClickListener that forwards to the dialog's
 * handler and keeps the view in a private field. unbind reverses all of this: it clears the
 * dialog's fields, removes every listener and drops the stored views. A second unbind call throws
 * IllegalStateException.
 */
package com.solrilia.kitchenstories.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class FeedbackRequestDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields are filled; unbind sets it to null and uses that to detect a
     * repeated call.
     */
    private FeedbackRequestDialog target;

    /**
     * The clickable views are held here only so unbind can remove their listeners.
     */
    private View view2131362400;
    private View view2131362352;
    private View view2131362422;
    private View view2131362214;
    private View view2131361970;

    public FeedbackRequestDialog_ViewBinding(final FeedbackRequestDialog target, View source) {
        this.target = target;

        View view;
        // The description string names the field and handler that need this view, for the error
        // reported when the id is missing from source.
        view = Utils.findRequiredView(source, R.id.positive_button, "field 'mYesButton' and method 'onClickLikesApp'");
        // castView checks that the found view is a Button before assigning it to the dialog's
        // field.
        target.mYesButton = Utils.castView(view, R.id.positive_button, "field 'mYesButton'", Button.class);
        view2131362400 = view;
        // A debouncing listener ignores a click arriving right after another, so a quick double
        // tap does not run onClickLikesApp twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLikesApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.negative_button, "field 'mNoButton' and method 'onClickDislikesApp'");
        target.mNoButton = Utils.castView(view, R.id.negative_button, "field 'mNoButton'", Button.class);
        view2131362352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDislikesApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_now_button, "field 'mRateNowButton' and method 'onClickRateNow'");
        target.mRateNowButton = Utils.castView(view, R.id.rate_now_button, "field 'mRateNowButton'", Button.class);
        view2131362422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRateNow();
            }
        });
        view = Utils.findRequiredView(source, R.id.give_feedback_button, "field 'mGiveFeedbackButton' and method 'onClickGiveFeedback'");
        target.mGiveFeedbackButton = Utils.castView(view, R.id.give_feedback_button, "field 'mGiveFeedbackButton'", Button.class);
        view2131362214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGiveFeedback();
            }
        });
        // The text views and the icon only need a lookup and a type check; they get no listener.
        target.mUpperText = Utils.findRequiredViewAsType(source, R.id.upper_text_view, "field 'mUpperText'", TextView.class);
        target.mLowerText = Utils.findRequiredViewAsType(source, R.id.lower_text_view, "field 'mLowerText'", TextView.class);
        target.mIconView = Utils.findRequiredViewAsType(source, R.id.icon_container, "field 'mIconView'", ImageView.class);
        // The close view has no field on the dialog; it is looked up only to carry its click
        // listener.
        view = Utils.findRequiredView(source, R.id.close_feedback_dialog, "method 'onClickCloseDialog'");
        view2131361970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCloseDialog();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets this.target be cleared first while the dialog's fields are still
        // reachable for nulling.
        FeedbackRequestDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mYesButton = null;
        target.mNoButton = null;
        target.mRateNowButton = null;
        target.mGiveFeedbackButton = null;
        target.mUpperText = null;
        target.mLowerText = null;
        target.mIconView = null;

        // Removing each listener drops the listener's reference to the dialog held by the view.
        view2131362400.setOnClickListener(null);
        view2131362400 = null;
        view2131362352.setOnClickListener(null);
        view2131362352 = null;
        view2131362422.setOnClickListener(null);
        view2131362422 = null;
        view2131362214.setOnClickListener(null);
        view2131362214 = null;
        view2131361970.setOnClickListener(null);
        view2131361970 = null;
    }
}
