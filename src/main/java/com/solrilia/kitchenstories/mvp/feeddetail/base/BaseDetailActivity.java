/*
 * Hosts a recipe or article detail screen: one or two recycler lists filled by adapters from the
 * subclass, with scroll-driven toolbar effects and presenter callbacks. onCreate binds the views
 * and builds the lists before it attaches the scroll listeners, because every listener reads
 * mMainRecyclerView and mAdapter. While the main list scrolls, the toolbar background, elevation
 * and shadow fade in, the top and bottom header images move at half speed, and the like and
 * collect menu icons follow a favourite icon inside the list. A swipe-up hint shows once per
 * install, and the first scroll removes it. The presenter drives loading, error and complete
 * states, and the options menu is built only after the presenter reports the detail complete.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.Screen;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.base.util.FeedItemTileHelper;
import com.solrilia.kitchenstories.base.util.UrlHelper;
import com.solrilia.kitchenstories.mvp.base.autoplay.VideoAutoPlayContract;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseViewActivity;
import com.solrilia.kitchenstories.mvp.comments.commentlist.CommentListActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.BaseDetailAdapter;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailActivity;
import com.solrilia.kitchenstories.mvp.video.VideoPlayerActivity;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.ui.dialog.FeedbackRequestDialog;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;
import com.solrilia.kitchenstories.ultron.model.video.Video;

/**
 * P is the presenter type and A the adapter type. Subclasses supply adapters through
 * getDetailAdapterInstance and inherit all scroll, menu and navigation behaviour.
 */
public abstract class BaseDetailActivity<P extends BaseDetailContract.BaseDetailPresenterMethods, A extends BaseDetailAdapter> extends BaseViewActivity<P> implements BaseDetailContract.BaseDetailViewMethods {

    /**
     * Kept in a field so onDestroy can unregister it if the hint was never shown and the listener
     * is still attached.
     */
    public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    /**
     * Non-null only while the swipe-up hint is attached and not yet dismissed. The swipe listener
     * uses it to decide whether a scroll should dismiss the hint.
     */
    private View mSwipeUpContainer;
    /**
     * At least 1, so the division that sets mFadeAddedPerPixelScrolled can never divide by zero.
     */
    private float mScreenHeight;
    /**
     * Fraction of full opacity added per pixel scrolled, reaching 1 at half the screen height.
     * With a 1920 px screen it is 1/960.
     */
    private float mFadeAddedPerPixelScrolled;
    /**
     * Toolbar elevation at full opacity. updateActionBarFade scales it down linearly with alpha.
     */
    private float mToolBarElevation;
    protected boolean mShowToolbarPermanently;
    /**
     * Set as soon as the hint is inflated, so the global layout listener never inflates a second
     * one.
     */
    private boolean mHasSeenSwipeGesture;
    /**
     * Set by the first scroll after the hint appears. It keeps the delayed hint animation from
     * making an already dismissed hint visible again.
     */
    private boolean mHasSwiped;
    /**
     * Screen y where the like and collect icons stop moving: the action bar height minus 16 dp.
     */
    private int mToolbarIconTranslationOffset;
    /**
     * True after a state restore. It suspends bottom-image parallax until the bottom item has
     * scrolled out of view once, because the accumulated offset would not match the restored
     * scroll position.
     */
    private boolean mIgnoreParallax;

    @BindView(R.id.scrim)
    public View mScrim;

    @BindView(R.id.toolbar)
    View mToolbar;

    @BindView(R.id.toolbarShadow)
    View mToolbarShadow;

    protected ShareManager mShareManager;

    @BindView(R.id.recyclerViewEmpty)
    protected EmptyStateRecyclerView mMainEmptyStateRecyclerView;

    @BindView(R.id.recyclerView_left_empty)
    protected EmptyStateRecyclerView mLeftEmptyStateRecyclerView;

    protected RecyclerView mMainRecyclerView;
    protected RecyclerView mLeftRecyclerView;
    protected LinearLayoutManager mLayoutManager;

    protected A mAdapter;
    protected A mAdapterSide;

    /**
     * Toolbar menu item views found after a toolbar layout pass. They stay null until then and are
     * cleared in onDestroy.
     */
    protected View mMenuItemLikeView, mMenuItemCollectView;

