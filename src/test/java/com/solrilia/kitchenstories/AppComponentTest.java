/*
 * Checks that a presenter injected through the application's root component, extended with an
 * activity module, receives events posted on the default EventBus. The test injects an
 * AddRatingPresenter and registers a view that records the mode passed to init. It then gives the
 * presenter a feed item, posts a rating for that item's id, and expects the update mode.
 */
package com.solrilia.kitchenstories;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solrilia.kitchenstories.base.event.RatingLoadedEvent;
import com.solrilia.kitchenstories.module.BaseActivityModule;
import com.solrilia.kitchenstories.mvp.rating.AddRatingContract;
import com.solrilia.kitchenstories.mvp.rating.AddRatingPresenter;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

import java.lang.reflect.Proxy;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older generations' root graph, as their screens reach it (KitchenStoriesApp.getAppComponent().plus(...)). */
@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {

    @Test
    public void anOlderPresenterInjectedByTheRootGraphGetsItsEventsFromTheAppsBus() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AddRatingPresenter presenter = new AddRatingPresenter();
        KitchenStoriesApp.getAppComponent().plus(new BaseActivityModule(activity)).inject(presenter);
        // A one-element array lets the anonymous view write back the mode it receives.
        int[] mode = {AddRatingPresenter.MODE_NONE};
        presenter.register(new AddRatingContract.ViewMethods() {
            @Override public void init(int m) { mode[0] = m; }
            @Override public void enableSubmitButton() { }
            @Override public void hideSubText() { }
        });
        // The dynamic proxy answers every call with "recipe-1", so the id the presenter reads from
        // the item equals the id the posted event names.
        presenter.setPresenterData((BaseFeedItem) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {BaseFeedItem.class}, (proxy, method, args) -> "recipe-1"));

        EventBus.getDefault().post(new RatingLoadedEvent("recipe-1", 0.8f));

        // The mode starts at MODE_NONE, so MODE_UPDATE here shows that the event reached the
        // presenter and made it call init again.
        assertEquals(AddRatingPresenter.MODE_UPDATE, mode[0]);
    }
}
