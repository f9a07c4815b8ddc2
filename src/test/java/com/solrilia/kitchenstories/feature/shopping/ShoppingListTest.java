package com.solrilia.kitchenstories.feature.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.solrilia.kitchenstories.common.datasource.BuildConfiguration;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManager_Factory;
import com.solrilia.kitchenstories.feature.shopping.presentation.detail.ShoppingListDetailPresenter;
import com.solrilia.kitchenstories.feature.shopping.presentation.detail.ShoppingListDetailPresenter_Factory;
import com.solrilia.kitchenstories.feature.shopping.presentation.overview.ShoppingListOverviewPresenter;
import com.solrilia.kitchenstories.feature.shopping.presentation.overview.ShoppingListOverviewPresenter_Factory;
import com.solrilia.kitchenstories.feature.shopping.presentation.overview.ViewMethods;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.shopping.MiniUnifiedShoppingList;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.service.impl.ShoppingListServiceImpl;
import com.solrilia.kitchenstories.service.impl.ShoppingListServiceImpl_Factory;
import com.solrilia.kitchenstories.service.persistence.SQLiteService_Factory;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shopping list: a recipe's ingredients added as the recipe screen adds them are found in the shopping list
 * overview and its list. The shopping screens wait for feature/common's toolbar fragment, so their presenters show the
 * lists to {@link Overview} and {@link DetailScreen}, which stand where the screens would.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListTest {
    private final FeedTestGraph graph = new FeedTestGraph();
    private final ShoppingListServiceImpl shoppingLists = ShoppingListServiceImpl_Factory.newInstance(graph.eventBus,
            SQLiteService_Factory.newInstance(graph.base.context));

    @After
    public void tearDown() {
        graph.shutdown();
    }

    static final class Overview implements ViewMethods, LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        final List<MiniUnifiedShoppingList> opened = new ArrayList<>();
        boolean closed;

        @NonNull @Override public Lifecycle getLifecycle() { return lifecycle; }
        @Override public void navigateBack() { closed = true; }
        @Override public void notifyItemChanged(int i) { }
        @Override public void notifyItemRemoved(int i) { }
        @Override public void showContent() { }
        @Override public void showShoppingList(MiniUnifiedShoppingList list) { opened.add(list); }
    }

    /** Where the shopping list screen shows what its presenter hands it. */
    static final class DetailScreen implements com.solrilia.kitchenstories.feature.shopping.presentation.detail.ViewMethods {
        final List<String> shown;
        DetailScreen(List<String> shown) { this.shown = shown; }
        @Override public void showShoppingList() { shown.add("list"); }
        @Override public void showEmptyState() { shown.add("empty"); }
        @Override public void showListDeleted() { shown.add("deleted"); }
        @Override public void showNothingToShare() { shown.add("nothing to share"); }
    }

    private ShoppingListOverviewPresenter openOverview(Overview overview) {
        ShoppingListOverviewPresenter presenter = ShoppingListOverviewPresenter_Factory.newInstance(shoppingLists, graph.eventBus, graph.base.tracking);
        presenter.attachView(overview);
        presenter.bindLifecycle(overview.lifecycle);
        overview.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        presenter.loadShoppingLists();
        presenter.refreshEmptyState();
        return presenter;
    }

    @Test
    public void aRecipesIngredientsAreFoundInTheShoppingList() {
        Recipe recipe = graph.base.recipe("r-2");
        // the recipe screen's "add to shopping list", for 6 servings
        assertTrue(shoppingLists.addRecipe(recipe, 6f));

        Overview overview = new Overview();
        ShoppingListOverviewPresenter presenter = openOverview(overview);
        assertEquals(1, presenter.getListCount());
        presenter.selectShoppingList(0);
        MiniUnifiedShoppingList list = overview.opened.get(0);
        assertEquals(recipe.getTitle(), list.getTitle());

        // the list opened from the overview shows the recipe's ingredients, for the chosen servings
        ShoppingListDetailPresenter detail = ShoppingListDetailPresenter_Factory.newInstance(ShareManager_Factory.newInstance(graph.base.context,
                graph.navigator, graph.base.resources, graph.base.tracking, new BuildConfiguration()), shoppingLists, graph.eventBus, graph.navigator, graph.base.tracking);
        List<String> shown = new ArrayList<>();
        detail.attachView(new DetailScreen(shown));
        detail.setMiniShoppingList(list);
        detail.loadShoppingList();
        detail.refreshView();
        assertEquals(List.of("list"), shown);
        UnifiedShoppingList shownList = detail.getShoppingList();
        assertEquals(recipe.getIngredients().size(), shownList.getIngredients().size());
        assertEquals(6f, shownList.getScale(), 0f);
    }

    @Test
    public void anEmptyShoppingListClosesItsOverview() {
        Overview overview = new Overview();
        openOverview(overview);
        assertTrue(overview.closed);
    }
}
