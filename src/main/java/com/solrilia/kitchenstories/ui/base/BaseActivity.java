package com.solrilia.kitchenstories.ui.base;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.LocaleChangedEvent;
import com.solrilia.kitchenstories.base.event.MessageEvent;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.module.BaseActivityComponent;
import com.solrilia.kitchenstories.module.BaseActivityModule;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.widget.TimerView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the screens of this generation: gets its preferences and event bus from the activity
 * graph, sets up the toolbar (initPage) and hosts the kitchen timer.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** The view the screen's snackbars are shown at (its content; a screen may name another). */
    public View getSnackBarView() {
        return findViewById(android.R.id.content);
    }

    /** initPage modes: a back arrow, a close button, or no navigation button (a root screen). */
    public static final int PAGE_BACK = 1;
    public static final int PAGE_CLOSE = 2;
    public static final int PAGE_ROOT = 3;

    @Inject
    public KitchenPreferences mKitchenPreferences;
    @Inject
    public EventBus mEventBus;

    /** The cast button of the layout, if it has one (bound by BaseActivity_ViewBinding). */
    public androidx.mediarouter.app.MediaRouteButton mMediaRouteButton;
    /** The cast framework's context; null where no cast is set up (the players then play locally). */
    protected com.google.android.gms.cast.framework.CastContext mCastContext;

    /** Set when the screen leaves without the reverse of its enter transition. */
    protected boolean mIgnoreBackTransition;

    /** The older screens' Dagger 1 graph (null until one is set). */
    protected dagger.ObjectGraph mObjectGraph;

    /** The screen that opens a deep link of each data type (ActivityDataHelper's types), by class name. */
    private static final String[] EXTERNAL_SCREENS = {
            null,
            "com.solrilia.kitchenstories.mvp.feed.FeedActivity",
            "com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailActivity",
            "com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailActivity",
            "com.solrilia.kitchenstories.mvp.howto.HowToFeedActivity",
            null,
            "com.solrilia.kitchenstories.mvp.search.FeaturedSearchActivity",
            "com.solrilia.kitchenstories.mvp.search.SearchActivity",
            "com.solrilia.kitchenstories.mvp.search.FeaturedSearchActivity",
            null,
            "com.solrilia.kitchenstories.mvp.user.ProfileActivity",
            "com.solrilia.kitchenstories.mvp.user.ProfileActivity",
            "com.solrilia.kitchenstories.mvp.comments.commentdetail.CommentDetailActivity"};

    private BaseActivityComponent mBaseActivityComponent;
    private TimerView mTimerView;
    private boolean mTimerOnTop;

    public BaseActivityComponent getBaseActivityComponent() {
        if (mBaseActivityComponent == null) {
            mBaseActivityComponent = KitchenStoriesApp.getAppComponent().plus(new BaseActivityModule(this));
        }
        return mBaseActivityComponent;
    }

    /** Opens the screen of a deep link, handing it the link as its "deeplink" extra. */
    public static void launchFromExternal(android.content.Context context, com.solrilia.kitchenstories.base.model.ActivityData data) {
        if (data == null || data.mDataType < 0 || data.mDataType >= EXTERNAL_SCREENS.length || EXTERNAL_SCREENS[data.mDataType] == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent().setClassName(context, EXTERNAL_SCREENS[data.mDataType]).putExtra("deeplink", data);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getLayoutInflater().setFactory2(new SupportLayoutInflaterFactory(getDelegate()));
        super.onCreate(savedInstanceState);
        getBaseActivityComponent().inject(this);
        mObjectGraph = KitchenStoriesApp.get(this).createScopedModules(new BaseActivityModule(this));
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new android.support.v4.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(android.support.v4.app.FragmentManager manager, android.support.v4.app.Fragment fragment) {
                registerOnOldestBus(fragment); // also a child fragment, or one a route added after the screen resumed
            }
        }, true);
    }

    /** The screen and its subclass receive their bus events (KSEventBusIndex) while started. */
    @Override
    protected void onStart() {
        super.onStart();
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    /**
     * The oldest screens' handlers (de.greenrobot @Subscribe) take that generation's bus, where its services
     * post; a screen that registers there itself has done so by now (in onStart or onResume).
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        registerOnOldestBus(this);
        for (android.support.v4.app.Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed()) {
                registerOnOldestBus(fragment); // its fragments' handlers likewise (BaseFragment.onPause unregisters)
            }
        }
    }

    private static void registerOnOldestBus(Object subscriber) {
        for (Class<?> type = subscriber.getClass(); type != null && !type.getName().startsWith("android."); type = type.getSuperclass()) {
            for (java.lang.reflect.Method method : type.getDeclaredMethods()) { // its own handlers or its bases'
                if (method.isAnnotationPresent(de.greenrobot.event.Subscribe.class) && !de.greenrobot.event.EventBus.getDefault().isRegistered(subscriber)) {
                    de.greenrobot.event.EventBus.getDefault().register(subscriber);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        mEventBus.unregister(this);
        if (de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /** The content language changed: the screen's texts follow it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void localeChanged(LocaleChangedEvent event) {
        checkLocale();
    }

    /** A message the previous screen left on the bus (the login screen's success): shown once, here. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void showMessage(MessageEvent event) {
        mEventBus.removeStickyEvent(event);
        if (event.msgId != -1) { // -1: an event without a message (AuthEvent.success/canceled, some failures)
            SnackbarHelper.show(this, event.msgId);
        }
    }

    /** Shows the screen's texts in the content language the user chose. */
    protected void checkLocale() {
        java.util.Locale locale = mKitchenPreferences.getPreferredLocale();
        android.content.res.Configuration configuration = getResources().getConfiguration();
        if (locale != null && !locale.equals(configuration.locale)) {
            configuration.setLocale(locale);
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
    }

    protected void initPage(int mode) {
        initPage(mode, null);
    }

    protected void initPage(int mode, @StringRes int title) {
        initPage(mode, getString(title));
    }

    /** Makes the layout's toolbar the action bar, with the navigation button of the mode. */
    protected void initPage(int mode, String title) {
        Toolbar toolbar = findViewById(R.id.toolbar_layout);
        if (toolbar != null) {
            initToolbar(toolbar, title != null);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        if (title != null) {
            actionBar.setTitle(title);
        }
        actionBar.setDisplayHomeAsUpEnabled(mode != PAGE_ROOT);
        if (mode == PAGE_CLOSE) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close);
        }
    }

    /** The oldest screens' form: the layout's toolbar becomes the action bar. */
    protected void initToolbar(boolean showTitle) {
        initToolbar((Toolbar) findViewById(R.id.toolbar_layout), showTitle);
    }

    protected void initToolbar(Toolbar toolbar, boolean showTitle) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(showTitle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /** A see-through action bar over the content, without its shadow. */
    protected void setActionBarTransparent(View shadow) {
        Toolbar toolbar = findViewById(R.id.toolbar_layout);
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        if (shadow != null) {
            shadow.setVisibility(View.GONE);
        }
    }

    /** Lets the scrim behind a transparent action bar reach from the top of the screen to below it. */
    protected void adjustScrimOffset(View scrim) {
        Toolbar toolbar = findViewById(R.id.toolbar_layout);
        if (scrim != null && toolbar != null) {
            ViewGroup.LayoutParams params = scrim.getLayoutParams();
            params.height = Math.max(params.height, toolbar.getLayoutParams().height);
            scrim.setLayoutParams(params);
        }
    }

    /** Moves a view down (or up, for a negative offset) by its top margin, e.g. by the status bar height. */
    protected void translateView(View view, int offset) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin += offset;
        view.setLayoutParams(params);
    }

    /** Where the timer shows: over the top of the content or at its bottom. */
    protected void setTimerPosition(boolean top) {
        mTimerOnTop = top;
    }

    /** Shows the running timer's stop dialog, or the picker that starts a timer. */
    public void toggleTimer() {
        if (mTimerView == null) {
            mTimerView = new TimerView(this);
        }
        if (mTimerView.isTimerStarted()) {
            mTimerView.showTimerStopDialog();
        } else {
            new TimerPickerDialog().show(getSupportFragmentManager(), TimerPickerDialog.TAG);
        }
    }

    /** The bar of the running cast opens the cast route chooser. */
    protected void onCastContainerClick() {
        if (mMediaRouteButton != null) {
            mMediaRouteButton.performClick();
        }
    }

    /** The picker's choice starts the kitchen timer. */
    public void onTimerTimeChosen(long millis) {
        if (mTimerView == null) {
            mTimerView = new TimerView(this);
        }
        mTimerView.startTimer(millis);
    }

    public boolean isTimerOnTop() {
        return mTimerOnTop;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
