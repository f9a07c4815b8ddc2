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
        UnifiedRecipe recipe = new UnifiedRecipe("social-1", true);
        recipe.setTitle("Pumpkin soup");
        recipe.setServingsCount(2);
        Ingredient pumpkin = new Ingredient();
        pumpkin.setName("Pumpkin");
        pumpkin.setAmount(500);
        pumpkin.setUnit("g");
        ArrayList<Ingredient> ingredients = new ArrayList<>();
        ingredients.add(pumpkin);
        recipe.setIngredients(ingredients);
        // as the oldest recipe screen adds it: through the shopping list service of its graph, which holds the Realm store
        new ShoppingListServiceImpl(EventBus.getDefault(), new SQLiteService(RuntimeEnvironment.getApplication()), new RealmServiceImpl(null, null))
                .addShoppingListItem(recipe, 4f);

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
        ShoppingItem stored = KitchenStoriesApp.getRealmInstance().where(ShoppingItem.class).equalTo("recipeUid", "social-1").findFirst();
        assertTrue(stored.getIngredients().get(0).isBought());
    }
}
