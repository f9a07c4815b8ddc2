/*
 * Runs the add-rating screen. It shows a rating widget and a comment editor inside a toolbar
 * layout whose content is inflated from a view stub. The activity gets its presenter through an
 * injection delegate that hands it the feed item from the launching intent. The presenter drives
 * the screen through the ViewMethods and EnterCommentViewMethods callbacks for loading, errors,
 * images and menu state. The options menu's send action is enabled only while the presenter
 * reports an unsaved comment. Presenter state is saved under a bundle key and restored on
 * recreation.
 */
package com.solrilia.kitchenstories.feature.rating.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import com.google.android.material.snackbar.Snackbar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.solrilia.kitchenstories.base.util.bitmap.ImageHelper;
import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.feature.common.databinding.ActivityEmptyWithToolbarViewstubBinding;
import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.rating.R;
import com.solrilia.kitchenstories.feature.rating.presentation.AddRatingPresenter;
import com.solrilia.kitchenstories.feature.rating.presentation.EnterCommentViewMethods;
import com.solrilia.kitchenstories.feature.rating.presentation.PresenterMethods;
import com.solrilia.kitchenstories.feature.rating.presentation.ViewMethods;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AddRatingActivity extends BaseToolbarActivity
	implements ViewMethods, EnterCommentViewMethods {

	/**
	 * Each view lookup is lazy, so findViewById runs on first access and the result is cached;
	 * none may be read before onCreate has inflated stubThree, or the lookup runs too early and
	 * the cached value is null.
	 */
	private final Lazy loadingIndicatorViewDelegate;
	private final Lazy ratingBlockViewDelegate;
	private final Lazy ratingWidgetDelegate;
	private final Lazy headlineTextViewDelegate;
	private final Lazy subtitleTextViewDelegate;
	private final Lazy enterCommentViewDelegate;
	private final Lazy enterCommentContainerDelegate;
	private final PresenterInjectionDelegate presenterDelegate;
	private final Lazy bindingDelegate;
	/**
	 * Index 0 holds the presenter property reference that getPresenter passes to the delegate's
	 * getValue; the static block fills only that slot.
	 */
	static final KProperty[] delegatedProperties;

	static {
		KProperty[] properties = new KProperty[9];
		properties[0] = Reflection.property1(new PropertyReference1Impl(
			Reflection.getOrCreateKotlinClass(AddRatingActivity.class), "presenter",
			"getPresenter()Lcom/solrilia/kitchenstories/feature/rating/presentation/PresenterMethods;"));
		delegatedProperties = properties;
	}

	public AddRatingActivity() {
		// The first function gives the delegate this activity as the view, and the second runs on
		// the created presenter to bind the FeedItem parcelled under "extra_feed_item" in the
		// launching intent.
		this.presenterDelegate = new PresenterInjectionDelegate(this, new Function0<BaseViewMethods>() {
			@Override
			public BaseViewMethods invoke() {
				return AddRatingActivity.this;
			}
		}, AddRatingPresenter.class, new Function1<AddRatingPresenter, Unit>() {
			@Override
			public Unit invoke(AddRatingPresenter presenter) {
				presenter.bindFeedItem((FeedItem) AddRatingActivity.this.getIntent().getParcelableExtra("extra_feed_item"));
				return Unit.INSTANCE;
			}
		});
		// The binding is inflated once on first use; onCreate reads it first, so the content view,
		// toolbar, timer and coordinator all come from the same instance.
		this.bindingDelegate = LazyKt.lazy(new Function0<ActivityEmptyWithToolbarViewstubBinding>() {
			@Override
			public ActivityEmptyWithToolbarViewstubBinding invoke() {
				return ActivityEmptyWithToolbarViewstubBinding.inflate(AddRatingActivity.this.getLayoutInflater());
			}
		});
		this.loadingIndicatorViewDelegate = LazyKt.lazy(new Function0<View>() {
			@Override
			public View invoke() {
				return AddRatingActivity.this.findViewById(R.id.loading_indicator);
			}
		});
		this.ratingBlockViewDelegate = LazyKt.lazy(new Function0<View>() {
			@Override
			public View invoke() {
				return AddRatingActivity.this.findViewById(R.id.rating_block);
			}
		});
		this.ratingWidgetDelegate = LazyKt.lazy(new Function0<SetRatingWidget>() {
			@Override
			public SetRatingWidget invoke() {
				return (SetRatingWidget) AddRatingActivity.this.findViewById(R.id.rating_widget);
			}
		});
		this.headlineTextViewDelegate = LazyKt.lazy(new Function0<TextView>() {
			@Override
			public TextView invoke() {
				return (TextView) AddRatingActivity.this.findViewById(R.id.title_textview);
			}
		});
		this.subtitleTextViewDelegate = LazyKt.lazy(new Function0<TextView>() {
			@Override
			public TextView invoke() {
				return (TextView) AddRatingActivity.this.findViewById(R.id.subtitle_textview);
			}
		});
		this.enterCommentViewDelegate = LazyKt.lazy(new Function0<EnterCommentView>() {
			@Override
			public EnterCommentView invoke() {
				return (EnterCommentView) AddRatingActivity.this.findViewById(R.id.enter_comment_view);
			}
		});
		this.enterCommentContainerDelegate = LazyKt.lazy(new Function0<View>() {
			@Override
			public View invoke() {
				return AddRatingActivity.this.findViewById(R.id.enter_comment_container);
			}
		});
	}

	/**
	 * Resolved through the injection delegate rather than stored in a field, so every call goes to
	 * the delegate's current presenter.
	 */
	private final PresenterMethods getPresenter() {
		return (PresenterMethods) this.presenterDelegate.getValue(this, delegatedProperties[0]);
	}

	private final ActivityEmptyWithToolbarViewstubBinding getBinding() {
		return (ActivityEmptyWithToolbarViewstubBinding) this.bindingDelegate.getValue();
	}

	private final View getLoadingIndicatorView() {
		return (View) this.loadingIndicatorViewDelegate.getValue();
	}

	private final View getRatingBlockView() {
		return (View) this.ratingBlockViewDelegate.getValue();
	}

	private final SetRatingWidget getRatingWidget() {
		return (SetRatingWidget) this.ratingWidgetDelegate.getValue();
	}

	private final TextView getHeadlineTextView() {
		return (TextView) this.headlineTextViewDelegate.getValue();
	}

	private final TextView getSubtitleTextView() {
		return (TextView) this.subtitleTextViewDelegate.getValue();
	}

	private final EnterCommentView getEnterCommentView() {
		return (EnterCommentView) this.enterCommentViewDelegate.getValue();
	}

	private final View getEnterCommentContainer() {
		return (View) this.enterCommentContainerDelegate.getValue();
	}

	@Override
	public void showUser(PrivateUser user) {
		this.getEnterCommentView().bindUser(user);
	}

	@Override
	public View getContentView() {
		// The coordinator layout is returned as the content view.
		CoordinatorLayout coordinator = this.getBinding().coordinatorLayout;
		return coordinator;
	}

	@Override
	public TimerView getTimerView() {
		TimerView timerView = this.getBinding().timerView;
		return timerView;
	}

	@Override
	public void setSendButtonEnabled(boolean enabled) {
	}

	@Override
	public void showEmptyState() {
		// Shown when the presenter finds the comment empty; the extra arguments leave the snackbar
		// with no action.
		showSnackBar(R.string.error_empty_comment, Snackbar.LENGTH_LONG, View.NO_ID, null, -1);
	}

	@Override
	public String getImagePath(Intent intent, ImageInfo imageInfo) {
		String imagePath = ImageHelper.getResultImageName(intent, this, imageInfo);
		return imagePath;
	}

	@Override
	public void showImageLimitReached() {
		showSnackBar(R.string.error_image_limit_reached, Snackbar.LENGTH_LONG, View.NO_ID, null, -1);
	}

	@Override
	public void hideProgress() {
		// The progress-hide callback shows the image-fetching error snackbar rather than changing
		// the progress dialog, which showContent dismisses.
		showSnackBar(R.string.error_image_fetching_failed, Snackbar.LENGTH_LONG, View.NO_ID, null, -1);
	}

	@Override
	public void showRetry() {
		// 0 is View.VISIBLE, so the subtitle is hidden only if shown; INVISIBLE keeps its space so
		// the layout does not shift.
		if (this.getSubtitleTextView().getVisibility() == 0) {
			this.getSubtitleTextView().setVisibility(View.INVISIBLE);
		}

	}

	@Override
	public void displayImage(ImageInfo imageInfo) {
		ImageHelper.launchImageChooser(this, imageInfo);
	}

	@Override
	public Toolbar getToolbarView() {
		MaterialToolbar toolbar = this.getBinding().toolbar;
		return toolbar;
	}

	@Override
	public void showErrorMessage(int errorMessageId) {
		// The subtitle view doubles as the error line: it is made visible and its text replaced,
		// and showRetry hides it again.
		ViewHelper.show(this.getSubtitleTextView());
		this.getSubtitleTextView().setText(this.getString(errorMessageId));
	}

	@Override
	public void showLoading() {
		// The tag lookup keeps a second progress dialog from stacking when showLoading is called
		// again or the dialog survived recreation; showContent finds it by the same tag.
		if (this.getSupportFragmentManager().findFragmentByTag("ProgressDialog") == null) {
			ProgressDialogFragment dialog = new ProgressDialogFragment();
			dialog.show(this.getSupportFragmentManager(), "ProgressDialog");
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.overridePendingTransition(R.anim.activity_stay, R.anim.activity_close_exit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before the stub is inflated and before any lazy view lookup
		// runs.
		this.setContentView(this.getBinding().getRoot());
		this.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_stay);
		if (savedInstanceState != null) {
			// Restoring happens before the stub is inflated, so the presenter holds its saved
			// state before the views that use it are wired up.
			Parcelable savePresenterState = savedInstanceState.getParcelable("EXTRA_PRESENTER_STATE");
			if (savePresenterState != null) {
				this.getPresenter().restoreState(savePresenterState);
			}
		}

		// stubThree becomes the content_ratings layout here; every lazily found rating and comment
		// view lives in it.
		this.getBinding().stubThree.setLayoutResource(R.layout.content_ratings);
		this.getBinding().stubThree.inflate();
		this.setTitle(R.string.title_add_rating);
		this.getToolbarView().setNavigationIcon(R.drawable.ic_navigation_close);
		// The comment view gets the presenter only after the stub is inflated, because
		// getEnterCommentView would otherwise cache a failed lookup.
		this.getEnterCommentView().setPresenter(this.getPresenter());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater().inflate(R.menu.add_rating, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		// Only the add-rating action is handled here; every other item, including the toolbar
		// navigation, falls through to the base class.
		if (item.getItemId() == R.id.action_add_rating) {
			handled = this.submitRating();
		} else {
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}

	/**
	 * Returning true marks the menu event consumed; the presenter's resetComment is the only work
	 * done.
	 */
	private final boolean submitRating() {
		this.getPresenter().resetComment();
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean result = super.onPrepareOptionsMenu(menu);
		MenuItem item;
		if (menu == null) {
			item = null;
		} else {
			item = menu.findItem(R.id.action_add_rating);
		}
		if (item != null) {
			// The item stays disabled until the presenter has an unsaved comment;
			// setInteractionEnabled invalidates the menu so this check runs again.
			item.setEnabled(this.getPresenter().hasUnsavedComment());
		}

		return result;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Paired with the restore in onCreate through the "EXTRA_PRESENTER_STATE" key.
		outState.putParcelable("EXTRA_PRESENTER_STATE", this.getPresenter().saveState());
	}

	@Override
	public void showImages(List<String> imageUris) {
		this.getEnterCommentView().showCommentImages(imageUris);
	}

	@Override
	public void showContent() {
		Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("ProgressDialog");
		DialogFragment dialog;
		// The instanceof check also covers a missing fragment, since findFragmentByTag then gives
		// null and nothing is dismissed.
		if (fragment instanceof ProgressDialogFragment) {
			dialog = (ProgressDialogFragment) fragment;
		} else {
			dialog = null;
		}

		if (dialog != null) {
			dialog.dismiss();
		}

	}

	@Override
	public void setInteractionEnabled(boolean interactionEnabled) {
		this.invalidateOptionsMenu();
	}

	@Override
	public void showMessage(int placeId) {
		// The rating widget is wired to the presenter only here, once the content is ready, and
		// the loading indicator is removed from layout.
		this.getRatingWidget().setPresenter(this.getPresenter());
		this.getLoadingIndicatorView().setVisibility(View.GONE);
		// Only an argument of 2 swaps in the place headline and subtitle; for any other value the
		// texts from the layout stay.
		if (placeId == 2) {
			this.getHeadlineTextView().setText(R.string.msg_ratings_headline_place);
			this.getSubtitleTextView().setText(R.string.msg_ratings_subtitle_place);
		}

		// The rating block and the comment container are shown together as the last step, after
		// the texts are set.
		ViewHelper.show(this.getRatingBlockView(), this.getEnterCommentContainer());
	}

	@Override
	public void onCommentSaved(boolean hasImages) {
	}
}
