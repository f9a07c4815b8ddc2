/*
 * Binds one step entry of the step list and turns its gestures into presenter calls. The view
 * binding, the swipe container, the image view used as swipe content and the two toolbar menu
 * items are each looked up once on first use and cached. The constructor wires taps on the
 * container and on the edit item to editStep, the delete item to a swipe-out animation and a press
 * on the thumbnail to onPositionChanged, and it builds the swipe-deleted callback that calls
 * deleteStep. bind has to run before any of these handlers fire, because each one reads the
 * current item through getSwipeItem.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps;

import android.annotation.SuppressLint;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.HolderUgcStepItemBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.StepListEntryItem;
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.BaseSwipeToDeleteHolder;

import java.lang.ref.WeakReference;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

@SuppressLint("ClickableViewAccessibility")
public final class UgcStepListItemHolder extends BaseSwipeToDeleteHolder {
    private final PresenterMethods presenter;
    /**
     * Each Lazy runs its initializer on the first getValue and caches the result for the life of
     * the holder, so a value looked up too early stays wrong.
     */
    private final Lazy binding$delegate;
    private final Lazy swipableView$delegate;
    private final Lazy backgroundDeletionIcon$delegate;
    private final Lazy editButton$delegate;
    private final Lazy deleteButton$delegate;
    /**
     * Handed out by getOnSwipeDeleted; when invoked it deletes whatever item is bound at that
     * moment, not the item that was bound when the holder was built.
     */
    private final Function0<Unit> onListItemDeleted;
    /**
     * Set by bind through setListItem; until then getSwipeItem throws
     * UninitializedPropertyAccessException.
     */
    public StepListEntryItem listItem;

    public UgcStepListItemHolder(final PresenterMethods presenterMethods, ViewGroup viewGroup) {
        super(AndroidExtensionsKt.inflate(viewGroup, R.layout.holder_ugc_step_item, false));
        this.presenter = presenterMethods;
        this.binding$delegate = LazyKt.lazy(new Function0<HolderUgcStepItemBinding>() {
            @Override
            public HolderUgcStepItemBinding invoke() {
                return HolderUgcStepItemBinding.bind(UgcStepListItemHolder.this.itemView);
            }
        });
        this.swipableView$delegate = LazyKt.lazy(new Function0<ConstraintLayout>() {
            @Override
            public ConstraintLayout invoke() {
                return UgcStepListItemHolder.this.getItemBinding().containerLayout;
            }
        });
        this.backgroundDeletionIcon$delegate = LazyKt.lazy(new Function0<ImageView>() {
            @Override
            public ImageView invoke() {
                return UgcStepListItemHolder.this.getItemBinding().stepImage;
            }
        });
        this.editButton$delegate = LazyKt.lazy(new Function0<MenuItem>() {
            @Override
            public MenuItem invoke() {
                return UgcStepListItemHolder.this.getItemBinding().toolbar.getMenu()
                        .findItem(R.id.edit);
            }
        });
        this.deleteButton$delegate = LazyKt.lazy(new Function0<MenuItem>() {
            @Override
            public MenuItem invoke() {
                return UgcStepListItemHolder.this.getItemBinding().toolbar.getMenu()
                        .findItem(R.id.delete);
            }
        });
        this.onListItemDeleted = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                deleteListItem();
                return Unit.INSTANCE;
            }

            public final void deleteListItem() {
                presenterMethods.deleteStep(UgcStepListItemHolder.this.getSwipeItem());
            }
        };
        // Calling getSwipeBackgroundView here forces the lazy binding, so the item view is bound
        // during construction.
        getSwipeBackgroundView().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                UgcStepListItemHolder.onItemClick(UgcStepListItemHolder.this, view);
            }
        });
        // The menu has to be inflated before getEditButton and getDeleteButton are first read:
        // their lazy lookups call findItem only once and would otherwise cache null, which would
        // make the listener calls below fail.
        getItemBinding().toolbar.inflateMenu(R.menu.menu_ugc_step_item);
        getEditButton().setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public final boolean onMenuItemClick(MenuItem menuItem) {
                return UgcStepListItemHolder.onEditMenuItemClick(UgcStepListItemHolder.this, menuItem);
            }
        });
        getDeleteButton().setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public final boolean onMenuItemClick(MenuItem menuItem) {
                return UgcStepListItemHolder.onDeleteMenuItemClick(UgcStepListItemHolder.this, menuItem);
            }
        });
        // Only ACTION_DOWN is reported, with onPositionChanged, and consumed. Every other event on the
        // thumbnail returns false.
        getItemBinding().thumbnail1.setOnTouchListener(new View.OnTouchListener() {
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return UgcStepListItemHolder.onSwipeTouch(UgcStepListItemHolder.this, view, motionEvent);
            }
        });
    }

    /**
     * Tapping the container opens the bound step for editing, the same action as the edit menu
     * item.
     */
    private static final void onItemClick(UgcStepListItemHolder ugcStepListItemHolder, View view) {
        ugcStepListItemHolder.presenter.editStep(ugcStepListItemHolder.getSwipeItem());
    }

    /**
     * Returns true so the menu click counts as handled.
     */
    private static final boolean onEditMenuItemClick(UgcStepListItemHolder ugcStepListItemHolder, MenuItem menuItem) {
        ugcStepListItemHolder.presenter.editStep(ugcStepListItemHolder.getSwipeItem());
        return true;
    }

    /**
     * This handler only starts the swipe-out animation and does not call deleteStep itself; the
     * presenter deletion lives in the onSwipeDeleted callback.
     */
    private static final boolean onDeleteMenuItemClick(UgcStepListItemHolder ugcStepListItemHolder, MenuItem menuItem) {
        ugcStepListItemHolder.animateSwipeOut();
        return true;
    }

    /**
     * getAdapterPosition can be NO_POSITION, which is -1, for example while the holder is being
     * removed, and that value is passed on to the presenter unchanged.
     */
    private static final boolean onSwipeTouch(UgcStepListItemHolder ugcStepListItemHolder, View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ugcStepListItemHolder.presenter.onPositionChanged(ugcStepListItemHolder.getAdapterPosition());
            return true;
        }
        return false;
    }

    private final HolderUgcStepItemBinding getItemBinding() {
        return (HolderUgcStepItemBinding) this.binding$delegate.getValue();
    }

    private final MenuItem getDeleteButton() {
        return (MenuItem) this.deleteButton$delegate.getValue();
    }

    private final MenuItem getEditButton() {
        return (MenuItem) this.editButton$delegate.getValue();
    }

    @Override
    public Function0<Unit> getOnSwipeDeleted() {
        return this.onListItemDeleted;
    }

    /**
     * Each call replaces the bound item, so the click, menu and swipe handlers act on the latest
     * item. The step number binder only gets a weak reference to the caption view, so it does not
     * keep a recycled view alive.
     */
    public final void bind(StepListEntryItem stepListEntryItem, StepNumberBinder stepNumberBinder, boolean highlight) {
        setListItem(stepListEntryItem);
        View view = this.itemView;
        // A reused holder is always shown again.
        view.setVisibility(View.VISIBLE);
        stepNumberBinder.setView(new WeakReference<>(getItemBinding().captionText));
        getItemBinding().stepText.setText(stepListEntryItem.getDescription());
        View emptyImageIcon = getItemBinding().stepsEntryListItemEmptyImageIcon;
        // The empty-image icon shows only when there is no image, and the video icon only when
        // there is an image and hasVideo is true. For example, with no image and hasVideo true,
        // the empty icon shows and the video icon stays hidden.
        emptyImageIcon.setVisibility(stepListEntryItem.getImage() == null ? View.VISIBLE : View.GONE);
        View videoIcon = getItemBinding().stepsEntryListItemVideoIcon;
        videoIcon.setVisibility((stepListEntryItem.getImage() == null || !stepListEntryItem.hasVideo()) ? View.GONE : View.VISIBLE);
        ImageView imageView = getItemBinding().stepsEntryListItemImage;
        // The image is passed even when it is null, which is the case where the empty-image icon
        // was made visible above.
        ImageViewExtensionsKt.loadImage$default(imageView, stepListEntryItem.getImage(), 0, null, false, false, 30, null);
        // When highlight is set, the holder animates in after all content is bound.
        if (highlight) {
            animateSwipeIn();
        }
    }

    /**
     * The swipe content is the binding's stepImage view, cached by its lazy delegate.
     */
    @Override
    public ImageView getContentView() {
        return (ImageView) this.backgroundDeletionIcon$delegate.getValue();
    }

    /**
     * The intrinsic call before the final throw always throws, so that throw only satisfies the
     * return type; calling this before bind fails with the property name listItem.
     */
    @Override
    public StepListEntryItem getSwipeItem() {
        StepListEntryItem stepListEntryItem = this.listItem;
        if (stepListEntryItem != null) {
            return stepListEntryItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listItem");
        throw null;
    }

    /**
     * Returns the cached containerLayout, the same view that got the edit click listener in the
     * constructor.
     */
    @Override
    public ConstraintLayout getSwipeBackgroundView() {
        return (ConstraintLayout) this.swipableView$delegate.getValue();
    }

    /**
     * Only stores the item; unlike bind, it changes no views.
     */
    public void setListItem(StepListEntryItem stepListEntryItem) {
        this.listItem = stepListEntryItem;
    }
}
