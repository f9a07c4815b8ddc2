/*
 * Builds a real SplashPresenter from its factories on top of a SocialTestGraph and checks which
 * route the navigator records after one simulated start. Each start builds a new presenter but
 * uses the same graph's preferences, user state and navigator. The flags one start writes (first
 * start date, seen screens, last version code) therefore decide the next start's route. Each route
 * is read from the navigator's recorded list at the index equal to the list's size before that
 * start.
 */
package com.solrilia.kitchenstories.presentation.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solrilia.kitchenstories.common.datasource.BuildConfiguration;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSource_Factory;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepository_Factory;
import com.solrilia.kitchenstories.repository.comment.CommentRepository_Factory;
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi;
import com.solrilia.kitchenstories.repository.common.impl.LocalizationHelper_Factory;
import com.solrilia.kitchenstories.repository.common.impl.MoshiSerializer_Factory;
import com.solrilia.kitchenstories.repository.content.FeedRepository_Factory;
import com.solrilia.kitchenstories.repository.content.PublicUserContentRepository_Factory;
import com.solrilia.kitchenstories.room.DraftRecipeStore_Factory;
import com.solrilia.kitchenstories.room.di.RoomDbModule;
import com.solrilia.kitchenstories.service.impl.InstallationDataRepository_Factory;
import com.solrilia.kitchenstories.service.impl.UtilityRepository;
import com.solrilia.kitchenstories.service.impl.UtilityRepository_Factory;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProvider_Factory;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Where the splash leads (the first step of the start): what's new once (the first start's date recorded), then
 * onboarding once, then the main screen; a logged-in user skips onboarding; an upgrade from a build below 560 shows what's new again.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {
    /**
     * One graph per test instance; it supplies the context, backend client, preferences, users,
     * navigator and tracking that presenter() wires together.
     */
    private final SocialTestGraph graph = new SocialTestGraph();

    @After
    public void tearDown() {
        // Runs after every test, including failed ones.
        graph.shutdown();
    }

    /** The splash presenter as its factory builds it for the graph (the subscription cache is not touched on these paths). */
    private SplashPresenter presenter() {
        Context context = graph.context;
        UtilityRepository utility = UtilityRepository_Factory.newInstance(context, new BuildConfiguration());
        // The dynamic proxy answers every SubscriptionRepositoryApi call with null. This holds
        // only while the tested paths call none of its methods with a primitive return type, since
        // a null answer there throws a NullPointerException.
        SubscriptionRepositoryApi subscriptions = (SubscriptionRepositoryApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SubscriptionRepositoryApi.class}, (proxy, method, args) -> null);
        // The graph's navigator and tracking go into both the deep link use case and the
        // presenter, so routes from either land in the same recorded list.
        return SplashPresenter_Factory.newInstance(
                DeepLinkUseCase_Factory.newInstance(PublicUserContentRepository_Factory.newInstance(graph.ultron), graph.navigator, graph.tracking),
                graph.users,
                InstallationDataRepository_Factory.newInstance(context, graph.ultron, graph.tracking, graph.preferences, new BuildConfiguration()),
                FeedRepository_Factory.newInstance(graph.ultron, MoshiSerializer_Factory.newInstance(), graph.preferences, utility),
                LocalMediaRepository_Factory.newInstance(context, FileSystemDataSource_Factory.newInstance(context),
                        DraftRecipeStore_Factory.newInstance(new RoomDbModule().createDraftDb(context))),
                LocalizationHelper_Factory.newInstance(),
                CommentRepository_Factory.newInstance(context, FileSystemDataSource_Factory.newInstance(context),
                        MultipartBodyProvider_Factory.newInstance(), graph.ultron),
                utility, new BuildConfiguration(), graph.preferences, subscriptions, graph.navigator, graph.tracking);
    }

    /** One app start without a deep link: the splash is created and resumed, then leads on after its pause. */
    private String start() {
        // Taking the size first lets several starts in one test each read only the route they
        // added.
        int before = graph.navigator.routes.size();
        SplashPresenter presenter = presenter();
        // Create comes before resume, as in a real lifecycle.
        presenter.onLifecycleCreate();
        presenter.onLifecycleResume();
        // Polls until the list grows; get(before) then returns the first new route, even if more
        // were added meanwhile.
        SocialTestGraph.await(() -> graph.navigator.routes.size() > before);
        return graph.navigator.routes.get(before);
    }

    @Test
    public void startsLeadToWhatsNewThenOnboardingThenTheMainScreen() {
        // On a fresh install the first start goes to what's new and records the first start date.
        assertEquals("app/whatsnew", start());
        long firstStart = graph.preferences.getFirstStartDate();
        assertTrue("the first start is recorded", firstStart > 0);

        // The second start leads to onboarding and later starts lead to main. The first start date
        // is unchanged, so it is written only once.
        assertEquals(Arrays.asList("onboarding/main", "main", "main"), Arrays.asList(start(), start(), start()));
        assertEquals(firstStart, graph.preferences.getFirstStartDate());
    }

    @Test
    public void loggedInUserSkipsOnboarding() {
        // Marking what's new as seen leaves only the onboarding decision, which a logged-in user
        // skips to reach main.
        graph.preferences.setHasSeenWhatsNewScreen(true);
        graph.logIn();

        assertEquals("main", start());
    }

    @Test
    public void upgradeFromBelow560ShowsWhatsNewAgain() {
        graph.preferences.setHasSeenWhatsNewScreen(true);
        graph.preferences.setHasSeenIntroScreen(true);
        // 560 is the boundary: a last used version of 560 leads to main, and 559 leads to what's
        // new again.
        graph.preferences.setLastUsedVersionCode(560);
        assertEquals("main", start());

        graph.preferences.setLastUsedVersionCode(559);
        assertEquals("app/whatsnew", start());
        // The start also updates the last used version code to 711, the code this build reports.
        assertEquals(711, graph.preferences.getLastUsedVersionCode());
    }
}
