/*
 * Keeps a mutable copy of the shopping lists from ShoppingListService and the index of the
 * selected one, and drives a ViewMethods view from them. loadShoppingLists has to run first,
 * because until then the list field is null and selection shows nothing. Selecting an index stores
 * it and shows the list at that position. When a ShoppingListDeletedEvent matches the selected
 * list, the presenter removes that list, trims or updates the first entry, tells the view which
 * rows changed, and then selects a neighbour or navigates back. Tracking reports the list count,
 * one less when hasExtraLists holds.
 */
package com.solrilia.kitchenstories.feature.shopping.presentation.overview;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.repository.common.event.ShoppingListDeletedEvent;
import com.solrilia.kitchenstories.repository.common.model.shopping.MiniUnifiedShoppingList;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.events.ShoppingListTrackEvent;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import kotlin.collections.CollectionsKt;

public final class ShoppingListOverviewPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
    private final EventBus eventBus;
    /**
     * Position of the list last passed to selectShoppingList. It is not checked against the size
     * when stored, and the delete handler resets it to 0 when it is out of range.
     */
    private int selectedIndex;
    /**
     * Null until loadShoppingLists runs. It is kept mutable so the delete handler can remove
     * entries in place.
     */
    private List<MiniUnifiedShoppingList> shoppingLists;
    private final ShoppingListService shoppingListService;
    private final TrackingApi tracking;

    public ShoppingListOverviewPresenter(ShoppingListService shoppingListService, EventBus eventBus, TrackingApi tracking) {
        Intrinsics.checkNotNullParameter(shoppingListService, "shoppingListService");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.shoppingListService = shoppingListService;
        this.eventBus = eventBus;
        this.tracking = tracking;
    }

    @Override
    protected EventBus getEventBus() {
        return this.eventBus;
    }

    @Override
    public List<MiniUnifiedShoppingList> getShoppingLists() {
        return this.shoppingLists;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return this.tracking;
    }

    @Override
    public void loadShoppingLists() {
        List tempList = this.shoppingListService.getShoppingLists();
        // toMutableList gives this presenter its own list, which onShoppingListEvent shrinks. A
        // null result from the service stays null.
        this.shoppingLists = tempList == null ? null : CollectionsKt.toMutableList(tempList);
    }

    @Override
    public int getListCount() {
        return FieldHelper.count(getShoppingLists());
    }

    @Override
    public void refreshEmptyState() {
        // A missing or empty list sends the view back instead of showing content. With no attached
        // view, both branches do nothing.
        if (FieldHelper.isNullOrEmpty(getShoppingLists())) {
            ViewMethods view = getView();
            if (view == null) {
                return;
            }
            view.navigateBack();
            return;
        }
        ViewMethods view = getView();
        if (view == null) {
            return;
        }
        view.showContent();
    }

    @Override
    public void selectShoppingList(int index) {
        // The index is stored before the lookup, so an out-of-range index is kept even though
        // getOrNull yields null and nothing is shown.
        setSelectedIndex(index);
        List<MiniUnifiedShoppingList> shoppingLists = getShoppingLists();
        MiniUnifiedShoppingList shoppingList = shoppingLists == null ? null : (MiniUnifiedShoppingList)CollectionsKt.getOrNull((List)shoppingLists, getSelectedIndex());
        if (shoppingList == null) {
            return;
        }
        ViewMethods view = getView();
        if (view == null) {
            return;
        }
        view.showShoppingList(shoppingList);
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        ShoppingListTrackEvent companion = ShoppingListTrackEvent.INSTANCE;
        // Example: 4 entries make hasExtraLists true, so the page reports 3; 3 entries report 2,
        // and so do 2 entries.
        return companion.shoppingListOverviewPage(hasExtraLists() ? getListCount() - 1 : getListCount());
    }

    @Override
    public boolean hasExtraLists() {
        // True from three entries upward.
        return getListCount() > 2;
    }

    /**
     * EventBus calls this on the main thread, so the list edits and the adapter notifications
     * happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onShoppingListEvent(ShoppingListDeletedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // An out-of-range selection, which is every index when the count is 0, is reset to 0 and
        // the event is otherwise ignored.
        if (getSelectedIndex() < 0 || getSelectedIndex() >= getListCount()) {
            setSelectedIndex(0);
            return;
        }
        if (getListCount() <= 0) {
            return;
        }
        List<MiniUnifiedShoppingList> shoppingLists = getShoppingLists();
        MiniUnifiedShoppingList selectedShoppingList = shoppingLists == null ? null : shoppingLists.get(getSelectedIndex());
        // Only an event whose id equals the selected entry's recipe uid changes anything; an event
        // for any other list leaves the lists untouched.
        if (selectedShoppingList == null || !Intrinsics.areEqual(selectedShoppingList.getRecipeUid(), event.listId)) {
            return;
        }
        List<MiniUnifiedShoppingList> shoppingLists2 = getShoppingLists();
        if (shoppingLists2 != null) {
            shoppingLists2.remove(getSelectedIndex());
        }
        // The view is told about the removal at the old selected index before any further edits,
        // so adapter positions stay in step with the list.
        ViewMethods view = getView();
        if (view != null) {
            view.notifyItemRemoved(getSelectedIndex());
        }
        // Example: [first, A, B] with A selected loses A, which leaves two entries; the first
        // entry is then removed too, leaving [B] with index 0, which the code below shows.
        if (getListCount() == 2) {
            List<MiniUnifiedShoppingList> shoppingLists3 = getShoppingLists();
            if (shoppingLists3 != null) {
                shoppingLists3.remove(0);
            }
            ViewMethods view2 = getView();
            if (view2 != null) {
                view2.notifyItemRemoved(0);
            }
            setSelectedIndex(0);
        } else if (getListCount() > 0) {
            List<MiniUnifiedShoppingList> shoppingLists4 = getShoppingLists();
            MiniUnifiedShoppingList aggShoppingList = shoppingLists4 == null ? null : shoppingLists4.get(0);
            // With more entries left, an aggregated first entry is kept in step with the deletion:
            // it counts one recipe fewer and drops the deleted list's first image.
            if (aggShoppingList != null && aggShoppingList.isAggregated()) {
                MiniUnifiedShoppingList it = aggShoppingList;
                it.setNumberOfRecipes(it.getNumberOfRecipes() - 1);
                it.removeImageUrl(selectedShoppingList.getFirstImageUrl());
            }
            ViewMethods view3 = getView();
            if (view3 != null) {
                view3.notifyItemChanged(0);
            }
        }
        // Example: [first, A, B, C] with C selected at 3 ends with index 2, so B is shown. A
        // selection at 0 shows index 0 again, and an emptied list navigates back.
        if (getSelectedIndex() > 0) {
            setSelectedIndex(getSelectedIndex() - 1);
            selectShoppingList(getSelectedIndex());
        } else if (getListCount() > 0) {
            selectShoppingList(0);
        } else if (getListCount() == 0) {
            ViewMethods view4 = getView();
            if (view4 == null) {
                return;
            }
            view4.navigateBack();
        }
    }
}
