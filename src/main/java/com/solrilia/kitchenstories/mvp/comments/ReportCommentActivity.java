/*
 * Shows a screen of seven reasons for reporting a comment. launch starts it with the comment id
 * and the place it was opened from, and onCreate inflates the content stub, binds the views, hands
 * the id to the presenter and sends a page view. A click on a reason passes the button's text to
 * the presenter, which can call closeScreen; closeScreen goes through onBackPressed so the
 * slide-down exit animation plays.
 */
package com.solrilia.kitchenstories.mvp.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseViewActivity;

public class ReportCommentActivity extends BaseViewActivity <ReportCommentContract.PresenterMethods>
        implements ReportCommentContract.ViewMethods {

    //================================== STATIC VARS ==================================
    public static final String EXTRA_ITEM_ID = "extra_item_id";

    //================================== VARS ========================================
    @BindView(R.id.card_view) CardView mCardView;
    @BindView(R.id.toolbar_layout) Toolbar mToolbar;
    @BindView(R.id.background) View mBackground;

    //================================== METHODS ======================================
    public static void launch(Context activity, String commentId, String openFrom) {
        Intent intent = new Intent(activity, ReportCommentActivity.class);
        // OPEN_FROM is read back in onCreate for tracking.
        intent.putExtra("OPEN_FROM", openFrom);
        intent.putExtra(EXTRA_ITEM_ID, commentId);
        activity.startActivity(intent);
    }

    //--------------------------------- LIFECYCLE ------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);
        setContentView(R.layout.activity_empty_with_toolbar_viewstub);

        // The stub is inflated before ButterKnife.bind, so the bound views exist when bind looks
        // them up.
        ViewStub container = (ViewStub) findViewById(R.id.view_container);
        container.setLayoutResource(R.layout.viewstub_report_comment);
        container.inflate();
        ButterKnife.bind(this);

        Intent launchIntent = getIntent();

        // The card view is looked up as optional, so it can be null; when present, it wraps its
        // content and the background is dimmed.
        if (mCardView != null) {
            mCardView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mBackground.setBackgroundResource(R.color.gradient_black_50);
        }

        String id = launchIntent.getStringExtra(EXTRA_ITEM_ID);
        // The id is null if the activity was started without the extra.
        getPresenter().setPresenterData(id);

        String openFrom = launchIntent.getStringExtra("OPEN_FROM");
        TrackEvent.pageviewPost(
                TrackEvent.pageEvent("PAGE_REPORT_COMMENT")
                        .add("OPEN_FROM", openFrom)
                        .add("item", id));

        initPage(1);
        setTitle(getString(R.string.report_comment_title));
        mToolbar.setNavigationIcon(R.drawable.ic_cancel);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is set after super so it applies to this closing.
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    //--------------------------- MVP BASE ACTIVITY ----------------------------------
    @Override
    public ReportCommentContract.PresenterMethods createPresenterInstance() {
        // Creating the presenter through the object graph fills its injected fields.
        return mObjectGraph.inject(new ReportCommentPresenter());
    }

    //--------------------------- MVP BASE VIEW --------------------------------------
    @Override
    public String getStringFromResource(int res) {
        return getResources().getString(res);
    }

    //--------------------------- BUTTER KNIFE ---------------------------------------
    @OnClick({R.id.report_comment_cause_1, R.id.report_comment_cause_2, R.id.report_comment_cause_3, R.id.report_comment_cause_4, R.id.report_comment_cause_5, R.id.report_comment_cause_6, R.id.report_comment_cause_7})
    public void onReportButtonClicked(View view) {
        // The presenter receives the button's visible text as the report, not its view id.
        getPresenter().onReportButtonClicked(((TextView) view).getText().toString());
    }

    //--------------------------- MVP VIEW METHODS -----------------------------------
    @Override
    public void closeScreen() {
        // Closing through onBackPressed keeps the slide-down exit animation.
        onBackPressed();
    }

}
