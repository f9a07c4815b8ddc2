package com.solrilia.kitchenstories.feature;

import com.solrilia.kitchenstories.KitchenStoriesApp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * The app as the feed part's screen tests start it: KitchenStoriesApp, whose screens take their members from
 * {@link FeedTestGraph} (the real classes the app's graph gives them) while di.DaggerAppComponent is not in the build.
 */
public class FeedTestApp extends KitchenStoriesApp {
    /** The graph that the screens opened next are injected from; each test sets its own. */
    public static FeedTestGraph graph;

    @Override
    protected AndroidInjector<KitchenStoriesApp> applicationInjector() {
        return app -> DaggerApplication_MembersInjector.injectAndroidInjector(app, screens());
    }

    /** One injector for each screen the graph knows, as the graph's subcomponents are keyed by screen class. */
    static DispatchingAndroidInjector<Object> screens() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();
        for (Class<?> screen : FeedTestGraph.SCREENS) {
            injectors.put(screen, () -> instance -> target -> graph.inject(target));
        }
        return DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }
}
