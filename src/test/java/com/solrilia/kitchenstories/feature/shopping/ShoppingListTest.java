package com.solrilia.kitchenstories.feature.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.solrilia.kitchenstories.feature.FeedTestGraph;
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
 * overview and its list. The overview screen waits for feature/common's toolbar fragment, so its presenter shows the
 * lists to {@link Overview}, which stands where the screen would.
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

        UnifiedShoppingList shown = shoppingLists.getShoppingList(list.getRecipeUid());
        assertEquals(recipe.getIngredients().size(), shown.getIngredients().size());
        assertEquals(6f, shown.getScale(), 0f);
    }

    @Test
    public void anEmptyShoppingListClosesItsOverview() {
        Overview overview = new Overview();
        openOverview(overview);
        assertTrue(overview.closed);
    }
}
