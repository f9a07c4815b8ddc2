/*
 * Declares a Dagger module with no provider methods, listing only the two adapters it may inject;
 * complete = false lets other modules supply their dependencies.
 */
package com.solrilia.kitchenstories.module;

import com.solrilia.kitchenstories.mvp.setting.adapter.SettingsListAdapter;
import com.solrilia.kitchenstories.mvp.shopping.adapter.ShoppingDetailsAdapter;

import dagger.Module;

@Module(injects = {SettingsListAdapter.class, ShoppingDetailsAdapter.class},
        complete = false)
public class BaseAdapterModule {
}