    /**
     * Called with 0 for a single-list layout, and with 1 for the main list and 2 for the side list
     * in a two-pane layout.
     */
    protected abstract A getDetailAdapterInstance(int viewType);

    /**
     * Dispatches on the concrete item type. Items that are neither a recipe nor an article start
     * nothing.
     */
    public static void launchDetail(Activity activity, BaseFeedItem baseFeedItem, String openedFrom,
                                    String openedFromCookbookId, View image, View gradient) {
        if (baseFeedItem instanceof BaseRecipe) {
            RecipeDetailActivity.launchRecipe(activity, (BaseRecipe) baseFeedItem, openedFrom, openedFromCookbookId, image, gradient);
        } else if (baseFeedItem instanceof Article) {
            ArticleDetailActivity.launchArticle(activity, (Article) baseFeedItem, openedFrom, openedFromCookbookId, image, gradient);
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-in animation for this activity. onBackPressed applies the mirrored pair.
        overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        // Must follow setContentView and ButterKnife.bind, because everything below reads the
        // bound views.
        initPage(1);
        setTitle("");

        // die actionbar ist nur permanent sichtbar wenn wir auf einem tablet sind und im landscape modus
        mShowToolbarPermanently = ConfigurationUtils.isTablet(this) && ConfigurationUtils.isLandscapeOrientation(this);
        // Measured once. The fade rate and the full-alpha scroll position in
        // calculateCurrentActionBarBaseAlpha depend on it.
        mScreenHeight = detScreenHeight();

        // wir wollen das icon translaten bis zum ansatz der actionbar
        mToolbarIconTranslationOffset = ConfigurationUtils.getActionBarHeight(this) - ViewHelper.getPixelByDensity(getResources(), 16);
        // abhaenging von der bildschirmhoehe wollen wir einen fade bauen: bei 0,5 screenheight wollen wir bei 255
        float targetSlideDistance = 0.5f * mScreenHeight;
        // Example: a 1920 px screen gives a target of 960 px, so scrolling 480 px yields 480 * 255
        // / 960, about 127, for alpha.
        mFadeAddedPerPixelScrolled = 1f / targetSlideDistance;
        mToolBarElevation = getResources().getDimension(R.dimen.toolbar_elevation);
        // A restored state means the list may reopen mid-scroll.
        mIgnoreParallax = savedInstanceState != null; // keine Animation bei wiederhergestelltem Zustand

        // Order matters: the lists and adapters must exist before the fade, icon, parallax and
        // swipe listeners are added to mMainRecyclerView.
        initRecyclerViews();
        initToolbarFade();
        initToolbarIconTransition();
        initParallaxImageHeader();
        initSwipeUpAnimation();
        // The scrim is made visible and, on Lollipop and later, enlarged by the status bar height.
        if (mScrim != null) {
            mScrim.setVisibility(View.VISIBLE);
            adjustScrim(mScrim);
        }
        // Only presenters that implement the recommendation contract are asked for
        // recommendations.
        if (getPresenter() instanceof BaseDetailContract.BaseRecommendationDetailPresenter) {
            ((BaseDetailContract.BaseRecommendationDetailPresenter) getPresenter()).loadRecommendations();
        }
        // The shared element enter transition waits until the main list is about to draw its first
        // frame, so the target views already exist.
        if (APILevelHelper.isAPILevelMinimal(21)) {
            // Postpone the shared element enter transition.
            postponeEnterTransition();
            scheduleStartPostponedTransition(mMainEmptyStateRecyclerView);
        }
    }

    /**
     * The pre-draw listener removes itself on the first callback, so the postponed transition
     * starts exactly once. Returning true lets that frame draw.
     */
    private void scheduleStartPostponedTransition(final View sharedElement) {
        sharedElement.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        sharedElement.getViewTreeObserver().removeOnPreDrawListener(this);
                        startPostponedEnterTransition();
                        return true;
                    }
                });
    }

    // screenheight erkennen
    private float detScreenHeight() {
        // wir bestimmen die bildschirmgroesse
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // screenheight zwischenspeichern
        return Math.max(1, size.y);
    }

    /**
     * Without a left list, one adapter of type 0 fills the main list. With one, a type 1 adapter
     * fills the main list and a type 2 adapter the side list. Adapters are created only when
     * mAdapter is still null.
     */
    private void initRecyclerViews() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mMainRecyclerView = mMainEmptyStateRecyclerView.getRecyclerView();
        mMainRecyclerView.setLayoutManager(mLayoutManager);

        if (mLeftEmptyStateRecyclerView == null) {
            if (mAdapter == null) {
                mAdapter = getDetailAdapterInstance(0);
                mMainRecyclerView.setAdapter(mAdapter);
            }
            return;
        }

        mLeftRecyclerView = mLeftEmptyStateRecyclerView.getRecyclerView();
        // The side list gets its own vertical manager. mLayoutManager belongs to the main list
        // only, and the alpha calculation reads it.
        mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (mAdapter == null) {
            mAdapter = getDetailAdapterInstance(1);
            mAdapterSide = getDetailAdapterInstance(2);
            mMainRecyclerView.setAdapter(mAdapter);
            mLeftRecyclerView.setAdapter(mAdapterSide);
        }
    }

    private void initToolbarFade() {
        if (!mShowToolbarPermanently) {
            // scroll listener um die actionbar navigation ein und auszublenden
            mMainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // RecyclerView also reports zero deltas after layout changes. Those are
                    // skipped here so only real scrolls recompute the alpha.
                    if (dx == 0 && dy == 0) {
                        return;
                    }
                    updateActionBarFade(calculateCurrentActionBarBaseAlpha());
                }
            });

            // wir starten mit unsichtbarer actionbar auch ohne scroll
            new Handler().postDelayed(() -> updateActionBarFade(calculateCurrentActionBarBaseAlpha()), 1);
        } else {
            // aha, wir sind auf einem tablet im landscape mode und wollen eine permanent sichtbare actionbar darstellen
            updateActionBarFade(255f);

            int statusBarHeight = 0;
            // Below Lollipop the height stays 0, so the extra top padding is zero.
            if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
                statusBarHeight = ConfigurationUtils.getStatusBarHeight(this);
            }

            // wir erweitern das padding so dass nichts hinter der actionbar verschwindet
            mMainEmptyStateRecyclerView.setPadding(mMainEmptyStateRecyclerView.getPaddingLeft(), mMainEmptyStateRecyclerView.getPaddingTop() + statusBarHeight, mMainEmptyStateRecyclerView.getPaddingRight(), mMainEmptyStateRecyclerView.getPaddingBottom());
            if (mLeftEmptyStateRecyclerView != null) {
                mLeftEmptyStateRecyclerView.setPadding(mLeftEmptyStateRecyclerView.getPaddingLeft(), mLeftEmptyStateRecyclerView.getPaddingTop() + statusBarHeight, mLeftEmptyStateRecyclerView.getPaddingRight(), mLeftEmptyStateRecyclerView.getPaddingBottom());
            }
        }
    }

    private void initToolbarIconTransition() {
        mMainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll event, including zero-delta ones after layout. This keeps
                // the icons in step when the list relayouts.
                updateToolbarIconTranslation();
            }
        });
    }

    /**
     * This listener holds the cached image views and the running offset of the bottom image, so
     * that state lives as long as the listener.
     */
    private void initParallaxImageHeader() {
        mMainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private View mTopImage;
            private View mBottomImage;
            private float mLowerImageOffset = 0;

            @SuppressLint({"CutPasteId"})
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // erstes child und view position holen
                View topView = mMainRecyclerView.getChildAt(0);
                if (topView != null) {
                    // The top image moves only while adapter position 0 is the first attached
                    // child. Example: a scroll offset of 400 px translates it by 200 px, so it
                    // moves at half the list speed.
                    if (mMainRecyclerView.getChildAdapterPosition(topView) == 0) {
                        // wir cachen den image view
                        if (mTopImage == null) {
                            // Looked up once and then reused on later scrolls.
                            mTopImage = topView.findViewById(R.id.image);
                        }
                        if (mTopImage != null) {
                            mTopImage.setTranslationY(mMainRecyclerView.computeVerticalScrollOffset() * 0.5f); // alle langsamer bewegen
                        }
                    }
                }
                int bottomImageIndex = mAdapter.getBottomParallaxImagePosition();
                // A position of 0 or less means the adapter has no bottom parallax image.
                if (bottomImageIndex <= 0) {
                    return;
                }
                View bottomView = mMainRecyclerView.getChildAt(mMainRecyclerView.getChildCount() - 1);
                if (bottomView != null) {
                    int bottomPosition = mMainRecyclerView.getChildAdapterPosition(bottomView);
                    // While the bottom image item is on screen, dy accumulates. Translation is
                    // half the offset minus half the image height. Example: with a 600 px image it
                    // starts at -300 and reaches -200 after 200 px of scrolling.
                    if (bottomPosition >= bottomImageIndex) {
                        if (mBottomImage == null) {
                            mBottomImage = bottomView.findViewById(R.id.bottom_parallax_image);
                        }
                        if (!mIgnoreParallax && mBottomImage != null) {
                            mLowerImageOffset = mLowerImageOffset + dy;
                            mBottomImage.setTranslationY((0.5f * mLowerImageOffset) - 0.5f * mAdapter.getBottomParallaxImageHeight());
                        }
                    } else if (mLowerImageOffset != 0f || mIgnoreParallax) {
                        mLowerImageOffset = 0f;
                        mIgnoreParallax = false;
                    }
                }
            }
        });
    }

    private void initSwipeUpAnimation() {
        // The first scroll while the hint is shown hides it, stores the preference and unregisters
        // this listener, so the hint is dismissed only once.
        mMainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mSwipeUpContainer == null) {
                    return;
                }
                removeSwipeUpContainer();
                mHasSwiped = true;
                mKitchenPreferences.setHasSeenSwipeUpGesture(true);
                mMainRecyclerView.removeOnScrollListener(this);
            }
        });
        // The layout listener is registered only if the hint has never been seen.
        if (!mKitchenPreferences.getHasSeenSwipeUpGesture()) {
            mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mHasSeenSwipeGesture || mMainEmptyStateRecyclerView == null)
                        return;

                    float swipeGesturePosition = getSwipeGesturePosition();
                    // Zero means the watch-now button is not laid out yet. The listener keeps
                    // waiting on later layouts until it gets a positive position, then removes
                    // itself.
                    if (swipeGesturePosition > 0) {
                        showSwipeGesture(swipeGesturePosition);
                        // nur einmal anzeigen, danach nicht mehr auf layout-aenderungen hoeren
                        mMainRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            };
            mMainRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    /**
     * Returns the y at which the hint should sit: the container height above the watch-now button,
     * or above the title when the button is at or above the screen top. Example: a button at y 900
     * with a 120 px container gives 780.
     */
    private float getSwipeGesturePosition() {
        // wir orientieren uns beim anzeigen der geste am watch now button
        View watchNowButton = mMainEmptyStateRecyclerView.findViewById(R.id.details_badge_watch_now);
        if (watchNowButton == null) {
            return 0;
        } else {
            int[] location = new int[2];
            watchNowButton.getLocationOnScreen(location);
            // ist ein wert kleiner gleich 0 bereits nicht sichtbar, wir nutzen dann den title als position
            if (location[1] <= 0) {
                mMainEmptyStateRecyclerView.findViewById(R.id.title).getLocationOnScreen(location);
            }
            return location[1] - getResources().getDimensionPixelSize(R.dimen.swipe_gesture_container_height);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseDetailContract.BaseDetailPresenterMethods) getPresenter()).onResume(Screen.isOrientationChanged());
    }

    @Override
    protected void onDestroy() {
        // Dropping the icon views stops updateToolbarIconTranslation from touching them after
        // destruction.
        mMenuItemLikeView = null;
        mMenuItemCollectView = null;

        if (mMainRecyclerView != null) {
            // Scroll and layout listeners are removed before the list reference is cleared,
            // because they capture this activity.
            mMainRecyclerView.clearOnScrollListeners();
            if (mGlobalLayoutListener != null) {
                mMainRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            }
            mMainRecyclerView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The mirrored exit animation is skipped when the inherited flag asks for it.
        if (!mIgnoreBackTransition) {
            overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for this request code that carries the cookbook message is handled
        // here. It may show the feedback dialog, always shows the message as a snackbar, and then
        // returns.
        if (requestCode == 4711 && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("activity_result_cookbook_message")) {
                // The feedback dialog appears only to users who are past the first-time feed and
                // have not seen the request yet.
                if (!mKitchenPreferences.needsFirstTimeFeed() && !mKitchenPreferences.getHasSeenFeedbackRequest()) {
                    super.onActivityResult(requestCode, resultCode, data);
                    showFeedbackRequest();
                }
                SnackbarHelper.show(this, data.getStringExtra("activity_result_cookbook_message"));
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        final P presenter = getPresenter();

        // Until the detail is complete the menu stays empty. showCompleteDetail invalidates the
        // menu, so this runs again once the data is loaded.
        if (!presenter.isDetailComplete()) {
            return super.onCreateOptionsMenu(menu);
        }

        menuInflater.inflate(R.menu.menu_details_base, menu);
        if (presenter instanceof BaseDetailContract.BaseSaveableDetailPresenter) {
            menuInflater.inflate(R.menu.menu_details_like_and_save, menu);
            // Move and remove actions appear only when the detail was opened from a cookbook.
            if (((BaseDetailContract.BaseSaveableDetailPresenter) presenter).getOpenedFromCookbookId() != null) {
                menuInflater.inflate(R.menu.menu_details_move_and_remove, menu);
            }

            /**
             * Layout-Änderung am Toolbar
             */
            if (mToolbar != null) {
                // One-shot listener on the next toolbar layout. It resets the old icon views,
                // looks up the newly inflated ones, applies the current translation and
                // unregisters itself. Each menu rebuild adds a fresh listener.
                mToolbar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (mMenuItemLikeView != null) {
                            mMenuItemLikeView.setTranslationY(0);
                        }
                        if (mMenuItemCollectView != null) {
                            mMenuItemCollectView.setTranslationY(0);
                        }
                        mMenuItemLikeView = mToolbar.findViewById(R.id.action_like);
                        mMenuItemCollectView = mToolbar.findViewById(R.id.action_collect);
                        updateToolbarIconTranslation();
                        mToolbar.removeOnLayoutChangeListener(this);
                    }
                });
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem likeIcon = menu.findItem(R.id.action_like);
        if (likeIcon != null) {
            // Non-saveable presenters always show the unselected icon.
            boolean isLiked = getPresenter() instanceof BaseDetailContract.BaseSaveableDetailPresenter && ((BaseDetailContract.BaseSaveableDetailPresenter) getPresenter()).isLiked();
            likeIcon.setIcon(isLiked ? R.drawable.ic_like_selected : R.drawable.ic_like);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every listed id counts as handled. Other ids go to the superclass.
        boolean handled = true;

        final P presenter = getPresenter();
        switch (item.getItemId()) {
            case R.id.action_collect:
                if (presenter instanceof BaseDetailContract.BaseSaveableDetailPresenter) {
                    ((BaseDetailContract.BaseSaveableDetailPresenter) presenter).addToCollection();
                }
                break;
            case R.id.action_delete:
                if (presenter instanceof BaseDetailContract.BaseSaveableDetailPresenter) {
                    ((BaseDetailContract.BaseSaveableDetailPresenter) presenter).deleteFromCookbookValidation();
                }
                break;
            case R.id.action_like:
                // When toggleLike returns true, the menu icon refreshes, and so does the adapter
                // showing like state: the side adapter in two-pane mode, otherwise the main one.
                if (presenter instanceof BaseDetailContract.BaseSaveableDetailPresenter && ((BaseDetailContract.BaseSaveableDetailPresenter) presenter).toggleLike()) {
                    invalidateOptionsMenu();
                    if (mAdapterSide != null) {
                        mAdapterSide.notifyDataSetChanged();
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.action_move:
                if (presenter instanceof BaseDetailContract.BaseSaveableDetailPresenter) {
                    ((BaseDetailContract.BaseSaveableDetailPresenter) presenter).move2Collection();
                }
                break;
            case R.id.action_share:
                // Share is available on every presenter, so no type check is needed.
                presenter.share();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    /*
    Verschiebt die toolbar icons passend zur position des favoriten icons in der liste
     */
    public void updateToolbarIconTranslation() {
        if (mMenuItemLikeView != null || mMenuItemCollectView != null) {
            int translateY = 0;
            // wir fahren die icons so um 'ne action bar weit vor dem eintauchen in die actionbar
            View favIconRV = mMainEmptyStateRecyclerView.findViewById(R.id.favorite_status_recipe_detail);
            if (favIconRV != null) {
                int[] location = new int[2];
                favIconRV.getLocationOnScreen(location);
                translateY = location[1] - mToolbarIconTranslationOffset;
                if (translateY < 0) {
                    translateY = 0;
                }
            }
            if (mMenuItemLikeView != null) {
                mMenuItemLikeView.setTranslationY(translateY);
            }
            if (mMenuItemCollectView != null) {
                mMenuItemCollectView.setTranslationY(translateY);
            }
        }
    }

    /**
     * Each call adds the status bar height again, so it is called once, from onCreate. Below
     * Lollipop the scrim is unchanged.
     */
    protected void adjustScrim(View scrimView) {
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            int statusBarHeight = ConfigurationUtils.getStatusBarHeight(this);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) scrimView.getLayoutParams();
            layoutParams.height += statusBarHeight;
            scrimView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns a toolbar alpha from 0 to 255. It is 0 while item 0 is fully visible. If item 0 is
     * scrolled away, the scroll distance is taken as the screen height, which saturates at 255.
     * Otherwise the distance is item 0's negative y.
     */
    public float calculateCurrentActionBarBaseAlpha() {
        // wir bestimmen die aktuelle scroll koordinate anhand des ersten elements
        int scrollPosition = 0;
        View view = null;

        // Without attached children there is nothing to measure, so the alpha stays 0.
        if (mLayoutManager != null && mLayoutManager.findFirstCompletelyVisibleItemPosition() != 0 && mLayoutManager.getChildCount() > 0) {
            if (mLayoutManager.findFirstVisibleItemPosition() > 0) {
                scrollPosition = (int) mScreenHeight;
            } else if ((view = mLayoutManager.findViewByPosition(0)) != null) {
                scrollPosition = (int) view.getY() * -1;
            }
        }
        // Example: item 0 at y -240 on a 1920 px screen gives 240 * 255 / 960, which is 63.
        return Math.max(0, (int) Math.min(255, ((scrollPosition * 255) * mFadeAddedPerPixelScrolled)));
    }

    /**
     * Loads the background drawable on every call and applies the clamped alpha. Elevation and
     * shadow alpha scale with it, so alpha 127 with an 8 px elevation gives about 4 px.
     */
    public void updateActionBarFade(float alphaToSet) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Drawable actionBarBG = ContextCompat.getDrawable(this, R.drawable.actionbar_background);
            // A permanently shown toolbar ignores the requested value and stays opaque.
            int alpha = mShowToolbarPermanently ? 255 : Math.max(0, (int) Math.min(255, alphaToSet));

            actionBarBG.setAlpha(alpha);
            actionBar.setBackgroundDrawable(actionBarBG);
            actionBar.setElevation(alpha * mToolBarElevation / 255);
            if (mToolbarShadow != null) {
                mToolbarShadow.setAlpha(alpha / 255f);
            }
        }
    }

    public void showSwipeGesture(float position) {
        // The hint is inflated into the list container, not into the list's adapter rows, so it
        // floats above the items.
        mSwipeUpContainer = LayoutInflater.from(this).inflate(R.layout.swipe_up_container, mMainEmptyStateRecyclerView, false);
        if (mSwipeUpContainer != null) {
            mMainEmptyStateRecyclerView.addView(mSwipeUpContainer);
            mHasSeenSwipeGesture = true;

            // Slides from the bottom of the screen to the target y after a 1 s delay, over 800 ms,
            // with an overshoot.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mSwipeUpContainer, "y", ConfigurationUtils.getScreenSize(this).y, position);
            objectAnimator.setDuration(800L);
            objectAnimator.setStartDelay(1000L);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Made visible only when the animation starts, and not at all if the user
                    // scrolled during the delay.
                    if (mSwipeUpContainer != null && !mHasSwiped) {
                        mSwipeUpContainer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            objectAnimator.setInterpolator(new OvershootInterpolator(1.5f));
            objectAnimator.start();
        }
    }

    /**
     * Hides the hint and drops the reference. The view stays attached with GONE visibility.
     */
    protected void removeSwipeUpContainer() {
        if (mSwipeUpContainer != null) {
            mSwipeUpContainer.setVisibility(View.GONE);
            mSwipeUpContainer = null;
        }
    }

    @Override
    public void showCompleteDetail() {
        mMainEmptyStateRecyclerView.hideEmptyViews();
        // Both adapters get the full detail and a refresh. The menu is invalidated so
        // onCreateOptionsMenu now builds the actions.
        mAdapter.tryInflateDetailCompletely();
        mAdapter.notifyDataSetChanged();
        if (mAdapterSide != null) {
            mAdapterSide.tryInflateDetailCompletely();
            mAdapterSide.notifyDataSetChanged();
        }
        invalidateOptionsMenu();
    }

    @Override
    public void showLoadingIndicator() {
        mMainEmptyStateRecyclerView.showLoadingIndicator();
    }

    @Override
    public void showLoadingPartially() {
        // A partial load only refreshes the main adapter. The loading indicator is left as is.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadingError() {
        // The retry button restarts loading through the presenter.
        mMainEmptyStateRecyclerView.showError(R.string.error_retry_later, v -> getPresenter().initDataLoading());
    }

    @Override
    public void showLoadingErrorAsSnackbar(int errorMessageId) {
        // An indefinite snackbar offers retry. The adapter refresh lets rows react to the failed
        // load.
        SnackbarHelper.show(this, errorMessageId, R.string.network_error_retry, Snackbar.LENGTH_INDEFINITE, view -> getPresenter().initDataLoading());
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFeedbackRequest() {
        FeedbackRequestDialog feedbackRequestDialog = new FeedbackRequestDialog();
        feedbackRequestDialog.show(getSupportFragmentManager(), "FeedbackRequestDialog");
        // Recorded immediately, so onActivityResult never offers the dialog again.
        mKitchenPreferences.setHasSeenFeedbackRequest(true);
    }

    @Override
    public void rateApplication() {
        mShareManager.rateApplication();
    }

    @Override
    public void applicationFeedback() {
        mShareManager.applicationFeedback();
    }

    @Override
    public void showDetails(BaseFeedItem baseFeedItem) {
        View imageView = null;
        View gradientView = null;
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            // Shared element views are looked up only on Lollipop and later, by a view tagged with
            // the item id. If either view is not found, null is passed.
            View recipeTileContainer = mMainEmptyStateRecyclerView.findViewWithTag(baseFeedItem.getId());
            if (recipeTileContainer != null) {
                imageView = ButterKnife.findById(recipeTileContainer, R.id.image);
                gradientView = ButterKnife.findById(recipeTileContainer, R.id.image_gradient);
            }
        }
        // Opened with the source label "DETAIL" and no cookbook id, so the new screen shows no
        // move or remove actions.
        launchDetail(this, baseFeedItem, "DETAIL", null, imageView, gradientView);
    }

    @Override
    public void startVideo(Video video) {
        View videoView = null;
        // A shared video view is passed only when the presenter has an automatic player. The
        // source label depends on the same check.
        boolean showAutomaticPlayer = getPresenter() instanceof VideoAutoPlayContract.VideoAutoPlayPresenterMethods && ((VideoAutoPlayContract.VideoAutoPlayPresenterMethods) getPresenter()).hasAutomaticPlayer();
        if (showAutomaticPlayer) {
            View wrapper = mMainRecyclerView.findViewWithTag(video.getId());
            if (wrapper != null) {
                videoView = wrapper.findViewById(R.id.exo_player_view);
            }
        }
        VideoPlayerActivity.startWithSharedVideo(this, video, showAutomaticPlayer ? "AUTOMATIC_PLAYER" : "PAGE_RECIPES", videoView);
    }

    @Override
    public void startYouTube(String youtubeVideoId) {
        FeedItemTileHelper.startYouTubeIntent(youtubeVideoId, this, mMainRecyclerView);
    }

    @Override
    public void startLogin(int loginMode, int signUpCase) {
        LoginActivity.start(this, loginMode, signUpCase);
    }

    @Override
    public void updateToolbarMenu() {
        invalidateOptionsMenu();
    }

    @Override
    public int openUrl(String urlString) {
        // Passes on the helper's return value unchanged.
        return UrlHelper.openInternalOrExternalUrl(this, urlString);
    }

    @Override
    public void openComments(BaseFeedItem baseFeedItem) {
        CommentListActivity.launch(this, baseFeedItem);
    }
}
