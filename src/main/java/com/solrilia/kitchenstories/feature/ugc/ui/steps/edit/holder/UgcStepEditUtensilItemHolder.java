/*
 * Shows one utensil row in a step-editing list and turns its taps, menu clicks, touches and swipe
 * deletion into presenter calls. The constructor inflates the row, reaches its views through a
 * lazily created view binding, inflates the toolbar menu and attaches every listener. bindUtensil
 * must run before any listener fires, because each presenter call reads the bound utensil through
 * getSwipeItem, which throws while listItem is unset. Swipe behaviour comes from
 * BaseSwipeToDeleteHolder, which this class supplies with a content view, a swipe background view,
 * the bound item and a deletion callback.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.holder;

import android.annotation.SuppressLint;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.HolderStepEditUtensilBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcUtensil;
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.BaseSwipeToDeleteHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Silences the lint check for a touch listener that never calls performClick, which applies to the
 * listener set on the right image.
 */
@SuppressLint("ClickableViewAccessibility")
public final class UgcStepEditUtensilItemHolder extends BaseSwipeToDeleteHolder {
    /**
     * Stays null until setListItem runs, so it must be bound before getSwipeItem or any presenter
     * call reads it.
     */
    public UgcUtensil listItem;
    /**
     * Each lazy field resolves its view or menu item on first access and returns that same object
     * afterwards; all but the binding read through getBinding.
     */
    private final Lazy backgroundDeletionIcon;
    private final Lazy binding$delegate;
    private final Lazy deleteButton$delegate;
    private final Lazy editButton$delegate;
    /**
     * Created once per holder and returned by getOnSwipeDeleted; it is the only place in this
     * class that reports a deletion to the presenter.
     */
    private final Function0<Unit> onListItemDeleted;
    private final PresenterMethods presenter;
    private final Lazy swipableView$delegate;

    public UgcStepEditUtensilItemHolder(ViewGroup parent, PresenterMethods presenter) {
        // The superclass call has to come first, so the row is inflated into parent before the
        // parameters are checked.
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.w, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
        this.binding$delegate = LazyKt.lazy(new Function0<HolderStepEditUtensilBinding>() {
            @Override // kotlin.jvm.functions.Function0
            public final HolderStepEditUtensilBinding invoke() {
                // itemView is the inflated row handed to the superclass, so the binding wraps that
                // view rather than inflating a new one.
                return HolderStepEditUtensilBinding.bind(itemView);
            }
        });
        this.swipableView$delegate = LazyKt.lazy(new Function0<ConstraintLayout>() {
            @Override // kotlin.jvm.functions.Function0
            public final ConstraintLayout invoke() {
                HolderStepEditUtensilBinding binding;
                binding = getBinding();
                return binding.contentLayout;
            }
        });
        this.onListItemDeleted = new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                notifyDeleted();
                return Unit.INSTANCE;
            }

