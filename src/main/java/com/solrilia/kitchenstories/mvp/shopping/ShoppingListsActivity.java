package com.solrilia.kitchenstories.mvp.shopping;

import android.os.Bundle;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

/**
 * The navigation drawer's shopping list screen (position 6): the older main screen that put it into its container
 * through the FragmentDispatcher is lost, so this screen holds the container, the lists and, over them, their details.
 */
public class ShoppingListsActivity extends NavDrawerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_with_toolbar_framed);
        initPage(PAGE_BACK, R.string.navigation_shopping_list);
        new FragmentDispatcher(getSupportFragmentManager()).displayNavigationDrawerItem(6, false);
    }
}
