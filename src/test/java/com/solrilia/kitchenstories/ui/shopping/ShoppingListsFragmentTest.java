package com.solrilia.kitchenstories.ui.shopping;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.Ingredient;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.realm.ShoppingItem;
import com.solrilia.kitchenstories.mvp.MvpScreens;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingListsActivity;
import com.solrilia.kitchenstories.service.impl.ShoppingListServiceImpl;
import com.solrilia.kitchenstories.service.persistence.RealmServiceImpl;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The oldest shopping lists, in the container of the dispatcher's host: a list stored through the shopping list
 * service (into the Realm store) shows; opened, it shows its ingredients for the stored servings, and a ticked
 * ingredient is stored as bought.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListsFragmentTest {
    @Test
    public void showsTheStoredListAndItsIngredientsAndStoresABoughtOne() {
        store("social-1", "Pumpkin soup", 2, 500, 4f);

        ShoppingListsActivity host = Robolectric.buildActivity(ShoppingListsActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new ShoppingListsFragment(), ShoppingListsFragment.TAG).commitNow();
        View root = host.getWindow().getDecorView();
        assertTrue(MvpScreens.shows(root, "Pumpkin soup"));

        ((RecyclerView) host.findViewById(R.id.fragment_shopping_list_recyclerview)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag(ShoppingDetailsFragment.TAG) instanceof ShoppingDetailsFragment);
        assertTrue(MvpScreens.shows(root, "Pumpkin"));
        // stored for 4 servings of a recipe for 2
        assertTrue(MvpScreens.shows(root, "1000 g"));

        host.findViewById(R.id.item).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debouncer take the next click (of any test)
        ShoppingItem stored = KitchenStoriesApp.getRealmInstance().where(ShoppingItem.class).equalTo("recipeUid", "social-1").findFirst();
        assertTrue(stored.getIngredients().get(0).isBought());
    }

    /** With two lists the combined one comes first; it adds up the ingredients of equal name and unit. */
    @Test
    public void combinesTheIngredientsOfAllLists() {
        store("social-2", "Pumpkin soup", 2, 500, 2f);
        store("social-3", "Pumpkin pie", 1, 300, 1f);

        ShoppingListsActivity host = Robolectric.buildActivity(ShoppingListsActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new ShoppingListsFragment(), ShoppingListsFragment.TAG).commitNow();
        View root = host.getWindow().getDecorView();
        assertTrue(MvpScreens.shows(root, "Pumpkin pie"));

        ((RecyclerView) host.findViewById(R.id.fragment_shopping_list_recyclerview)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MvpScreens.shows(root, "Pumpkin soup, Pumpkin pie"));
        assertTrue(MvpScreens.shows(root, "800 g"));
    }

    /** A user's recipe with pumpkin only, put on the shopping list as the oldest recipe screen does: through the shopping list service of its graph, which holds the Realm store. */
    private static void store(String uid, String title, int servings, double grams, float listServings) {
        UnifiedRecipe recipe = new UnifiedRecipe(uid, true);
        recipe.setTitle(title);
        recipe.setServingsCount(servings);
        Ingredient pumpkin = new Ingredient();
        pumpkin.setName("Pumpkin");
        pumpkin.setAmount(grams);
        pumpkin.setUnit("g");
        ArrayList<Ingredient> ingredients = new ArrayList<>();
        ingredients.add(pumpkin);
        recipe.setIngredients(ingredients);
        new ShoppingListServiceImpl(EventBus.getDefault(), new SQLiteService(RuntimeEnvironment.getApplication()), new RealmServiceImpl(null, null))
                .addShoppingListItem(recipe, listServings);
    }
}