            public final void notifyDeleted() {
                PresenterMethods presenterMethods;
                presenterMethods = UgcStepEditUtensilItemHolder.this.presenter;
                // The item is read when the callback runs, so a holder reused for another utensil
                // reports the utensil bound at that moment.
                presenterMethods.onUtensilDeleted(getSwipeItem());
            }
        };
        this.backgroundDeletionIcon = LazyKt.lazy(new Function0<ImageView>() {
            @Override // kotlin.jvm.functions.Function0
            public final ImageView invoke() {
                HolderStepEditUtensilBinding binding;
                binding = getBinding();
                return binding.leftImage;
            }
        });
        this.editButton$delegate = LazyKt.lazy(new Function0<MenuItem>() {
            @Override // kotlin.jvm.functions.Function0
            public final MenuItem invoke() {
                HolderStepEditUtensilBinding binding;
                binding = getBinding();
                // findItem returns null when the menu lacks this id, so this lookup only succeeds
                // after the menu has been inflated.
                return binding.toolbar.getMenu().findItem(R.id.c);
            }
        });
        this.deleteButton$delegate = LazyKt.lazy(new Function0<MenuItem>() {
            @Override // kotlin.jvm.functions.Function0
            public final MenuItem invoke() {
                HolderStepEditUtensilBinding binding;
                binding = getBinding();
                return binding.toolbar.getMenu().findItem(R.id.a);
            }
        });
        // Reading getSwipeBackgroundView here creates the binding; a tap on the content layout
        // opens the bound utensil.
        getSwipeBackgroundView().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                UgcStepEditUtensilItemHolder.onContentClicked(UgcStepEditUtensilItemHolder.this, view);
            }
        });
        // Must run before getEditButton and getDeleteButton are first read: their lazy lookups run
        // once, and a lookup on an empty menu would cache null and make the next line fail with a
        // null pointer.
        getBinding().toolbar.inflateMenu(R.menu.d);
        // The edit entry leads to the same presenter call as a tap on the row content.
        getEditButton().setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override // android.view.MenuItem.OnMenuItemClickListener
            public final boolean onMenuItemClick(MenuItem menuItem) {
                boolean handled;
                handled = UgcStepEditUtensilItemHolder.onEditClicked(UgcStepEditUtensilItemHolder.this, menuItem);
                return handled;
            }
        });
        // Deleting from the menu goes through the swipe-out animation instead of calling the
        // presenter directly.
        getDeleteButton().setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override // android.view.MenuItem.OnMenuItemClickListener
            public final boolean onMenuItemClick(MenuItem menuItem) {
                boolean handled;
                handled = UgcStepEditUtensilItemHolder.onDeleteClicked(UgcStepEditUtensilItemHolder.this, menuItem);
                return handled;
            }
        });
        getBinding().rightImage.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                boolean handled;
                handled = UgcStepEditUtensilItemHolder.onRightImageTouched(UgcStepEditUtensilItemHolder.this, view, motionEvent);
                return handled;
            }
        });
    }

    private static final void onContentClicked(UgcStepEditUtensilItemHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.presenter.onUtensilClicked(this$0.getSwipeItem());
    }

    /**
     * Returning true marks the menu click as consumed.
     */
    private static final boolean onEditClicked(UgcStepEditUtensilItemHolder this$0, MenuItem item) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.presenter.onUtensilClicked(this$0.getSwipeItem());
        return true;
    }

    /**
     * Starts the swipe-out animation and returns true; this method makes no presenter call itself.
     */
    private static final boolean onDeleteClicked(UgcStepEditUtensilItemHolder this$0, MenuItem item) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.animateSwipeOut();
        return true;
    }

    // A press on the right image hands this row's position to the presenter
    private static final boolean onRightImageTouched(UgcStepEditUtensilItemHolder this$0, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only the down event is consumed, so the presenter is told
        // once per press. Later events of the gesture return false.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while the holder is detached
            // or an adapter update is pending, and that value is passed on unchanged.
            this$0.presenter.onStepSelected(this$0.getAdapterPosition());
            return true;
        }
        return false;
    }

    private final HolderStepEditUtensilBinding getBinding() {
        return (HolderStepEditUtensilBinding) this.binding$delegate.getValue();
    }

    private final MenuItem getDeleteButton() {
        return (MenuItem) this.deleteButton$delegate.getValue();
    }

    private final MenuItem getEditButton() {
        return (MenuItem) this.editButton$delegate.getValue();
    }

    /**
     * Stores the utensil before touching any view, so clicks and swipe callbacks see the new item;
     * animate only decides whether animateSwipeIn plays.
     */
    public final void bindUtensil(UgcUtensil utensil, boolean animate) {
        Intrinsics.checkNotNullParameter(utensil, "utensil");
        setListItem(utensil);
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // It is set on every bind, so a reused holder never keeps a visibility
        // left from an earlier item.
        itemView.setVisibility(View.VISIBLE);
        // The name fills subtitleView and the amount fills titleView.
        getBinding().subtitleView.setText(utensil.getName());
        getBinding().titleView.setText(utensil.getAmount());
        if (animate) {
            animateSwipeIn();
        }
    }

    /**
     * Returns the left image from the binding; the lazy value is checked non-null before it is
     * handed to the superclass.
     */
    @Override // com.solrilia.kitchenstories.feature.ugc.ui.common.holder.BaseSwipeToDeleteHolder
    public View getContentView() {
        Object value = this.backgroundDeletionIcon.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-backgroundDeletionIcon>(...)");
        return (View) value;
    }

    @Override // com.solrilia.kitchenstories.feature.ugc.ui.common.holder.BaseSwipeToDeleteHolder
    public Function0<Unit> getOnSwipeDeleted() {
        return this.onListItemDeleted;
    }

    /**
     * Returns the content layout, the same view whose click listener opens the utensil.
     */
    @Override // com.solrilia.kitchenstories.feature.ugc.ui.common.holder.BaseSwipeToDeleteHolder
    public View getSwipeBackgroundView() {
        Object value = this.swipableView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-swipableView>(...)");
        return (View) value;
    }

    /**
     * Throws UninitializedPropertyAccessException while no utensil is bound; the throw null after
     * it is never reached.
     */
    @Override // com.solrilia.kitchenstories.feature.ugc.ui.common.holder.BaseSwipeToDeleteHolder
    public UgcUtensil getSwipeItem() {
        UgcUtensil utensil = this.listItem;
        if (utensil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listItem");
            throw null;
        }
        return utensil;
    }

    /**
     * Rejects null, so once a utensil is bound listItem stays non-null.
     */
    public void setListItem(UgcUtensil utensil) {
        Intrinsics.checkNotNullParameter(utensil, "<set-?>");
        this.listItem = utensil;
    }
}
