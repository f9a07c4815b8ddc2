/*
 * Full-screen picker for reporting one comment by tapping a cause. launch packs the comment id and
 * an origin tag into the intent, and onCreate inflates the cause layout, binds the views and hands
 * the id to an injected presenter. Each cause tap sends the tapped label to the presenter, which
 * calls closeScreen. closeScreen goes through onBackPressed, so the slide-down exit animation
 * plays on both paths. Tracking reads the same two extras back from the intent.
 */
package com.solrilia.kitchenstories.mvp.comments.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseViewActivity;

public class ReportCommentActivity extends BaseViewActivity<ReportCommentContract.PresenterMethods> implements TrackEvent.TrackablePage, ReportCommentContract.ViewMethods {

    @BindView(R.id.card_view) CardView mCardView;
    @BindView(R.id.toolbar_layout) Toolbar mToolbar;
    @BindView(R.id.background) View mBackground;

    /**
     * The extra keys must match the ones read in onCreate and addTrackingInformation; openFrom may
     * be null and is stored unchanged.
     */
    public static void launch(@NonNull final Context activity, @NonNull final String commentId, String openFrom) {
        final Intent intent = new Intent(activity, ReportCommentActivity.class);
        intent.putExtra("OPEN_FROM", openFrom);
        intent.putExtra("extra_item_id", commentId);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before setting content so the screen slides up from the bottom while the screen
        // beneath stays still.
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);

        setContentView(R.layout.activity_empty_with_toolbar_viewstub);
        final ViewStub view_container = (ViewStub) findViewById(R.id.view_container);

        // The stub must get its layout and be inflated before ButterKnife.bind, because binding
        // looks up the cause buttons inside it and throws if a required view is absent.
        view_container.setLayoutResource(R.layout.viewstub_report_comment);
        view_container.inflate();

        ButterKnife.bind(this);

        final Intent intent = getIntent();

        // The card view is bound as optional and may be null, so it is only sized to its content,
        // over a half-dark background, when it exists.
        if (mCardView != null) {
            mCardView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mBackground.setBackgroundResource(R.color.gradient_black_50);
        }

        // This is null if the intent lacks the extra; the presenter stores it as given.
        final String commentId = intent.getStringExtra("extra_item_id");
        getPresenter().setPresenterData(commentId);
        initPage(1);
        setTitle(getString(R.string.report_comment_title));
        mToolbar.setNavigationIcon(R.drawable.ic_cancel);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so this exit animation replaces the default one for the finishing
        // activity.
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    @NonNull @Override public ReportCommentContract.PresenterMethods createPresenterInstance() {
        final ReportCommentPresenter presenter = new ReportCommentPresenter();
        getBaseActivityComponent().inject(presenter);
        return presenter;
    }


    @Override
    public String getStringFromResource(@StringRes final int id) {
        return getResources().getString(id);
    }

    @OnClick({
                 R.id.report_comment_cause_1,
                 R.id.report_comment_cause_2,
                 R.id.report_comment_cause_3,
                 R.id.report_comment_cause_4,
                 R.id.report_comment_cause_5,
                 R.id.report_comment_cause_6,
                 R.id.report_comment_cause_7
             })
    public void onReportButtonClicked(final View view) {
        // Each cause view must be a TextView, because its displayed text, not its id, is what the
        // presenter matches against string resources.
        getPresenter().onReportButtonClicked(((TextView) view).getText().toString());
    }

    @Override
    public void closeScreen() {
        onBackPressed();
    }

    @NonNull @Override public String getPageName() {
        return "PAGE_REPORT_COMMENT";
    }

    @NonNull @Override public TrackEventBuilder addTrackingInformation(@NonNull final TrackEvent trackEvent) {
        final Intent intent = getIntent();
        return trackEvent
                   .addOpenFrom(intent.getStringExtra("OPEN_FROM"))
                   .add("item", intent.getStringExtra("extra_item_id"));
    }
}
