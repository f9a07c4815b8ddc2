/*
 * Screen for creating or editing a cookbook: setting its title, deleting it and showing its cover
 * images, as the view side of a presenter contract. The presenter comes from
 * PresenterInjectionDelegate, whose init callback passes it the Cookbook and FeedItem from the
 * launching intent. The binding and the views are all created lazily on first access. showCookbook
 * records isEditMode, which later picks the options menu and which views are visible. Saving sends
 * the typed title to the presenter. A progress dialog tagged ProgressDialog is shown and dismissed
 * through the support fragment manager.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.edit;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import com.google.android.material.snackbar.Snackbar;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogFragmentListener;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.common.view.TripleImageView;
import com.solrilia.kitchenstories.feature.cookbooks.R;
import com.solrilia.kitchenstories.feature.cookbooks.databinding.ActivityEditCookbookBinding;
import com.solrilia.kitchenstories.feature.cookbooks.presentation.edit.CookbookEditPresenter;
import com.solrilia.kitchenstories.feature.cookbooks.presentation.edit.PresenterMethods;
import com.solrilia.kitchenstories.feature.cookbooks.presentation.edit.ViewMethods;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class CookbookEditActivity extends BaseToolbarActivity implements ViewMethods,
        StandardDialogFragmentListener {
    // Property references handed to the presenter delegate
    static final KProperty[] delegatedProperties;

    static {
        // Only index 1 is filled, with the presenter reference that getPresenter reads; the other
        // slots stay null.
        KProperty[] properties = new KProperty[9];
        properties[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CookbookEditActivity.class),
                "presenter",
                "getPresenter()Lcom/solrilia/kitchenstories/feature/cookbooks/presentation/edit/PresenterMethods;"));
        delegatedProperties = properties;
    }

    /**
     * Inflated without a parent on first access; onCreate then makes its root the content view.
     */
    private final Lazy binding = LazyKt.lazy(() -> ActivityEditCookbookBinding.inflate(getLayoutInflater()));

    private final PresenterInjectionDelegate presenter = new PresenterInjectionDelegate<>(this, () -> this,
            CookbookEditPresenter.class, (CookbookEditPresenter injected) -> {
                // A missing extra makes getParcelableExtra return null, and that null is passed
                // on. The casts assume the stored parcels are a Cookbook and a FeedItem.
                injected.setCookbook((Cookbook) getIntent().getParcelableExtra("EXTRA_COOKBOOK"),
                        (FeedItem) getIntent().getParcelableExtra("extra_feed_item"));
                return Unit.INSTANCE;
            });

    /**
     * The toolbar, snackbar container and timer are taken from the binding, so they do not depend
     * on setContentView having run.
     */
    private final Lazy toolbarView = LazyKt.lazy(() -> {
        MaterialToolbar toolbarLayout = getBinding().toolbar;
        return toolbarLayout;
    });
    private final Lazy snackBarContainer = LazyKt.lazy(() -> getBinding().coordinatorLayout);
    private final Lazy timerView = LazyKt.lazy(() -> {
        TimerView timer = getBinding().timerView;
        return timer;
    });

    /**
     * These are looked up by id in the content view, so their first read must come after
     * setContentView. Lazy keeps whatever is returned, including null.
     */
    private final Lazy titleEditText = LazyKt.lazy(() -> (EditText) findViewById(R.id.titleEditText));
    private final Lazy deleteButton = LazyKt.lazy(() -> (Button) findViewById(R.id.deleteButton));
    private final Lazy cookbookTripleImageView = LazyKt.lazy(() -> (TripleImageView) findViewById(R.id.cookbookImages));
    private final Lazy cookbookImagesGroup = LazyKt.lazy(() -> (Group) findViewById(R.id.cookbookImagesGroup));

    /**
     * Starts true, so until showCookbook runs, onCreateOptionsMenu inflates menu_create_cookbook.
     */
    private boolean isEditMode = true;

    private ActivityEditCookbookBinding getBinding() {
        return (ActivityEditCookbookBinding) binding.getValue();
    }

    private Group getCookbookImagesGroup() {
        return (Group) cookbookImagesGroup.getValue();
    }

    private TripleImageView getCookbookTripleImageView() {
        return (TripleImageView) cookbookTripleImageView.getValue();
    }

    private Button getDeleteButton() {
        return (Button) deleteButton.getValue();
    }

    private PresenterMethods getPresenter() {
        return (PresenterMethods) presenter.getValue(this, delegatedProperties[1]);
    }

    private EditText getTitleEditText() {
        return (EditText) titleEditText.getValue();
    }

    @Override
    public MaterialToolbar getToolbarView() {
        return (MaterialToolbar) toolbarView.getValue();
    }

    @Override
    public View getContentView() {
        Object value = snackBarContainer.getValue();
        return (View) value;
    }

    @Override
    public TimerView getTimerView() {
        return (TimerView) timerView.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any of the findViewById-based getters is first read.
        setContentView(getBinding().getRoot());

        // Entry animation pair; onBackPressed plays its own pair when the screen is left.
        overridePendingTransition(R.anim.open_main_animation, R.anim.close_next_animation);

        getToolbarView().setNavigationIcon(R.drawable.ic_cross);
        getDeleteButton().setOnClickListener(clicked -> showDeleteConfirmation());
        // Caps the title at 256 characters; the filter cuts longer typed or pasted input.
        getTitleEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(256)});
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu != null) {
            // Clearing first means a rebuild after invalidateOptionsMenu does not keep items from
            // the previously inflated menu resource.
            menu.clear();
        }
        // Example: showCookbook(c, false) sets isEditMode to false and invalidates the menu, so
        // the rebuild inflates menu_edit_cookbook.
        if (isEditMode) {
            getMenuInflater().inflate(R.menu.menu_create_cookbook, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_edit_cookbook, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only menuSave is consumed here. The current title text, which may be empty, goes to the
        // presenter; every other item falls through to the base class.
        if (item.getItemId() == R.id.menuSave) {
            getPresenter().onTitleChanged(getTitleEditText().getText().toString());
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void showDeleteConfirmation() {
        StandardDialogFragment.Companion companion = StandardDialogFragment.Companion;
        FragmentManager manager = getSupportFragmentManager();
        companion.show(manager,
                R.string.edit_cookbook_delete_dialog_title,
                R.string.edit_cookbook_delete_dialog_message,
                R.string.dialog_remove_cookbook_ok,
                R.string.dialog_remove_cookbook_cancel, null);
        getPresenter().onScreenClosed();
    }

    @Override
    public void showEmptyTitleError() {
        getTitleEditText().setError(getString(R.string.empty_title));
    }

    @Override
    public void showError(int messageResId) {
        showSnackBar(messageResId, Snackbar.LENGTH_LONG, View.NO_ID, null, -1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, so this pair replaces the default exit animation of the finishing
        // activity.
        overridePendingTransition(R.anim.close_next_animation, R.anim.open_next_animation);
    }

    @Override
    public void showLoading() {
        // A ProgressDialogFragment is added only when nothing is found under the tag; hideLoading
        // looks it up by the same tag.
        if (getSupportFragmentManager().findFragmentByTag("ProgressDialog") == null) {
            new ProgressDialogFragment().show(getSupportFragmentManager(), "ProgressDialog");
        }
    }

    @Override
    public void hideLoading() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ProgressDialog");
        DialogFragment dialog;
        // If the tag is empty, or holds another fragment type, nothing is dismissed.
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
    public void showCookbook(Cookbook cookbook, boolean isEditMode) {
        // The flag is stored before invalidateOptionsMenu, so the rebuilt menu reads the new
        // value.
        this.isEditMode = isEditMode;
        invalidateOptionsMenu();
        setTitle(isEditMode ? R.string.create_cookbook_toolbar_title : R.string.edit_cookbook_toolbar_title);
        // cookbook is dereferenced without a null check, so a null cookbook throws here.
        getTitleEditText().setText(cookbook.getTitle());

        // When isEditMode is true, the delete button and image group are hidden. Otherwise they
        // are shown and the images are filled in.
        if (isEditMode) {
            ViewHelper.hide(getDeleteButton(), getCookbookImagesGroup());
        } else {
            ViewHelper.show(getDeleteButton(), getCookbookImagesGroup());

            // A cover image takes precedence and is shown alone. Without one, the whole cookbook
            // is handed to setCookbook.
            if (cookbook.getCoverImage() != null) {
                TripleImageView imageView = getCookbookTripleImageView();
                Image image = cookbook.getCoverImage();
                imageView.showSingleImage(image);
            } else {
                getCookbookTripleImageView().setCookbook(cookbook);
            }
        }
    }

    @Override
    public void onPrimaryAction(String tag) {
        // Hands the primary action and its tag to the listener interface's default handling.
        StandardDialogFragmentListener.DefaultImpls.ignoreAction(this, tag);
    }

    @Override
    public void onSecondaryAction(String tag) {
        getPresenter().onScreenOpened();
    }
}
