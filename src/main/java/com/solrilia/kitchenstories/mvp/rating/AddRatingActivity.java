/*
 * Shows a screen where the user rates a feed item; it slides up from the bottom on open and slides
 * back down on close. launch packs the item into the intent, and onCreate inflates the rating
 * layout into a stub, binds the views and hands the item to the presenter. Each onResume calls the
 * presenter's init, which answers through init(mode), enableSubmitButton and hideSubText to reveal
 * the rating block, the submit button and the texts. Star choices, whether made on the widget or
 * through the five suggestion buttons, go to the widget. The submit button uploads through the
 * presenter and closes the screen.
 */
package com.solrilia.kitchenstories.mvp.rating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseViewActivity;
import com.solrilia.kitchenstories.ui.widget.rating.SetRatingWidget;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

public class AddRatingActivity extends BaseViewActivity<AddRatingContract.PresenterMethods> implements TrackEvent.TrackablePage, AddRatingContract.ViewMethods {

    @BindView(R.id.loading_indicator)
    View mLoadingIndicator;
    @BindView(R.id.rating_block)
    View mRatingBlock;
    @BindView(R.id.toolbar_layout)
    Toolbar mToolbar;
    @BindView(R.id.btn_submit_rating)
    Button mButton;
    @BindView(R.id.set_rating_widget)
    SetRatingWidget mRatingWidget;
    @BindView(R.id.rating_headline)
    TextView mHeadline;
    @BindView(R.id.rating_subline)
    TextView mSubline;
    @Nullable
    @BindView(R.id.card_view)
    CardView mCardView;
    @BindView(R.id.background)
    View mBackground;
    @BindView(R.id.grid_layout)
    GridLayout mGridLayout;

    /**
     * Cleared on the first onResume, so the delayed column-count reset runs once per activity
     * instance.
     */
    private boolean mSamsungHackFirstInit = true;

    /**
     * openFrom is stored under "OPEN_FROM" and the item's id under "extra_feed_item_id", both read
     * back for tracking. The feed item is read back as a Parcelable extra in onCreate.
     */
    public static void launch(Context activity, BaseFeedItem feedItem, String openFrom) {
        Intent intent = new Intent(activity, AddRatingActivity.class);
        intent.putExtra("OPEN_FROM", openFrom);
        intent.putExtra("extra_feed_item", feedItem);
        intent.putExtra("extra_feed_item_id", feedItem.getId());

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, and paired with the slide-down animation in onBackPressed.
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);

        setContentView(R.layout.activity_empty_with_toolbar_viewstub);
        ViewStub viewStub = (ViewStub) findViewById(R.id.view_container);
        viewStub.setLayoutResource(R.layout.viewstub_add_rating);
        // The stub is inflated before binding because the bound views live in the inflated layout,
        // so binding earlier would not find them.
        viewStub.inflate();

        ButterKnife.bind(this);

        final Intent intent = getIntent();

        // The card view is optional in the layout; when it is present, its height comes from a
        // dimension resource and the background gets the gradient_black_50 color.
        if (mCardView != null) {
            LayoutParams layoutParams = mCardView.getLayoutParams();
            int height = getResources().getDimensionPixelSize(R.dimen.add_rating_card_height);
            layoutParams.height = height;
            mBackground.setBackgroundResource(R.color.gradient_black_50);
        }

        BaseFeedItem feedItem = intent.getParcelableExtra("extra_feed_item");
        // The presenter needs the item before onResume calls its init, since loading the user's
        // rating uses the item's id.
        getPresenter().setPresenterData(feedItem);
        initPage(1);
        setTitle("");

        mToolbar.setNavigationIcon(R.drawable.ic_cancel);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reverses the opening animation: the screen underneath stays put while this one slides
        // down.
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    @Override
    public void onResume() {
        super.onResume();
        // init presenter + trigger loading rating from api
        getPresenter().init();

        // on the first resume, re-set the grid's column count shortly afterwards to force a relayout
        if (mSamsungHackFirstInit) {
            mSamsungHackFirstInit = false;
            // A Handler created here in onResume binds to the main thread's looper, so the posted
            // task runs on the main thread.
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (mGridLayout != null) {
                    mGridLayout.setColumnCount(mGridLayout.getColumnCount());
                }
            }, 10);
        }
    }

    @Override
    public void hideSubText() {
        // INVISIBLE rather than GONE keeps the subline's space, so the layout does not shift when
        // the text disappears.
        if (mSubline.getVisibility() == View.VISIBLE) {
            mSubline.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void enableSubmitButton() {
        // The presenter calls this only once the user has changed the rating, so the button
        // appears only after a real choice.
        mButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_submit_rating)
    public void rateItem() {
        // The presenter skips the upload when the rating is outside 0 to 1 or no item is set, but
        // the screen closes either way.
        getPresenter().uploadFeedItemRating();
        onBackPressed();
    }

    @OnClick({R.id.add_rating_suggestion_1_stars, R.id.add_rating_suggestion_2_stars, R.id.add_rating_suggestion_3_stars, R.id.add_rating_suggestion_4_stars, R.id.add_rating_suggestion_5_stars})
    public void onRatingSuggestionClicked(View view) {
        // Star indices are zero-based; for example, the three-star suggestion selects index 2.
        switch (view.getId()) {
            case R.id.add_rating_suggestion_1_stars:
                mRatingWidget.setSelectedStarAndUpdateRating(0);
                break;
            case R.id.add_rating_suggestion_2_stars:
                mRatingWidget.setSelectedStarAndUpdateRating(1);
                break;
            case R.id.add_rating_suggestion_3_stars:
                mRatingWidget.setSelectedStarAndUpdateRating(2);
                break;
            case R.id.add_rating_suggestion_4_stars:
                mRatingWidget.setSelectedStarAndUpdateRating(3);
                break;
            case R.id.add_rating_suggestion_5_stars:
                mRatingWidget.setSelectedStarAndUpdateRating(4);
                break;
        }
    }

    @Override
    public void init(int mode) {
        // Linking the widget to the presenter lets it read and report the rating through the
        // presenter's rating-widget methods.
        mRatingWidget.setPresenter(getPresenter());
        mLoadingIndicator.setVisibility(View.GONE);
        // MODE_ADD keeps the layout's default texts; only an existing rating switches them to the
        // update wording.
        if (mode == AddRatingPresenter.MODE_UPDATE) {
            mHeadline.setText(R.string.rate_it_again);
            mSubline.setText(R.string.last_rating);
            mButton.setText(R.string.update_rating);
        }
        mRatingBlock.setVisibility(View.VISIBLE);
    }

    @Override
    public AddRatingPresenter createPresenterInstance() {
        AddRatingPresenter presenter = new AddRatingPresenter();
        // Injection supplies the presenter's service and event bus before the presenter is used.
        getBaseActivityComponent().inject(presenter);
        return presenter;
    }

    @Override
    public String getPageName() {
        return "PAGE_RATE_RECIPE";
    }

    @Override
    public TrackEventBuilder addTrackingInformation(TrackEvent trackEvent) {
        Intent intent = getIntent();
        // Reads back the extras written by launch; a missing extra yields null.
        return trackEvent.addOpenFrom(intent.getStringExtra("OPEN_FROM"))
                .add("RECIPE", intent.getStringExtra("extra_feed_item_id"));
    }

}
