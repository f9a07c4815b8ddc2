package com.solrilia.kitchenstories;

/** KitchenStoriesTvApp as the TV screens' tests start it (@Config(application = ...)), cleared as TestKitchenStoriesApp is. */
public class TestKitchenStoriesTvApp extends KitchenStoriesTvApp {
    @Override
    public void onCreate() {
        TestKitchenStoriesApp.clearProcessState();
        super.onCreate();
    }
}
